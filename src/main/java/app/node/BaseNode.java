/*
 * Subclasses supply their children as BaseNode lists. getChildNode hands that same list to the
 * library through a raw cast, without copying it.
 */
package app.node;

import java.util.List;

/**
 * A node of a tree list (BRVAH's node adapters): getChildren() is its sub-nodes, or null for a
 * leaf. BRVAH reads them through getChildNode(); f5.b_2 is the tree's name for BRVAH's BaseNode.
 */
public abstract class BaseNode extends f5.b_2 {

    public abstract List<BaseNode> getChildren();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        return (List) getChildren();
    }
}
