/*
 * Grid of picked images with a trailing add slot. While there are fewer than three images, one
 * extra position just past the list has view type 1 and is bound with null data; every holder
 * receives the shared FooterCallback.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.AddImageHolder;
import app.feed.adapter.BaseHolder;
import app.market.Image;
import app.pay.CollectionUtils;

import contract.FooterCallback;

import java.util.List;

public class FooterListAdapter extends RecyclerView.Adapter {

    public FooterCallback callback;
    public List<Image> items;


    @Override
    public int getItemCount() {
        // Example: two images give a count of three, with the add slot at position 2; three images
        // give a count of three and no slot, so the grid stops offering the add slot at three
        // images.
        if (CollectionUtils.size(items) < 3) {
            return (CollectionUtils.size(items) + 1);
        } else {
            return CollectionUtils.size(items);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == CollectionUtils.size(items)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        if (position == CollectionUtils.size(items)) {
            holder.bind(null, this.callback, position);
        } else {
            holder.bind(items.get(position), this.callback, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558770, parent, false);
        // Both view types use one layout; AddImageHolder receives viewType to tell the add slot
        // from an image.
        return new AddImageHolder(v, viewType);
    }


}
