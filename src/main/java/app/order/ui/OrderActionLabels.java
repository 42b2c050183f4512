/*
 * Maps an order status to the label of its action button, with one table for buyers and one for
 * sellers. The two tables agree on statuses 2, 4, 100, 5 and 6 and differ on 0, 1 and 3. Any
 * status outside these cases gives an empty string.
 */
package app.order.ui;

/**
 * 订单操作标签
 */
public class OrderActionLabels {

    /**
     * 获取购买者的操作文本
     */
    public static String getBuyerActionText(int orderStatus, int appraisalStatus) {
        String ret = "";
        switch (orderStatus) {
            case 0: // 去付款
                ret = "去付款";
                break;
            case 1: // 提醒发货
                ret = "提醒发货";
                break;
            case 2:
                ret = "退款详情";
                break;
            case 3: // 确认收货
                ret = "确认收货";
                break;
            case 4: // 去评价
                // Only status 4 reads appraisalStatus: 0 gives "评价" and any other value gives
                // "查看评价". For example, (4, 2) returns "查看评价".
                ret = (appraisalStatus == 0)? "评价" : "查看评价";
                break;
            case 100: // 退款详情
                ret = "退款详情";
                break;
            // BuyerOrderPresenter.onActionClick has no case for 5 or 6, so tapping this label does
            // nothing in that method.
            case 5:
            case 6:
                ret = "删除订单";
                break;
        }
        return ret;
    }

    /**
     * 获取商家的操作文本
     */
    public static String getSellerActionText(int orderStatus, int appraisalStatus) {
        String ret = "";
        switch (orderStatus) {
            case 0: // 修改价格
                ret = "修改价格";
                break;
            case 1: // 去发货
                ret = "去发货";
                break;
            case 2:
                ret = "退款详情";
                break;
            case 3: // 提醒收货
                ret = "提醒收货";
                break;
            case 4: // 去评价
                // Same rule as the buyer table: for example, (4, 0) returns "评价" and (4, 1)
                // returns "查看评价".
                ret = (appraisalStatus == 0)? "评价" : "查看评价";
                break;
            case 100: // 退款详情
                ret = "退款详情";
                break;
            case 5:
            case 6:
                ret = "删除订单";
                break;
        }
        return ret;
    }
}
