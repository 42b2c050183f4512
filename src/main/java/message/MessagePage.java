package message;

/** A page of moment comment replies; the same page as app.message.MessagePage. */
public class MessagePage extends app.message.MessagePage {
}
