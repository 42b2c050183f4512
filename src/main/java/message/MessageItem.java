package message;

/** A comment as this package's callers name it: the same type as app.message.MessageItem. */
public interface MessageItem extends app.message.MessageItem {
}
