/*
 * Maps one page of a record list: Record entries under list and an opaque page_info string. Each
 * Record holds a title, a numeric type code, a date string and an amount string. Purchase and sale
 * records also carry a product id and a cover.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordPage {
    @SerializedName("list")
    private List<Record> recordList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<Record> getRecords() {
        return recordList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class Record {

        //画卷记录标题，比如：购物，出售，手续费，赠与，领取
        @SerializedName("title")
        private String title;

        //画卷记录类型：1购入，2售出，3赠送，4接收，5会员费用，6提现手续费，7兑换画券，8退画券，9提现，10兑换积分, 11积分增加, 12积分减少, 13平台补贴, 14余额增加, 15余额减少, 101充值, 102后台赠送
        @SerializedName("type")
        private int type;

        //记录产生时间
        @SerializedName("date")
        private String date;

        //关联产品ID，类型为2售出与1购买才有，其它没有
        @SerializedName("product_id")
        private String productId;

        //关联产品封面，类型为2售出与1购买才有，其它没有
        @SerializedName("cover")
        private Image cover;

        //记录涉及画券金额
        @SerializedName("price")
        private String price;


        /**
         * cover and productId are null for types other than purchase and sale, since those keys
         * are then absent, so check them before use.
         */
        public Image getCover() {
            return cover;
        }

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the raw code; turning it into a label is left to callers.
         */
        public int getType() {
            return type;
        }
    }
}
