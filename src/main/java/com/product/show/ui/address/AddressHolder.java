/*
 * Caches the row's views once in the constructor, and bind fills them from an Address each time
 * the adapter shows a row, reading edit mode from the activity's presenter. The click listener
 * captures the bound position and passes it to AddressListActivity.onAddressClick, which decides
 * between ticking, handing back and editing.
 */
package com.product.show.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.product.show.R;

import model.Address;

/** One address row: name, phone, region + detail, the 默认 flag and, in edit mode, its tick. */
public class AddressHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView name;
    public final TextView phone;
    public final TextView address;
    public final View defaultFlag;
    public final ImageView selectedIcon;

    public AddressHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        phone = itemView.findViewById(R.id.phone);
        address = itemView.findViewById(R.id.address);
        defaultFlag = itemView.findViewById(R.id.default_flag);
        selectedIcon = itemView.findViewById(R.id.selected_icon);
    }

    /**
     * Every view is set on both branches, so a recycled holder never keeps the previous row's
     * flag, tick visibility or image.
     */
    public void bind(Address item, AddressListActivity activity, int position) {
        name.setText(item.getReceiptName());
        phone.setText(item.getReceiptPhone());
        address.setText(item.getCity() + " " + item.getDetailedAddress());
        defaultFlag.setVisibility(item.isDefault() ? View.VISIBLE : View.GONE);
        selectedIcon.setVisibility(activity.presenter.isEditMode() ? View.VISIBLE : View.GONE);
        // The tick image follows the item's selected field, which the presenter sets in edit mode
        // and AddressListActivity.setEditMode clears.
        selectedIcon.setImageResource(item.selected ? 2131231285 : 2131231342);
        itemView.setOnClickListener(v -> activity.onAddressClick(position));
    }
}
