/*
 * Models one page of an order list as Gson parses it: a list of items, each pairing an order
 * summary with its product summary, plus a page_info string. Several getters are aliases over one
 * field. Notably, appraisal has four readers (getAppraisal, getSubState, getAppraiseState,
 * getAppraisalStatus) and two setters, so a write through either setter is seen by all four.
 * Likewise, status reads through getStatus and getState, applyStatusDesc through getStatusText,
 * and userInfo through getShop.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * pageInfo is parsed but has no getter in this class; only getList exposes the page.
 */
public class OrderPage {
    @SerializedName("list")
    private List<OrderItem> list;
    @SerializedName("page_info")
    private String pageInfo;

    /**
     * One list row. Either half is null when its key is absent from the item.
     */
    public static class OrderItem {
        @SerializedName("product_info")
        private ProductInfo productInfo;
        @SerializedName("order_info")
        private OrderInfo orderInfo;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public ProductInfo getProductInfo() {
            return productInfo;
        }

        /**
         * Order summary for a row, a smaller set of an order's fields, with created_at held as an
         * int.
         */
        public static class OrderInfo {
            @SerializedName("order_id")
            private String orderId;
            @SerializedName("out_trade_no")
            private String outTradeNo;
            @SerializedName("status")
            private int status;

            @SerializedName("apply_status_desc")
            private String applyStatusDesc;

            @SerializedName("user_info")
            private OrderBuyer userInfo;

            @SerializedName("price")
            private String price;
            @SerializedName("appraisal")
            private int appraisal;

            @SerializedName("created_at")
            private int createdAt;

            public String getApplyStatusDesc() {
                return applyStatusDesc;
            }

            public int getAppraisal() {
                return appraisal;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }

            public OrderBuyer getUserInfo() {
                return userInfo;
            }

            public void setAppraisal(int appraisal) {
                this.appraisal = appraisal;
            }

            /** The status under the name the row uses (OrderActionLabels codes). */
            public int getState() {
                return status;
            }

            /** The appraisal flag (0 not yet, 1 appraised) under the names the list code uses. */
            public int getSubState() {
                return appraisal;
            }

            public int getAppraiseState() {
                return appraisal;
            }

            public int getAppraisalStatus() {
                return appraisal;
            }

            /**
             * Writes the same field as setAppraisal. After setAppraiseState(1), getSubState,
             * getAppraiseState, getAppraisalStatus and getAppraisal all return 1.
             */
            public void setAppraiseState(int appraisal) {
                this.appraisal = appraisal;
            }

            /** The status text shown in the row header. */
            public String getStatusText() {
                return applyStatusDesc;
            }

            /** The other side of the order (the seller in my purchases), shown as the row's shop. */
            public OrderBuyer getShop() {
                return userInfo;
            }

            /**
             * Replaces the price string in place, with no parsing or check.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * User stub for the order. The nickname is readable as getNickname or getName, and uid
             * has no getter.
             */
            public static class OrderBuyer {
                @SerializedName("uid")
                private String uid;
                @SerializedName("nickname")
                private String nickname;
                @SerializedName("avatar")
                private Image avatar;

                public Image getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getName() {
                    return nickname;
                }
            }
        }

        /**
         * Product summary for a row. title also reads as getName and cover as getImage, and wants
         * and pv are ints here.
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
            private int wants;
            @SerializedName("pv")
            private int pv;
            @SerializedName("created_at")
            private int createdAt;

            public Image getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public Image getImage() {
                return cover;
            }

            public String getName() {
                return title;
            }
        }
    }

    /**
     * Returns the parsed list itself, or null if the list key was absent.
     */
    public List<OrderItem> getList() {
        return list;
    }
}
