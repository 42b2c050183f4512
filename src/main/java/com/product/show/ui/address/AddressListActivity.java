/*
 * Builds the address screen: onCreate reads the select flag and wires the title's manage button,
 * the list and the three bottom buttons, and every onResume asks the presenter to load addresses,
 * which it hands back through showAddresses. Edit mode lives in the presenter; setEditMode mirrors
 * it in the title text and the edit bar and redraws the rows so the holders pick up the tick
 * boxes. Row taps arrive from AddressHolder and onAddressClick routes them to the presenter.
 */
package com.product.show.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import address.AddAddressClickListener;
import address.AddressListRefreshClickListener;
import address.AddressListReloadClickListener;
import app.product.presenter.AddressListPresenter;
import base.BaseActivity;
import contract.AddressListView;
import model.Address;

/**
 * 收货地址 (route action_address_list://, extra is_select "1" when an order asks for an address).
 * Tapping a row edits it, or in select mode hands it back (result 10101, extra "address"). 管理
 * switches to edit mode, where a tap ticks an address for 设为默认 / 删除. The list reloads whenever
 * the screen comes back, so edits made in the edit screen show.
 */
public class AddressListActivity extends BaseActivity implements AddressListView {

    public AddressListPresenter presenter;
    public AddressAdapter adapter;
    public RecyclerView list;
    /** True when opened to pick an address for an order. */
    public boolean selectMode;
    public View editBar;
    public TextView emptyView;
    public TextView manageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        initDefaultTitleBar();
        // Only the exact string "1" turns select mode on; a missing extra or any other value gives
        // the plain list.
        selectMode = "1".equals(getIntent().getStringExtra("is_select"));
        defaultTitleBar.getTitleView().setText(selectMode ? "选择收货地址" : "收货地址");

        presenter = new AddressListPresenter(this);
        adapter = new AddressAdapter(this);

        manageButton = defaultTitleBar.binding.rightButton;
        manageButton.setText("管理");
        manageButton.setVisibility(View.VISIBLE);
        // The toggle reads the presenter's current mode, so each tap flips it: 管理 enters edit mode
        // and 完成 leaves it.
        manageButton.setOnClickListener(v -> setEditMode(!presenter.isEditMode()));

        list = findViewById(R.id.address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyView = findViewById(R.id.tv_data_empty);
        editBar = findViewById(R.id.edit);
        // The 设为默认 button takes the refresh listener and 删除 the reload listener; in
        // AddressListContract, refresh sets the default and reload deletes.
        findViewById(R.id.setDefault).setOnClickListener(new AddressListRefreshClickListener(this));
        findViewById(R.id.delete).setOnClickListener(new AddressListReloadClickListener(this));
        findViewById(R.id.addAddress).setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from the edit or add screen
        // redraws the list with any changes.
        presenter.loadAddresses();
    }

    /** Edit mode shows the tick boxes and the 设为默认 / 删除 bar; leaving it drops the ticks. */
    public void setEditMode(boolean editMode) {
        presenter.setEditMode(editMode);
        manageButton.setText(editMode ? "完成" : "管理");
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Clearing the ticked address on exit means that edit mode starts again with nothing
        // ticked and no leftover tick image.
        if (!editMode && presenter.selectedAddress != null) {
            presenter.selectedAddress.selected = false;
            presenter.selectedAddress = null;
        }
        adapter.notifyDataSetChanged();
    }

    /** A row tap: tick it in edit mode, hand it back in select mode, else edit it. */
    public void onAddressClick(int position) {
        if (presenter.isEditMode()) {
            presenter.selectAddress(position);
        } else if (selectMode) {
            presenter.confirmAddress(position);
        } else {
            presenter.openAddress(position);
        }
    }

    public void showAddresses(List<Address> addresses) {
        // A null list is replaced by an empty one, so the adapter and the isEmpty check below
        // never see null, and the empty view then shows.
        adapter.items = addresses == null ? new ArrayList<>() : addresses;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
