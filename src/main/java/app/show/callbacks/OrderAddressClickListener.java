/*
 * Opens the address list in selection mode through the router when the order's address row is
 * tapped.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.OrderCreateActivity;

import app.router.Action;
import app.router.Router;

public class OrderAddressClickListener implements View.OnClickListener {
    public final OrderCreateCallback owner;

    public OrderAddressClickListener(OrderCreateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OrderCreateActivity activity = owner.activity;
        Action action = Router.getInstance().resolve(activity, "action_address_list://is_select=1");
        // The request code is set on the resolved action before open(), so the opened route
        // carries code 1000.
        action.requestCode = 1000;
        action.open();
    }
}
