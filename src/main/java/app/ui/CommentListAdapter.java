/*
 * Binds CommentPage.Comment items into rows inflated from one fixed layout and held by
 * ItemInfoHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.ItemInfoHolder;
import app.market.CommentPage;
import app.pay.CollectionUtils;

import java.util.List;

/**
 * Comment rows with a single view type; every row is an ItemInfoHolder bound with no callback.
 */
public class CommentListAdapter extends RecyclerView.Adapter {

    /**
     * Public and set from outside; the count and every bind read it, so replacing it needs a
     * notification.
     */
    public List<CommentPage.Comment> items;

    @Override
    public int getItemCount() {
        // The count from CollectionUtils.size is the range that bind positions index into.
        return CollectionUtils.size(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast requires ItemInfoHolder to be a BaseHolder.
        BaseHolder holder = (BaseHolder) viewHolder;
        // Indexes items directly, so the list must match the count last reported.
        holder.bind(items.get(position), null, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558619, parent, false);
        // viewType is ignored, so every row gets an ItemInfoHolder.
        return new ItemInfoHolder(v);
    }


}
