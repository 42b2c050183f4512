/*
 * Stand-in for the app backend's help and feedback: the feedback tags (feedbackTags, the server's
 * reference list) and storing what a user sends (addFeedback: a tag, the text, uploaded images).
 * The app names no endpoint for either, so the names are this stand-in's.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackApi {

    public static void install(StandInServer server) {
        server.handle("feedbackTags", FeedbackApi::feedbackTags);
        server.handle("addFeedback", FeedbackApi::addFeedback);
    }

    /** → List<Label> {label_id, name}: every feedback tag. */
    static Object feedbackTags(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Label tag : r.store.feedbackTags) list.add(LabelApi.label(tag));
        return list;
    }

    /**
     * (logged in) tag_id (a feedback tag), content (text), images (optional JSON [{url, width,
     * height}], each an uploaded file) → {feedback_id}.
     */
    static Object addFeedback(Request r) throws ApiError {
        Store.User u = r.user();
        String tagId = r.require("tag_id");
        boolean known = false;
        for (Store.Label tag : r.store.feedbackTags) known |= tag.labelId.equals(tagId);
        if (!known) throw new ApiError("反馈类型不存在: " + tagId);
        Store.Feedback f = new Store.Feedback();
        f.content = r.require("content");
        String images = r.param("images", null);
        if (images != null) f.images = ProductApi.images(images);
        for (Store.Img img : f.images) {
            if (!r.store.files.containsKey(img.url)) throw new ApiError("图片未上传: " + img.url);
        }
        f.feedbackId = r.store.nextId();
        f.uid = u.uid;
        f.tagId = tagId;
        f.createdAt = Store.now();
        r.store.feedbacks.add(f);
        return StandInServer.map("feedback_id", f.feedbackId);
    }
}
