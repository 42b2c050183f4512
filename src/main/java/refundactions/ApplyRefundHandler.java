package refundactions;

import com.product.show.ui.product_and_order_management.refund.ApplyRefundActivity;

import app.refund.actions.ApplyRefundCallback;

/** Same as {@link ApplyRefundCallback}: the applyRefund reply (toast and close the screen). */
public class ApplyRefundHandler extends ApplyRefundCallback {
    public ApplyRefundHandler(ApplyRefundActivity activity) {
        super(activity);
    }
}
