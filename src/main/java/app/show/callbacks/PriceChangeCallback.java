/*
 * Handles the reply to a price-change request from PriceChangeRequestListener. On code 0 it
 * formats the first requested price and writes it into both the order's stored info and the
 * total-price view, then shows a success toast. Other codes show a failure toast.
 */
package app.show.callbacks;

import callback.ResponseCallback;
import call.Call;
import app.pay.AppHelper;
import app.response.ApiResponse;
import productimage.PriceFormatter;

public class PriceChangeCallback extends ResponseCallback {
    public final PriceChangeRequestListener parent;
    public final Integer[] prices;

    public PriceChangeCallback(PriceChangeRequestListener priceChangeRequestListener, Integer[] integers) {
        this.parent = priceChangeRequestListener;
        this.prices = integers;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
            AppHelper.showShortToastGlobal("修改失败");
        }
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getCode() == 0) {
            parent.order.getOrderInfo().setPrice(PriceFormatter.formatPrice(prices[0]));
            parent.activity.binding.totalPrice.setPrice(PriceFormatter.formatPrice(prices[0]));
            AppHelper.showShortToastGlobal("修改成功");
        } else {
            AppHelper.showShortToastGlobal("修改失败");
        }
    }
}
