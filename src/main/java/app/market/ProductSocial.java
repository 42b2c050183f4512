/*
 * Holds a product page's social data as Gson reads it: the product card, the seller's UserInfo, a
 * photo wall, praise and message entries, and integer flags for collect, like and relation. The
 * collect and like flags can be overwritten after parsing through their setters. relation is only
 * read, as the boolean isRelated. praise and the message list are List<Object>, so Gson fills them
 * with its generic maps, lists, strings, numbers and booleans rather than typed objects.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSocial {
    @SerializedName("check_in")
    private String  checkIn;
    @SerializedName("is_collect")
    private int isCollect;
    @SerializedName("is_like")
    private int isLike;
    @SerializedName("message")
    private CommentPage message;
    @SerializedName("on_sale")
    private String  onSale;
    @SerializedName("photo_wall")
    private List<Image> photoWall;
    @SerializedName("praise")
    private List<Object> praise;
    @SerializedName("product_info")
    private ProductCard productInfo;
    @SerializedName("relation")
    private int relation;
    @SerializedName("total_sale")
    private String  totalSale;
    @SerializedName("user_info")
    private UserInfo userInfo;

    public String getCheckIn() {
        return checkIn;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getOnSale() {
        return onSale;
    }

    public List<Image> getPhotoWall() {
        return photoWall;
    }

    public List<Object> getPraise() {
        return praise;
    }

    public ProductCard getProductInfo() {
        return productInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * True only when relation is exactly 1. A 0, an absent key or any other value gives false.
     */
    public boolean isRelated() {
        return relation == 1;
    }

    /**
     * Overwrites the collect flag with any int given, with no range check.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Page under the message key. It has no accessors, so its list and page_info are parsed but
     * not read here.
     */
    public static class CommentPage {
        @SerializedName("list")
        private List<Object> list;
        @SerializedName("page_info")
        private String pageInfo;
    }

    /**
     * Product card for the page. price, pv, likes and wants are strings, and created_at is a long.
     */
    public static class ProductCard {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("uid")
        private String uid;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("cover")
        private Image cover;
        @SerializedName("images")
        private List<Image> images;
        @SerializedName("pv")
        private String pv;
        @SerializedName("likes")
        private String likes;
        @SerializedName("price")
        private String price;
        @SerializedName("wants")
        private String wants;
        @SerializedName("label")
        private List<Label> label;
        @SerializedName("status")
        private int status;
        @SerializedName("created_at")
        private long createdAt;
        @SerializedName("updated_at")
        private String updatedAt;

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public List<Image> getImages() {
            return images;
        }

        public String getLikes() {
            return likes;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getPv() {
            return pv;
        }

        public String getWants() {
            return wants;
        }
    }
}
