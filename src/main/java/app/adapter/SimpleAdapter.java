/*
 * Shows a list of posts, one row each, all with a single view type and layout, and binds each post
 * through BaseHolder with no binder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseHolder;
import app.holder.SectionViewHolder;
import app.market.PostPage;
import app.pay.CollectionUtils;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PostPage.Post> items;

    @Override
    public int getItemCount() {
        return CollectionUtils.size(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires each holder created in onCreateViewHolder to extend BaseHolder, or
        // binding throws ClassCastException.
        BaseHolder holderEx = (BaseHolder) holder;
        holderEx.bind(items.get(position), null, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558620, parent, false);
        return new SectionViewHolder(v);
    }
}
