package message;

/** Another name of {@link ChatMessage}: the base of the message beans. */
public abstract class MessageBean extends ChatMessage {
}
