/*
 * Holds one product record as Gson reads it, with price as an int and created_at and updated_at as
 * strings. Only description, images, the label list, price and title have getters. The id, status,
 * top flag, cover and the pv, likes and wants strings are parsed but not exposed.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductRecord {
    @SerializedName("product_id")
    private int productId;
    @SerializedName("uid")
    private String uid;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("price")
    private int price;
    @SerializedName("status")
    private int status;
    @SerializedName("is_top")
    private int isTop;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * List of Label objects. It is null rather than empty when the label key is absent.
     */
    @SerializedName("label")
    private List<Label> label;
    @SerializedName("images")
    private List<Image> images;
    @SerializedName("cover")
    private Image cover;
    @SerializedName("pv")
    private String pv;
    @SerializedName("likes")
    private String likes;
    @SerializedName("wants")
    private String wants;

    public String getDescription() {
        return description;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Label> getLabel() {
        return label;
    }

    public int getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
