/*
 * Gives MessageParser's parsing a second entry point that always passes false for ignoreReply.
 */
package chat;

import com.tencent.imsdk.v2.V2TIMMessage;

import chatutil.MessageParser;
import message.ChatMessage;

/** The message parsing of {@link MessageParser} under the name some callers use. */
public class MessageConverter extends MessageParser {
    /** The bean of the message, replies included; null when the message has no element. */
    public static ChatMessage convertMessage(V2TIMMessage message) {
        // parse's result is returned as a ChatMessage, which compiles only because MessageBean is
        // a ChatMessage.
        return parse(message, false);
    }
}
