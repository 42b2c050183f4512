/*
 * Shows a list of images and, while fewer than three are present, one extra slot after them with
 * view type 1. Both kinds of slot share one layout and are bound through BaseHolder with the
 * shared binder, and the extra slot is bound with a null image.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binder.ViewBinder;
import app.feed.adapter.BaseHolder;
import app.holder.ItemViewHolder;
import app.market.Image;
import app.pay.CollectionUtils;

import java.util.List;

public class NodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Image> items;
    public ViewBinder binder;

    @Override
    public int getItemCount() {
        // 未达上限时末尾多出一个位置（类型 1）
        if (CollectionUtils.size(items) < 3) {
            return CollectionUtils.size(items) + 1;
        }
        return CollectionUtils.size(items);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == CollectionUtils.size(items)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseHolder holderEx = (BaseHolder) holder;
        if (position == CollectionUtils.size(items)) {
            holderEx.bind(null, binder, position);
        } else {
            holderEx.bind(items.get(position), binder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558770, parent, false);
        return new ItemViewHolder(v, viewType);
    }
}
