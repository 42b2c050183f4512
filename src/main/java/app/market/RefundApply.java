/*
 * Maps one refund application: its ids, a status code with the server's own status and process
 * text, the reason, a countdown string and the refunded product. images is kept as one string, not
 * a list. ProductInfo gives the product's cover, title and price. It also has two alias getters
 * that return the same cover and title fields.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class RefundApply {

    @SerializedName("apply_refund_id")
    private String refundId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("apply_status")
    private int applyStatus;

    @SerializedName("reason")
    private String reason;

    @SerializedName("images")
    private String images;

    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("product_info")
    private ProductInfo productInfo;

    @SerializedName("apply_status_desc")
    private String applyStatusDesc;

    @SerializedName("process_desc")
    private String processDesc;

    @SerializedName("introduce")
    private String introduce;

    @SerializedName("count_down")
    private String countDown;

    public String getRefundId() {
        return refundId;
    }

    /**
     * applyStatus is 0 when the key is missing, since Gson leaves an absent int at its default.
     * applyStatusDesc is the server's text for the status.
     */
    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusDesc() {
        return applyStatusDesc;
    }

    /**
     * Returned as the server's string; no timer logic lives here.
     */
    public String getCountDown() {
        return countDown;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getProcessDesc() {
        return processDesc;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getReason() {
        return reason;
    }

    /**
     * ProductInfo keeps productId and createdAt as ints. Elsewhere, product ids are strings and
     * times are longs.
     */
    public static class ProductInfo {

        @SerializedName("product_id")
        private int productId;

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("cover")
        private Image cover;

        @SerializedName("price")
        private String price;

        @SerializedName("wants")
        private String wants;

        @SerializedName("pv")
        private String pv;

        @SerializedName("created_at")
        private int createdAt;

        public Image getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        /** The refund screen's name for getCover(). */
        public Image getImage() {
            return cover;
        }

        /** The refund screen's name for getTitle(). */
        public String getName() {
            return title;
        }
    }
}
