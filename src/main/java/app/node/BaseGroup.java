/*
 * Adds an expanded flag that starts true, so a group shows its children until the flag is set
 * false.
 */
package app.node;

/** A tree node that can be expanded to show its children (BRVAH BaseExpandNode). */
public abstract class BaseGroup extends BaseNode {
    public boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
