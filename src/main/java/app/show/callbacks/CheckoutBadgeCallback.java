/*
 * Shows or hides the checkout screen's payment option rows from the server's list of payment
 * types. Each entry's type is parsed to an int, and its isPay flag decides whether the matching
 * row on the CheckoutActivity's binding is visible or gone. Errors are only printed.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.CheckoutActivity;

import call.Call;
import callback.ResponseCallback;
import app.fragment.FragmentStore;
import app.market.PaymentType;
import response.ApiResponse;
import app.pay.CollectionUtils;
import app.pay.StringUtils;

import java.util.List;

public class CheckoutBadgeCallback extends ResponseCallback {
    public final CheckoutActivity activity;

    public CheckoutBadgeCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        // The unchecked cast assumes the request was parsed as a list of PaymentType. Any other
        // element type throws ClassCastException when an entry is read below.
        ApiResponse<List<PaymentType>> response = (ApiResponse<List<PaymentType>>) result;

        // A non-zero code or an empty list leaves every row as it is.
        if (response.getCode() == 0 && !CollectionUtils.isEmpty(response.getData())) {
            int i = response.getData().size();
            for (int k = 0; k < i; k++) {
                // Type 3 maps to the other-pay row, 2 to the WeChat row and 1 to the Alipay row.
                // Entries of any other type change nothing, and a type listed twice ends with the
                // later entry's state. Example: [{type "1", pay false}, {type "2", pay true}]
                // hides the Alipay row, shows the WeChat row and leaves the other-pay row alone.
                if (StringUtils.toInt(response.getData().get(k).getType()) == 3) {
                    if (response.getData().get(k).isPay()) {
                        ((FragmentStore) activity.binding.otherPayOption).getLayoutRoot().setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentStore) activity.binding.otherPayOption).getLayoutRoot().setVisibility(View.GONE);
                    }
                }
                if (StringUtils.toInt(response.getData().get(k).getType()) == 2) {
                    if (response.getData().get(k).isPay()) {
                        ((FragmentStore) activity.binding.wechatPayOption).getLayoutRoot().setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentStore) activity.binding.wechatPayOption).getLayoutRoot().setVisibility(View.GONE);
                    }
                }
                if (StringUtils.toInt(response.getData().get(k).getType()) == 1) {
                    if (response.getData().get(k).isPay()) {
                        ((FragmentStore) activity.binding.alipayOption).getLayoutRoot().setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentStore) activity.binding.alipayOption).getLayoutRoot().setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
