package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.AddressWalletHolder;
import app.feed.adapter.BaseHolder;
import app.feed.adapter.BoughtOrderHolder;
import app.feed.adapter.ProfileHeaderHolder;
import app.feed.adapter.SellOrderHolder;
import app.feed.adapter.UserStatsHolder;
import app.pay.CollectionUtils;

import multitype.MultiTypeGroup;

import java.util.List;

public class MultiTypeListAdapter extends RecyclerView.Adapter {

    public List<MultiTypeGroup.MultiTypeItem> items;

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the layout and holder below, so it must equal one of the
        // handled values.
        return items.get(position).type;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        MultiTypeGroup.MultiTypeItem item = items.get(position);
        holder.bind(item, null, position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        // Type 0 is matched by a literal rather than a MultiTypeGroup constant.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558657, parent, false);
            baseHolder = new ProfileHeaderHolder(view);
        } else if (viewType == MultiTypeGroup.TYPE_USER_STATS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558653, parent, false);
            baseHolder = new UserStatsHolder(view);
        } else if (viewType == MultiTypeGroup.TYPE_SELL_ORDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558654, parent, false);
            baseHolder = new SellOrderHolder(view);
        } else if (viewType == MultiTypeGroup.TYPE_BOUGHT_ORDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558651, parent, false);
            baseHolder = new BoughtOrderHolder(view);
        } else if (viewType == MultiTypeGroup.TYPE_ADDRESS_WALLET) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558656, parent, false);
            baseHolder = new AddressWalletHolder(view);
        }
        // A viewType matching no branch returns null.
        return baseHolder;
    }


}
