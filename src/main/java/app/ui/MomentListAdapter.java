/*
 * Binds MomentPage.Moment items into MomentViewHolder rows inflated from one fixed layout. Each
 * bind passes the moment, the adapter's callback and the position to the holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.MomentViewHolder;
import app.market.MomentPage;
import app.pay.CollectionUtils;

import contract.MomentContract;

import java.util.List;

/**
 * Moment rows, each bound to the shared callback field.
 */
public class MomentListAdapter extends RecyclerView.Adapter {

    /**
     * Read by both the count and every bind. Replacing it needs an adapter notification so
     * positions stay in range.
     */
    public List<MomentPage.Moment> items;
    /**
     * Not set by this class; holders receive null if it is unassigned at bind time.
     */
    public MomentContract callback;

    @Override
    public int getItemCount() {
        // The count from CollectionUtils.size is the range that bind positions index into.
        return CollectionUtils.size(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        // The callback is read at bind time, so a later assignment reaches only rows bound after
        // it, not those on screen.
        holder.bind(items.get(position), this.callback, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558604, parent, false);
        // Every row uses MomentViewHolder, whatever the viewType.
        return new MomentViewHolder(v);
    }


}
