/*
 * Adapts the activity's address list to rows. Each row inflates item_address and is bound by
 * AddressHolder with the address, the owning activity and its position, so row actions can reach
 * back to the list screen.
 */
package com.product.show.ui.address;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import model.Address;

/** The rows of the address list (layout item_address). */
public class AddressAdapter extends RecyclerView.Adapter<AddressHolder> {

    public final AddressListActivity activity;
    /**
     * The list starts empty; whoever replaces it must also notify the adapter for the rows to
     * change.
     */
    public List<Address> items = new ArrayList<>();

    public AddressAdapter(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        holder.bind(items.get(position), activity, position);
    }
}
