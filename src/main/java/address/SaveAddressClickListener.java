/*
 * Validates the address form on the edit activity, then posts it either as an update or as an add,
 * depending on whether the activity holds an existing address. The checks run in the order name,
 * phone, region, detailed address, and the first empty or invalid field shows a warning and stops
 * the save. Once all pass, the fields are read again into a string map, the default switch becomes
 * "1" or "0", and the request runs with a SaveAddressCallback.
 */
package address;

import android.view.View;
import android.widget.EditText;

import com.kyleduo.switchbutton.SwitchButton;
import com.product.show.ui.address.AddressEditActivity;

import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import app.pay.StringUtils;
import client.HttpClient;

import java.util.HashMap;

public class SaveAddressClickListener implements View.OnClickListener {

    public final AddressEditActivity activity;

    public SaveAddressClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //姓名
        if (StringUtils.isEmpty(((EditText) activity.binding.nameEdit).getText().toString())) {
            AppHelper.showWarning(activity, "请填写姓名");
            return;
        }

        //手机号
        String phone = ((EditText) activity.binding.phoneEdit).getText().toString();
        // Only the length is checked, so any 11 characters pass, including non-digits, while a 10-
        // or 12-character entry is rejected.
        if (StringUtils.isEmpty(phone) || (phone == null ? "" : phone).length() != 11) {
            AppHelper.showWarning(activity, "请填写正确手机号");
            return;
        }

        //所在地区
        if (StringUtils.isEmpty(activity.binding.cityText.getText().toString())) {
            AppHelper.showWarning(activity, "请填写地址");
            return;
        }

        //详细地址
        if (StringUtils.isEmpty(activity.binding.detailAddressText.getText().toString())) {
            AppHelper.showWarning(activity, "请填写详细地址");
            return;
        }

        String name = ((EditText) activity.binding.nameEdit).getText().toString();
        String receiptPhone = ((EditText) activity.binding.phoneEdit).getText().toString();
        String city = activity.binding.cityText.getText().toString();
        String detailedAddress = activity.binding.detailAddressText.getText().toString();
        String isDefault = ((SwitchButton) activity.binding.defaultSwitch).isChecked() ? "1" : "0";

        HashMap<String, String> params = new HashMap<>();
        String url;
        // an existing address is updated, otherwise a new one is added
        if (activity.address != null) {
            // receipt_id is sent only on update, built from the address id by string
            // concatenation.
            params.put("receipt_id", "" + activity.address.getId());
            url = "https://api.store.example/api/updateReceipt";
        } else {
            url = "https://api.store.example/api/addReceipt";
        }
        params.put("receipt_name", name);
        params.put("receipt_phone", receiptPhone);
        params.put("city", city);
        params.put("detailed_address", detailedAddress);
        params.put("is_default", isDefault);

        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = url;
        builder.params(params);
        // The callback gets the same activity so it can pick its message and close the screen
        // after a successful save.
        builder.build().execute(new SaveAddressCallback(activity));
    }
}
