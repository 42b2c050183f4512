// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view.TimePickerView),
// under the package the app imports: an android DatePicker with 取消/确定 buttons.
package popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

import picker.PickerOptions;

/** Date picker: confirm reports the chosen day to options.timeSelectListener and closes. */
public class TimePickerPopup extends BasePickerPopup {
    public final DatePicker datePicker;
    public final Button cancelButton;
    public final Button confirmButton;

    public TimePickerPopup(PickerOptions options) {
        super(options);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(options.context);
        cancelButton.setText("取消");
        confirmButton = new Button(options.context);
        confirmButton.setText("确定");
        View space = new View(options.context);
        bar.addView(cancelButton);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirmButton);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        datePicker = new DatePicker(options.context);
        // The latest selectable day is fixed to today here rather than taken from the options,
        // where Android-PickerView reads its start and end dates.
        datePicker.setMaxDate(System.currentTimeMillis());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        contentContainer.addView(datePicker, params);

        cancelButton.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(getDate(), v);
            }
            dismiss();
        });
    }

    /** The picked day, at midnight local time. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Only year, month and day are read, so the time of day is always midnight even where the
        // options' type flags ask for hours, minutes or seconds.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    /** Preselects a day. */
    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }
}
