/*
 * Shows a list of products in a RecyclerView with a single row layout. The count comes from
 * CollectionUtils.size over items, and each row is inflated into an ItemViewHolder. Binding hands
 * the product and its position to the holder's BaseHolder bind with a null handler. items is a
 * public field that callers assign, and the adapter keeps no other state.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.ItemViewHolder;
import app.market.ProductPage;
import app.pay.CollectionUtils;

import java.util.List;

/**
 * Product rows with one view type, bound with no callback.
 */
public class ProductListAdapter extends RecyclerView.Adapter {

    public List<ProductPage.Product> items;

    @Override
    public int getItemCount() {
        return CollectionUtils.size(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds only because every holder reaching this adapter comes from
        // onCreateViewHolder; any other holder type fails with ClassCastException.
        BaseHolder holder = (BaseHolder) viewHolder;
        // Indexes items directly; the list must stay in step with the count reported to the view.
        holder.bind(items.get(position), null, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558602, parent, false);
        return new ItemViewHolder(v);
    }


}
