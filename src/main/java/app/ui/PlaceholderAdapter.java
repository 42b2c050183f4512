/*
 * Fixed list of ten empty rows, each an EmptyViewHolder inflated from one layout and bound with
 * null data and a null callback, so it needs no data source.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.feed.adapter.EmptyViewHolder;

public class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        holder.bind(null, null, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558582, parent, false);
        return new EmptyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so this adapter never needs a notify call to change its size.
        return 10;
    }


}
