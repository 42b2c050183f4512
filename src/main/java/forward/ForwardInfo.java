/*
 * A plain data holder with public fields and no logic.
 */
package forward;

import message.MessageBean;

/**
 * Describes a message sent as a reply to (or forward of) another: who sent it, to whom, in which
 * conversation, the mode, and the source message. Saved as JSON in the message's cloud data, where
 * the source bean is left out.
 */
public class ForwardInfo {
    public String sender;
    public String receiver;
    public String convId;
    public int mode;
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier skip the
     * bean.
     */
    public transient MessageBean source;
}
