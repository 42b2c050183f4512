/*
 * Fills the express-company list screen from a list response. On code 0 with a non-empty list it
 * stores the list and appends it to the activity's item list. It then builds a new
 * ExpressListAdapter that shares that item list and the activity, and attaches it to the recycler
 * view.
 */
package app.show.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import callback.ResponseCallback;
import call.Call;
import app.pay.CollectionUtils;
import app.response.ApiResponse;
import app.ui.ExpressListAdapter;
import com.product.show.ui.activity.ExpressDeliveryListActivity;

import java.util.List;

public class ExpressListCallback extends ResponseCallback {
    public final ExpressDeliveryListActivity activity;

    public ExpressListCallback(ExpressDeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getCode() == 0) {
            // An empty list leaves the screen as it was, including any adapter set before.
            if (!CollectionUtils.isEmpty((List) response.getData())) {
                this.activity.expressList = (List) response.getData();
                // Entries are appended to expressItems, which the adapter then uses directly as
                // its item list.
                this.activity.expressItems.addAll(this.activity.expressList);
                this.activity.adapter = new ExpressListAdapter();
                this.activity.adapter.items = this.activity.expressItems;
                this.activity.adapter.activity = this.activity;
                RecyclerView v = this.activity.binding.recyclerView;
                v.setAdapter(this.activity.adapter);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
