/*
 * Holds a product detail response as Gson reads it: the seller stub, a product summary and a
 * receipt parsed straight into model.Address. Only the receipt can be swapped after parsing,
 * through setReceiptInfo. The product summary is read-only, and the seller has no getter at all.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail {
    @SerializedName("user_info")
    private SellerInfo userInfo;
    @SerializedName("product_info")
    private ProductBrief productInfo;
    @SerializedName("receipt_info")
    private model.Address receiptInfo;

    public ProductBrief getProductInfo() {
        return productInfo;
    }

    public model.Address getReceiptInfo() {
        return receiptInfo;
    }

    /**
     * Replaces the receipt in place with the given address, which may be null.
     */
    public void setReceiptInfo(model.Address receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    /**
     * Product summary. product_id is a String here, and the cover uses ImageMeta rather than
     * Image.
     */
    public static class ProductBrief {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("uid")
        private String uid;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("price")
        private String price;
        @SerializedName("status")
        private int status;
        @SerializedName("created_at")
        private int createdAt;
        @SerializedName("images")
        private List<Image> images;
        @SerializedName("cover")
        private ImageMeta cover;
        @SerializedName("pv")
        private String pv;
        @SerializedName("likes")
        private String likes;
        @SerializedName("wants")
        private String wants;

        public List<Image> getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Cover image with its url, width and height. It has no accessors, so Gson fills it but
         * nothing here reads it.
         */
        public static class ImageMeta {
            @SerializedName("url")
            private String url;
            @SerializedName("width")
            private int width;
            @SerializedName("height")
            private int height;
        }
    }

    public static class SellerInfo {
        @SerializedName("uid")
        private String uid;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private Image avatar;
    }
}
