/*
 * Holds one order's detail response as Gson reads it from JSON: an order section, the product it
 * was for and the delivery receipt, each in its own nested class keyed by the @SerializedName
 * strings. Every getter hands back the stored field itself, and the alias getters (getProduct,
 * getAddress, getProgressList, getName and the rest) read the very same fields, so a change seen
 * through one name shows through the other. Only Order's appraisal and price can be changed after
 * parsing. Any key missing from the JSON leaves null for objects and 0 for numbers.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {
    @SerializedName("order_info")
    private Order orderInfo;
    @SerializedName("product_info")
    private Product productInfo;
    @SerializedName("receipt_info")
    private Receipt receiptInfo;

    public Order getOrderInfo() {
        return orderInfo;
    }

    public Product getProductInfo() {
        return productInfo;
    }

    public Receipt getReceiptInfo() {
        return receiptInfo;
    }

    /** The order screens' name for getProductInfo(). */
    public Product getProduct() { return productInfo; }

    /** The order screens' name for getReceiptInfo(): the delivery address. */
    public Receipt getAddress() { return receiptInfo; }

    /**
     * Order section, with ids, price, shipping and status data for the one order. Status and
     * appraisal stay as the raw integers from the JSON, with no mapping here.
     */
    public static class Order {
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("out_trade_no")
        private String outTradeNo;
        @SerializedName("seller_uid")
        private String sellerUid;
        @SerializedName("buyer_uid")
        private String buyerUid;
        /**
         * productId and receiptId are numeric links to the product and receipt sections, and
         * nothing here checks that they match those sections' own ids.
         */
        @SerializedName("product_id")
        private int productId;
        /**
         * Price is kept as the JSON string, so no number parsing or rounding happens in this
         * class.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("receipt_id")
        private int receiptId;
        @SerializedName("express_company")
        private String expressCompany;
        @SerializedName("express_number")
        private String expressNumber;
        /**
         * Tracking rows in the order the JSON lists them. This is null, not empty, when the key is
         * absent.
         */
        @SerializedName("logistic_info")
        private List<LogisticEntry> logisticInfo;
        @SerializedName("status")
        private int status;
        @SerializedName("trade_no")
        private String tradeNo;
        @SerializedName("remark")
        private String remark;
        @SerializedName("apply_refund_id")
        private int applyRefundId;
        @SerializedName("ship_type")
        private int shipType;
        /**
         * Held as a long, while Product.createdAt below is an int for the same key name.
         */
        @SerializedName("created_at")
        private long createdAt;
        @SerializedName("appraisal")
        private int appraisal;

        @SerializedName("user_info")
        private OrderUser userInfo;

        @SerializedName("apply_status_desc")
        private String applyStatusDesc;
        @SerializedName("introduce")
        private String introduce;

        public String getApplyStatusDesc() {
            return applyStatusDesc;
        }

        public int getAppraisal() {
            return appraisal;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public List<LogisticEntry> getLogisticInfo() {
            return logisticInfo;
        }

        /** The order screen's name for getLogisticInfo(): the progress rows. */
        public List<LogisticEntry> getProgressList() { return logisticInfo; }

        public String getOrderId() {
            return orderId;
        }

        public String getPrice() {
            return price;
        }

        public String getSellerUid() {
            return sellerUid;
        }

        public int getStatus() {
            return status;
        }

        public OrderUser getUserInfo() {
            return userInfo;
        }

        /**
         * Lets the caller change the appraisal value in place after parsing. Nothing else in this
         * class changes it.
         */
        public void setAppraisal(int appraisal) {
            this.appraisal = appraisal;
        }

        /**
         * Replaces the price string as given, with no format check.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * User attached to the order section. Of its three fields, only the nickname has a getter.
         */
        public static class OrderUser {
            @SerializedName("uid")
            private String uid;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private Image avatar;

            public String getNickname() {
                return nickname;
            }
        }
    }

    /**
     * Product section of the order. Its cover is readable through both getCover and getImage,
     * which read the one field.
     */
    public static class Product {
        @SerializedName("product_id")
        private int productId;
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
        @SerializedName("is_top")
        private int isTop;
        @SerializedName("created_at")
        private int createdAt;
        @SerializedName("images")
        private List<Image> images;
        @SerializedName("cover")
        private Image cover;
        /**
         * pv, likes and wants are kept as strings and have no getters.
         */
        @SerializedName("pv")
        private String pv;
        @SerializedName("likes")
        private String likes;
        @SerializedName("wants")
        private String wants;

        @SerializedName("user_info")
        private ProductUser userInfo;

        public Image getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        /** The refund link's name for getCover(). */
        public Image getImage() { return cover; }

        /**
         * Seller stub with no accessors. Gson still fills its fields when user_info is present.
         */
        public static class ProductUser {
            @SerializedName("uid")
            private String uid;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private Image avatar;
        }
    }

    /**
     * Delivery receipt section. receiptId, uid, cityCode, originPhone and the user stub are parsed
     * but have no getters.
     */
    public static class Receipt {
        @SerializedName("receipt_id")
        private int receiptId;
        @SerializedName("uid")
        private String uid;
        @SerializedName("receipt_name")
        private String receiptName;
        @SerializedName("receipt_phone")
        private String receiptPhone;
        @SerializedName("city_code")
        private String cityCode;
        @SerializedName("city")
        private String city;
        @SerializedName("detailed_address")
        private String detailedAddress;
        @SerializedName("user_info")
        private ReceiptUser userInfo;
        @SerializedName("origin_phone")
        private String originPhone;

        public String getCity() {
            return city;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public String getReceiptPhone() {
            return receiptPhone;
        }

        /** The order screen's names: receiver, phone, region (city) and the street address. */
        public String getName() { return receiptName; }

        public String getPhone() { return receiptPhone; }

        public String getRegion() { return city; }

        public String getDetail() { return detailedAddress; }

        /**
         * Same three-field user shape as the other stubs, also without accessors.
         */
        public static class ReceiptUser {
            @SerializedName("uid")
            private String uid;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private Image avatar;
        }
    }

    /**
     * One tracking row. Gson maps the ftime key onto formattedTime, but only context has a getter.
     */
    public static class LogisticEntry {
        @SerializedName("time")
        private String time;
        @SerializedName("ftime")
        private String formattedTime;
        @SerializedName("context")
        private String context;

        public String getContext() {
            return context;
        }
    }
}
