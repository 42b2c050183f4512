/*
 * Supplies a RecyclerView with product rows: the item count comes from the public items list, each
 * row is a ProductViewHolder inflated from one layout, and binding hands the item, the shared
 * listener and the row position to the holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.ProductViewHolder;
import app.market.ProductParcel;
import app.pay.CollectionUtils;

import contract.ProductListContract;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProductParcel> items;
    public ProductListContract listener;

    @Override
    public int getItemCount() {
        return CollectionUtils.size(this.items);
    }

    /**
     * The cast to BaseHolder relies on the holder built in onCreateViewHolder, and items must be
     * set before any bind because get is called on it directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder) holder).bind(this.items.get(position), this.listener, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558597, parent, false));
    }
}
