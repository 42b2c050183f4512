/*
 * Turns a list of sold orders into RecyclerView rows. Each row inflates item_order into a
 * SellerOrderHolder. It is bound with the order at its position, the shared presenter and that
 * position. Both fields are public and set from outside.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import app.market.OrderPage;
import app.order.contract.SellerOrderListPresenter;

/**
 * The rows of a sold-order list (layout item_order, SellerOrderHolder). The presenter fills items
 * with its loaded page, so a row position is an index into that page; the row clicks go to
 * presenter.
 */
public class SellerOrderListAdapter extends RecyclerView.Adapter<SellerOrderHolder> {

    public List<OrderPage.OrderItem> items = new ArrayList<>();
    public SellerOrderListPresenter presenter;

    @Override
    public int getItemCount() {
        // A null items list reports zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public SellerOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(SellerOrderHolder holder, int position) {
        // Indexes items directly, so the list must not change size without notifying the adapter.
        // The holder gets the presenter together with the row's order and position.
        holder.bind(items.get(position), presenter, position);
    }
}
