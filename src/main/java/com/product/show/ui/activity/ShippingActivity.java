/*
 * Lets a seller ship an order by courier. onCreate binds the views and loads the buyer's address;
 * the courier is chosen on a second screen and comes back through onActivityResult, and the
 * tracking number is typed or filled in from the scanner's result. The scanner path runs
 * requestCameraPermission, then onRequestPermissionsResult when asking is needed, then
 * permissionListener. confirmShipping checks that both a courier and a number are present before
 * showing a confirmation dialog, whose ShipRequestListener sends the shipment relying on
 * selectedExpress and the number input.
 */
package com.product.show.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.product.show.R;
import com.yzq.zxinglibrary.common.Constant;

import java.util.Collections;
import java.util.List;

import app.http.HttpRequestBuilder;
import app.market.ExpressCompany;
import app.market.OrderDetail;
import app.pay.AppHelper;
import app.pay.StringUtils;
import app.show.callbacks.ShipRequestListener;
import app.show.callbacks.ShippingPermissionListener;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import dialogs.DialogHelper;
import response.ApiResponse;

/**
 * Ships a sold order (route action_shipping://order_id=): the buyer's address (copyable), a
 * courier company picked from ExpressDeliveryListActivity, and the tracking number typed or
 * scanned (camera permission, then the zxing scanner). 确认发货 asks for confirmation and then
 * sends toShip (ShipRequestListener).
 */
public class ShippingActivity extends BaseActivity {

    /** Ship type sent with toShip: by courier. */
    public static final int SHIP_TYPE_EXPRESS = 1;
    /** Request code of the courier pick; ExpressHolder answers with result code 100. */
    public static final int EXPRESS_REQUEST_CODE = 100;
    /**
     * Paired with EXPRESS_REQUEST_CODE: the courier result is accepted only when both the request
     * code and the result code are 100.
     */
    public static final int EXPRESS_RESULT_CODE = 100;
    /**
     * Kept apart from 100 and from the scanner's 101, so onRequestPermissionsResult can pick out
     * the camera request.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 102;

    /** The views of activity_shipping. */
    public static class Binding {
        /**
         * Declared as View and cast to EditText wherever it is read or written, so the layout must
         * give this id an EditText.
         */
        public View expressNumberInput;
        public TextView expressName;
        public View scanCourierNumber;
        public TextView shippingAddress;
        public View copyAddress;
        public View confirm;
    }

    /**
     * The binding is filled field by field in onCreate, and its fields are null until then.
     */
    public Binding binding = new Binding();
    /**
     * Read from the intent once; loadAddress sends it unchanged.
     */
    public String orderId;
    /** The picked courier company; null until one is picked. */
    public ExpressCompany selectedExpress;
    /** Request code of the scanner; its result carries the code under Constant.CODED_CONTENT. */
    public int requestCode = 101;
    /**
     * Built at construction with this activity; both the already-granted path and the permission
     * result go through it.
     */
    public ShippingPermissionListener permissionListener = new ShippingPermissionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("发货");

        binding.expressNumberInput = findViewById(R.id.expressNumberInput);
        binding.expressName = findViewById(R.id.express_name);
        binding.scanCourierNumber = findViewById(R.id.scan_courier_number);
        binding.shippingAddress = findViewById(R.id.shippingAddress);
        binding.copyAddress = findViewById(R.id.copyAddress);
        binding.confirm = findViewById(R.id.confirm);

        orderId = getIntent().getStringExtra("order_id");

        findViewById(R.id.express_delivery_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShippingActivity.this, ExpressDeliveryListActivity.class),
                        EXPRESS_REQUEST_CODE);
            }
        });
        binding.scanCourierNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
        binding.copyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the address view shows at the moment of the tap, so before
                // loadAddress fills it the clip holds the layout's initial text.
                clipboard.setPrimaryClip(ClipData.newPlainText("address", binding.shippingAddress.getText()));
                AppHelper.showShortToastGlobal("已复制");
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmShipping();
            }
        });
        loadAddress();
    }

    /** Shows the buyer's delivery address of the order. */
    public void loadAddress() {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/orderDetail";
        request.addParam("order_id", orderId);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                // A non-zero code shows the server's message and leaves the address unset.
                if (response.getCode() != 0) {
                    AppHelper.showShortToastGlobal(response.getMsg());
                    return;
                }
                OrderDetail.Receipt address = ((OrderDetail) response.getData()).getAddress();
                // A missing address or a closing screen leaves the view untouched.
                if (address != null && !isFinishing()) {
                    // The template gets the name, the phone and the region joined directly to the
                    // detail, with no separator between those two.
                    binding.shippingAddress.setText(getString(R.string.address_template, address.getName(),
                            address.getPhone(), address.getRegion() + address.getDetail()));
                }
            }
        });
    }

    /** With a courier and a tracking number, asks to confirm; ShipRequestListener ships on 确认. */
    public void confirmShipping() {
        // The number is read and trimmed first, but the courier is checked first, so with both
        // missing only the courier prompt shows.
        String number = ((EditText) binding.expressNumberInput).getText().toString().trim();
        if (selectedExpress == null) {
            AppHelper.showStyledToastGlobal("请选择快递公司");
            return;
        }
        if (StringUtils.isEmpty(number)) {
            AppHelper.showStyledToastGlobal("请填写快递单号");
            return;
        }
        // The dialog body joins the company name and the number with a full-width colon; a company
        // X with number 123 shows X：123.
        DialogHelper.showConfirmDialog(this, "确认发货",
                selectedExpress.getCompanyName() + "：" + number, new ShipRequestListener(this, SHIP_TYPE_EXPRESS));
    }

    /** The scanner needs the camera: granted → permissionListener opens it; else it explains. */
    public void requestCameraPermission() {
        // With the permission already held, the same onGranted call as after a grant is made
        // directly, so opening the scanner is handled in one place.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onGranted(Collections.singletonList(Manifest.permission.CAMERA), true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code != CAMERA_PERMISSION_REQUEST_CODE) {
            return;
        }
        List<String> camera = Collections.singletonList(Manifest.permission.CAMERA);
        // An empty grantResults, as when the request is interrupted, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onGranted(camera, true);
        } else {
            // Denied without a rationale to show means "don't ask again".
            permissionListener.onDenied(camera,
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA));
        }
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        // A null data intent ends handling for both kinds of result, so a cancelled pick or scan
        // changes nothing.
        if (data == null) {
            return;
        }
        if (code == EXPRESS_REQUEST_CODE && resultCode == EXPRESS_RESULT_CODE) {
            // The picked company arrives as a Parcelable under the key data.
            selectedExpress = data.getParcelableExtra("data");
            if (selectedExpress != null) {
                binding.expressName.setText(selectedExpress.getCompanyName());
            }
        } else if (code == requestCode && resultCode == RESULT_OK) {
            // Scanner results are matched by request code 101 from requestCode and by RESULT_OK;
            // an empty scan leaves the typed number in place.
            String number = data.getStringExtra(Constant.CODED_CONTENT);
            if (!StringUtils.isEmpty(number)) {
                ((EditText) binding.expressNumberInput).setText(number);
            }
        }
    }
}
