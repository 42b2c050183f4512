/*
 * Turns an IM video message into its local paths, its duration and the list text.
 */
package message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

/**
 * 视频消息
 */
public class VideoMessage extends MessageBean {
    public V2TIMVideoElem videoElem;
    public String videoPath;
    public String snapshotPath;
    /** In seconds. */
    public int duration;
    public int width;
    public int height;

    @Override
    public void parseMessage(V2TIMMessage v2TIMMessage) {
        videoElem = v2TIMMessage.videoElem;
        // Without a video element, the path and duration fields keep the values they had, but the
        // display text is still set.
        if (videoElem != null) {
            videoPath = videoElem.videoPath;
            snapshotPath = videoElem.snapshotPath;
            duration = videoElem.duration;
        }
        extra = "[视频]";
    }

    @Override
    public String getDisplayString() {
        return extra;
    }
}
