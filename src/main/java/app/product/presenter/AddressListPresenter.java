/*
 * Presents a list of delivery addresses to an AddressListView, which every view-touching path
 * casts to AddressListActivity. loadAddresses, deleteAddress and setDefaultAddress each post an
 * asynchronous request. On a zero response code they refresh the shared addresses list, and their
 * callbacks check hasView before touching the screen. selectAddress keeps at most one Address
 * flagged as selected and mirrors it in selectedAddress, which deleteAddress and setDefaultAddress
 * need before they send anything. openAddress and confirmAddress pass a row on to another screen,
 * through a router action or an activity result.
 */
package app.product.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import response.ApiResponse;
import app.http.HttpRequestBuilder;
import app.pay.CollectionUtils;
import app.router.Action;
import app.router.Router;
import callback.ResponseCallback;
import client.HttpClient;
import com.product.show.ui.address.AddressListActivity;
import contract.AddressListContract;
import contract.AddressListView;
import call.Call;
import model.Address;

import java.util.List;

public class AddressListPresenter implements AddressListContract {
    /**
     * Only stored and read back through isEditMode and setEditMode; nothing in this class changes
     * behaviour on it.
     */
    public boolean editMode;
    /**
     * Replaced wholesale by each successful list or delete response; positions passed in by the
     * view index into it.
     */
    public List<Address> addresses;
    public AddressListView view;
    /**
     * The same instance as the element of addresses whose selected flag is true, or null when
     * nothing is picked.
     */
    public Address selectedAddress;

    public AddressListPresenter(AddressListView view) {
        this.view = view;
    }

    public final boolean hasView() {
        return view != null;
    }


    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void openAddress(int pos) {
        // Nothing opens while the list is empty or not yet loaded; pos must still fall inside the
        // list.
        if (!CollectionUtils.isEmpty(addresses)) {
            if (hasView()) {
                AddressListActivity activity = (AddressListActivity) view;
                Bundle bundle = new Bundle();
                // The editor receives the chosen Address as the "data" parcelable.
                bundle.putParcelable("data",addresses.get(pos));
                Action action = Router.getInstance().resolve(activity,"action_address_edit://");
                action.extras = bundle;
                action.open();
            }
        }
    }

    @Override
    public void loadAddresses() {
        HttpRequestBuilder request = HttpClient.createRequest();
        request.url = "https://backend.mall.example/api/receiptList";
        request.addParam("","");
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object value) {
                ApiResponse response = (ApiResponse) value;
                // Cleared on every response that arrives, even one with a non-zero code, so a
                // later delete or default call cannot act on an entry from an older list.
                selectedAddress = null;
                if (response.getCode() == 0) {
                    if (hasView()) {
                        // The list is replaced only for a zero code with a live view; otherwise
                        // the previous list stays.
                        addresses = (List<Address>) response.getData();
                        ((AddressListActivity) view).showAddresses(addresses);
                    }
                }
            }
        });
    }

    @Override
    public void deleteAddress() {
        // With no selection the call does nothing and sends no request.
        if (selectedAddress == null) {
            return;
        }
        HttpRequestBuilder request = HttpClient.createRequest();
        request.url = "https://backend.mall.example/api/deleteReceipt";
        request.addParam("receipt_id", String.valueOf(selectedAddress.getId()));
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object value) {
                ApiResponse response = (ApiResponse) value;
                if (response.getCode() == 0) {
                    // The deleted address was the selection.
                    selectedAddress = null;
                    if (hasView()) {
                        // The delete response carries the remaining list, so it replaces addresses
                        // without a second fetch.
                        addresses = (List<Address>) response.getData();
                        ((AddressListActivity) view).showAddresses(addresses);
                    }
                }
            }
        });
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void setDefaultAddress() {
        if (selectedAddress == null) {
            return;
        }
        // An address already marked default sends nothing.
        if (selectedAddress.isDefault()) {
            return;
        }
        HttpRequestBuilder request = HttpClient.createRequest();
        request.url = "https://backend.mall.example/api/updateReceipt";
        request.addParam("receipt_id", String.valueOf(selectedAddress.getId()));
        request.addParam("is_default", "1");
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object value) {
                ApiResponse response = (ApiResponse) value;
                if (response.getCode() == 0) {
                    if (hasView()) {
                        // Reloads the whole list so every row's default flag comes from the
                        // server; loadAddresses also clears the selection.
                        loadAddresses();
                    }
                }
            }
        });
    }


    @Override
    public void selectAddress(int pos) {
        if (CollectionUtils.isEmpty(addresses)) {
            return;
        }
        // Tapping the selected row again deselects it. With row 2 selected, selectAddress(2)
        // clears its flag and leaves nothing selected, while selectAddress(3) clears row 2 and
        // flags row 3. The comparison is by reference.
        if (selectedAddress != null) {
            if (selectedAddress == addresses.get(pos)) {
                selectedAddress.selected = false;
                selectedAddress = null;
                if (hasView()) {
                    RecyclerView.Adapter adapter = ((AddressListActivity) view).adapter;
                    if (adapter != null) {
                        // The whole adapter refreshes because both the old row and the new row may
                        // change.
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            selectedAddress.selected = false;
        }
        selectedAddress = addresses.get(pos);
        selectedAddress.selected = true;
        if (hasView()) {
            RecyclerView.Adapter adapter = ((AddressListActivity) view).adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void confirmAddress(int pos) {
        if (hasView()){
            // pos must index into addresses; the lookup runs before the mode check.
            Address address = addresses.get(pos);
            AddressListActivity activity = (AddressListActivity) view;
            // Only hand the address back when the list was opened for picking one
            if (activity.selectMode) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // The picked address goes back to the caller as the "address" extra, with result
                // code 10101.
                activity.setResult(10101, intent);
                activity.finish();
            }
        }
    }
}
