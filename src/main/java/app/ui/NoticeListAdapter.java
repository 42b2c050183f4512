/*
 * Shows ValueHolder notice items as NoticeViewHolder rows from one fixed layout, binding each with
 * the shared callback and its position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.NoticeViewHolder;
import app.market.ValueHolder;
import app.pay.CollectionUtils;

import contract.BaseListContract;

import java.util.List;

/**
 * Notice rows of ValueHolder items with one view type.
 */
public class NoticeListAdapter extends RecyclerView.Adapter {

    /**
     * The count and every bind read this list; a replacement must be followed by a notification.
     */
    public List<ValueHolder> items;
    /**
     * Passed to every bind; null if never assigned.
     */
    public BaseListContract callback;

    @Override
    public int getItemCount() {
        // The count from CollectionUtils.size bounds the positions that bind receives.
        return CollectionUtils.size(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        // Indexes items directly; the list must match the last reported count.
        holder.bind(items.get(position), this.callback, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558624, parent, false);
        // viewType is ignored, so every row is a NoticeViewHolder.
        return new NoticeViewHolder(v);
    }


}
