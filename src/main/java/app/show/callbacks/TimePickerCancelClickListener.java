/*
 * Handles a cancel tap on the birthday picker by only writing a debug log line; no state changes.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.EditInfoActivity;

import log.Logger2;

public class TimePickerCancelClickListener implements View.OnClickListener {
    public TimePickerCancelClickListener(EditInfoActivity activity) {

    }

    @Override
    public void onClick(View v) {
        Logger2.debug("pvTime", "onCancelClickListener");
    }
}
