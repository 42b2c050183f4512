/*
 * Click handler that forwards a tap to the list activity's presenter refresh call, and does
 * nothing while that presenter is still unset.
 */
package address;

import android.view.View;

import com.product.show.ui.address.AddressListActivity;

public class AddressListRefreshClickListener implements View.OnClickListener {

    public final AddressListActivity activity;

    public AddressListRefreshClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.presenter) {
            activity.presenter.refresh();
        }
    }
}
