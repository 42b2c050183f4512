package bean;

import forward.ForwardInfo;

/** 回复消息：被回复的消息的信息，以 "messageReply" 存在消息的云端数据里。 */
public class ReplyMessage extends ForwardInfo {
}
