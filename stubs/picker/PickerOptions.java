// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure.PickerOptions),
// under the package the app imports: only the options EditInfoPickerClickListener sets.
package picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

/** Settings of a picker popup (popup.TimePickerPopup). */
public class PickerOptions {
    /** buildType 2: a time (date) picker. */
    public static final int TYPE_PICKER_TIME = 2;

    /** Receives the chosen date when the confirm button is pressed. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public final int buildType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Gets to customise the layout; nothing is asked of it here. */
    public Object customListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Shown in a Dialog (true) or added over decorView (false). */
    public boolean isDialog;
    public View.OnClickListener cancelListener;
    /**
     * These wheel settings and type are not read by popup.TimePickerPopup, which shows the
     * platform DatePicker instead of Android-PickerView's wheels.
     */
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    /** Where a non-dialog picker is added; the activity's decor view by default. */
    public ViewGroup decorView;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
