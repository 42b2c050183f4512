package app.market;

import com.google.gson.annotations.SerializedName;

import app.pay.StringUtils;

/**
 * Topic entry. sort, updated_at and created_at are parsed but have no getters.
 */
public class Topic {

    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("name")
    private String name;

    @SerializedName("sort")
    private int sort;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * True unless StringUtils.isEmpty reports the topic id as empty.
     */
    public boolean hasTopicId() {
        return !StringUtils.isEmpty(topicId);
    }

    /** A topic from the server list (one with an id) can be removed from the picked chips. */
    public boolean isDeletable() { return hasTopicId(); }

    public String getName() {
        return name;
    }

    public String getTopicId() {
        return topicId;
    }

}
