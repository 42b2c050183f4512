/*
 * Stand-in for com.yzq.zxinglibrary.android.CaptureActivity of the yzq zxing library
 * (com.github.yuzhiqiang1993:zxing, not on Maven Central), the camera barcode scanner. There is no
 * camera here: the screen only waits for a decoded code. handleDecode(Result) is where the real
 * scanner hands over what zxing decoded from a camera frame; it returns the text as
 * RESULT_OK with extra Constant.CODED_CONTENT, as the library does. Back cancels.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将条码放入框内，即可自动扫描");
        setContentView(hint);
    }

    /** A code was decoded: returns its text to the caller and closes. */
    public void handleDecode(Result rawResult) {
        Intent data = new Intent();
        data.putExtra(Constant.CODED_CONTENT, rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
