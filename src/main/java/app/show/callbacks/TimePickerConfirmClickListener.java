/*
 * Writes the date confirmed in the birthday picker into EditInfoActivity's editInfo and redraws
 * the form.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.EditInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import picker.PickerOptions;

/**
 * The birthday picker's confirm: the picked day becomes the form's birthday (yyyy-MM-dd, as
 * UserInfo carries it) and is shown.
 */
public class TimePickerConfirmClickListener implements PickerOptions.OnTimeSelectListener {
    public final EditInfoActivity activity;

    public TimePickerConfirmClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Locale.US keeps the digits Western whatever the device language. The formatter uses the
        // device's default time zone.
        activity.editInfo.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        // The redraw comes after the field is set, so the new birthday is what shows.
        activity.refreshViews();
    }
}
