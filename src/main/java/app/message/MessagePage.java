/*
 * Gson fills a page of ic.MessageItem entries, an opaque page_info string and a has_more flag,
 * which both hasMore and getNextPage return.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of comments or replies: {list, page_info, has_more}. */
public class MessagePage {

    @SerializedName("list")
    private List<ic.MessageItem> items;

    @SerializedName("page_info")
    private String pageInfo;

    //是否还有下一页
    @SerializedName("has_more")
    private boolean hasMore;

    public List<ic.MessageItem> getItems() {
        return items;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** Whether another page follows (the moment reply code's name for hasMore). */
    public boolean getNextPage() {
        return hasMore;
    }
}
