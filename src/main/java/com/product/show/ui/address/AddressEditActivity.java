/*
 * Holds the form for adding or editing a shipping address. onCreate decides the mode from the data
 * extra, fills the views in when editing, opens the city picker from the region field and hands
 * saving to SaveAddressClickListener. onActivityResult writes the picked region back. The save
 * listener receives the binding and address fields through this activity.
 */
package com.product.show.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lljjcoder.style.citythreelist.CityActivity;
import com.product.show.R;

import address.SaveAddressClickListener;
import base.BaseActivity;
import model.Address;

/**
 * 新增/编辑收货地址 (route action_address_edit://; Parcelable extra "data" = the address to edit).
 * The region comes from the city picker (province → city → district); 保存 checks the form and
 * sends it (SaveAddressClickListener), closing the screen on success.
 */
public class AddressEditActivity extends BaseActivity {

    /** Request code of the city picker. */
    public static final int REQUEST_CITY = CityActivity.RESULT_DATA;

    /** The views of activity_address_edit. */
    public static class Binding {
        public EditText nameEdit;
        public EditText phoneEdit;
        /** The chosen region ("省 市 区"); filled by the city picker. */
        public TextView cityText;
        public EditText detailAddressText;
        public SwitchButton defaultSwitch;
        public TextView saveButton;
    }

    public Binding binding = new Binding();
    /** The address being edited; null when adding one. */
    public Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        initDefaultTitleBar();
        address = getIntent().getParcelableExtra("data");
        // Without the extra the screen is in add mode, with the add title, empty fields and the
        // switch left as the layout sets it.
        defaultTitleBar.getTitleView().setText(address == null ? "新增收货地址" : "编辑收货地址");

        binding.nameEdit = findViewById(R.id.receipt_name);
        binding.phoneEdit = findViewById(R.id.receipt_phone);
        binding.cityText = findViewById(R.id.cityInputText);
        binding.detailAddressText = findViewById(R.id.detail_address);
        binding.defaultSwitch = findViewById(R.id.default_switch);
        binding.saveButton = findViewById(R.id.confirm);

        // Editing copies each stored field into the form; the region text is the stored city
        // string as it is.
        if (address != null) {
            binding.nameEdit.setText(address.getReceiptName());
            binding.phoneEdit.setText(address.getReceiptPhone());
            binding.cityText.setText(address.getCity());
            binding.detailAddressText.setText(address.getDetailedAddress());
            binding.defaultSwitch.setChecked(address.isDefault());
        }
        // Each tap opens a fresh picker, whose answer arrives in onActivityResult under
        // REQUEST_CITY.
        binding.cityText.setOnClickListener(v ->
                startActivityForResult(new Intent(this, CityActivity.class), REQUEST_CITY));
        binding.saveButton.setOnClickListener(new SaveAddressClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the previous region text in place.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            // Province, city and district are joined by single spaces, so A, B and C become A B C.
            binding.cityText.setText(data.getStringExtra(CityActivity.EXTRA_PROVINCE) + " "
                    + data.getStringExtra(CityActivity.EXTRA_CITY) + " "
                    + data.getStringExtra(CityActivity.EXTRA_AREA));
        }
    }
}
