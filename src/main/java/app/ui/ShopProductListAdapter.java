/*
 * Lists shop products in a RecyclerView using one preview row layout. getItemCount guards a null
 * or empty items list, onCreateViewHolder builds a PreviewViewHolder per row, and onBindViewHolder
 * passes the product at the position to its bindItem. The attach and detach callbacks cast the
 * holder to BaseHolder before handing it to the superclass, so every holder given to this adapter
 * must be one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.PreviewViewHolder;
import app.market.ShopProductPage;
import app.pay.CollectionUtils;

import java.util.List;

public class ShopProductListAdapter extends RecyclerView.Adapter {

    /**
     * Read afresh on every count and bind; the adapter keeps no copy of it.
     */
    public List<ShopProductPage.ShopProduct> items;

    @Override
    public int getItemCount() {
        // Zero when CollectionUtils.isEmpty is true, so bind is never reached.
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Casts straight to PreviewViewHolder and calls bindItem instead of the BaseHolder bind.
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        // position comes from the view and is below the last count reported, so it stays in range
        // only while items is not changed without telling the view.
        ShopProductPage.ShopProduct item = items.get(position);
        holder.bindItem(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies
        // layout params only.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558581, parent, false);
        return new PreviewViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Any holder that is not a BaseHolder fails here with ClassCastException before the
        // superclass sees it.
        super.onViewAttachedToWindow((BaseHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // This is the same cast as on attach, so attach and detach accept exactly the same
        // holders.
        super.onViewDetachedFromWindow((BaseHolder) holder);

    }


}
