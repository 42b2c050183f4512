/*
 * Converts an IM SDK message into the app's bean for it. parse first looks for a reply object in
 * the message's cloud custom data and, if it finds one, wraps it in a ForwardMessageBean.
 * Otherwise createBean picks a bean from the first element the message carries. Whichever bean
 * results is then given the message through bindMessage and then processMessage.
 */
package chatutil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;

import bean.ReplyMessage;
import message.CustomMessageBean;
import message.FaceMessageBean;
import message.FileMessageBean;
import message.ForwardMessageBean;
import message.ImageMessageBean;
import message.LocationMessageBean;
import message.MergerMessageBean;
import message.MessageBean;
import message.SoundMessageBean;
import message.TextMessageBean;
import message.VideoMessage;

/** Turns an IM message into the bean of its kind, bound and processed. */
public class MessageParser {

    /**
     * A message whose cloud data carries "messageReply" becomes a ForwardMessageBean around the
     * reply, unless ignoreReply (the reply bean itself parses its content that way). Otherwise the
     * bean follows the message's element; null when the message has none.
     */
    public static MessageBean parse(V2TIMMessage message, boolean ignoreReply) {
        // A null message returns null before any lookup.
        if (message == null) {
            return null;
        }
        MessageBean bean = null;
        if (!ignoreReply) {
            ReplyMessage reply = readReply(message.getCloudCustomData());
            if (reply != null) {
                bean = new ForwardMessageBean(reply);
            }
        }
        if (bean == null) {
            // Also reached when the cloud data holds no usable reply, so a bad or missing reply
            // falls back to the bean chosen by element.
            bean = createBean(message);
        }
        if (bean != null) {
            // Both steps are skipped when no bean was made, which leaves null as the result.
            bean.bindMessage(message);
            bean.processMessage(message);
        }
        return bean;
    }

    public static MessageBean createBean(V2TIMMessage message) {
        // The checks run in a fixed order and the first non-null element wins, so a message with
        // text and another element becomes a TextMessageBean.
        if (message.getTextElem() != null) {
            return new TextMessageBean();
        } else if (message.getCustomElem() != null) {
            return new CustomMessageBean();
        } else if (message.getImageElem() != null) {
            return new ImageMessageBean();
        } else if (message.getSoundElem() != null) {
            return new SoundMessageBean();
        } else if (message.videoElem != null) {
            return new VideoMessage();
        } else if (message.getFileElem() != null) {
            return new FileMessageBean();
        } else if (message.getLocationElem() != null) {
            return new LocationMessageBean();
        } else if (message.getFaceElem() != null) {
            return new FaceMessageBean();
        } else if (message.getMergerElem() != null) {
            return new MergerMessageBean();
        }
        // A message with none of these elements gets no bean, and parse then returns null.
        return null;
    }

    /** The "messageReply" object of the cloud data, or null when there is none or it is not JSON. */
    public static ReplyMessage readReply(String cloudCustomData) {
        // Null or empty data means there is no reply, and JSON parsing is skipped.
        if (cloudCustomData == null || cloudCustomData.isEmpty()) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(cloudCustomData);
            // A top-level array or primitive counts as no reply.
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement reply = object.get("messageReply");
            // A "messageReply" that is absent, JSON null or not an object gives null; for example,
            // {"messageReply":"x"} yields null, while {"messageReply":{}} yields a ReplyMessage
            // with default fields.
            return reply != null && reply.isJsonObject() ? new Gson().fromJson(reply, ReplyMessage.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
