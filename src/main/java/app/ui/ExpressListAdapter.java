/*
 * Lists ExpressCompany entries as one inflated ExpressHolder row each. The caller sets the
 * activity and items fields, and each holder gets its entry, the activity and the row position on
 * bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.ExpressHolder;
import app.market.ExpressCompany;
import app.pay.CollectionUtils;

import com.product.show.ui.activity.ExpressDeliveryListActivity;

import java.util.List;

public class ExpressListAdapter extends RecyclerView.Adapter {

    public ExpressDeliveryListActivity activity;
    public List<ExpressCompany> items;

    @Override
    public int getItemCount() {
        // The count is read from items on each call, so after items is replaced the adapter must
        // be notified before the list shows the change.
        return CollectionUtils.size(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        ((ExpressHolder) holder).bind(items.get(position), this.activity, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558765, parent, false);
        return new ExpressHolder(v);
    }


}
