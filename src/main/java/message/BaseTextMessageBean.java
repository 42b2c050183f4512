/*
 * Adds an abstract getText to MessageBean for beans that carry text.
 */
package message;

/** A message whose content is text. */
public abstract class BaseTextMessageBean extends MessageBean {
    public abstract String getText();
}
