/*
 * Lists product preview rows. Each ProductListItem is bound into a ProductPreviewViewHolder made
 * from one fixed layout, with no callback. The constant view type 2 is handed to every holder's
 * constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.ProductPreviewViewHolder;
import app.market.ProductListPage;
import app.pay.CollectionUtils;

import java.util.List;

public class PreviewListAdapter extends RecyclerView.Adapter {

    /**
     * Public and set from outside; a null or empty list gives zero rows, otherwise bind indexes it
     * by position.
     */
    public List<ProductListPage.ProductListItem> items;

    @Override
    public int getItemCount() {
        // When CollectionUtils.isEmpty is true the count is zero and no bind happens.
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 2, which reaches ProductPreviewViewHolder as its viewType.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        ProductListPage.ProductListItem item = items.get(position);
        // A null callback is passed, so rows bound here get no action target from the adapter.
        holder.bind(item, null, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558605, parent, false);
        // viewType comes from getItemViewType and is always 2 here.
        return new ProductPreviewViewHolder(view, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Casting before delegating makes a non-BaseHolder fail here with ClassCastException.
        super.onViewRecycled((BaseHolder) holder);
    }


}
