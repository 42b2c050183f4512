/*
 * Reacts to the camera permission request on the shipping screen. A denial shows a toast, with a
 * different message when it is permanent. A full grant opens CaptureActivity from the zxing
 * library for a result, and a partial grant does nothing.
 */
package app.show.callbacks;

import android.content.Intent;

import app.pay.AppHelper;
import app.permission.PermissionCallback;
import com.product.show.ui.activity.ShippingActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

public class ShippingPermissionListener implements PermissionCallback {

    public final ShippingActivity activity;

    public ShippingPermissionListener(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (never) {
            AppHelper.showStyledToastGlobal("被永久拒绝授权，请手动授予相机权限");
        } else {
            AppHelper.showStyledToastGlobal("被拒绝访问相机，请手动填写快递单号");
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            Intent i = new Intent(this.activity, CaptureActivity.class);
            // The activity must handle this requestCode in its result callback to receive what the
            // capture screen returns.
            this.activity.startActivityForResult(i, this.activity.requestCode);
        }
    }
}
