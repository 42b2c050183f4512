/*
 * Turns a list of buyer orders into rows. Each bind hands the row's order, the shared presenter
 * and the row's position to OrderViewHolder.bind.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import app.market.OrderPage;
import app.ui.adapter.OrderViewHolder;
import contract.OrderListPresenter;

/**
 * The rows of a buyer order list (layout item_order, OrderViewHolder). The presenter fills items
 * with its loaded page, so a row position is an index into that page; the row clicks go to
 * presenter.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    public List<OrderPage.OrderItem> items = new ArrayList<>();
    public OrderListPresenter presenter;

    @Override
    public int getItemCount() {
        // A null items list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // items must hold more than position entries, so after items is replaced, the adapter must
        // be notified before the next bind.
        holder.bind(items.get(position), presenter, position);
    }
}
