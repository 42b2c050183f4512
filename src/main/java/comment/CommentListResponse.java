/*
 * Gson target for the comment reply: the JSON field "list" is mapped onto comments, and
 * getComments returns that list as held, which is null when the field is absent.
 */
package comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A moment's comments, each with its first replies (reply of getMoreMomentMessage). */
public class CommentListResponse {

    @SerializedName("list")
    private List<ic.MessageItem> comments;

    public List<ic.MessageItem> getComments() {
        return comments;
    }
}
