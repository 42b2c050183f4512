/*
 * Click handler that asks the shared Router to resolve the address-edit route against the given
 * activity and navigate to it, with no parameters on the route.
 */
package address;

import android.view.View;

import com.product.show.ui.address.AddressListActivity;

import app.router.Router;

public class AddAddressClickListener implements View.OnClickListener {

    public final AddressListActivity activity;

    public AddAddressClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.getInstance().resolve(activity, "action_address_edit://").navigate();
    }
}
