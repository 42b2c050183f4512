/*
 * Opens a birthday date picker when the birthday row is tapped. It configures PickerOptions with
 * confirm, cancel and custom-layout listeners and builds a TimePickerPopup, which it stores in the
 * activity's timePicker field. The popup is restyled to sit at the bottom of the screen. It is
 * then shown either as a dialog or by attaching its root view to the decor view.
 */
package app.show.callbacks;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.product.show.R;
import com.product.show.ui.activity.EditInfoActivity;

import picker.PickerOptions;
import popup.BasePickerPopup;
import popup.TimePickerPopup;

public class EditInfoPickerClickListener implements View.OnClickListener {
    public final EditInfoDataCallback owner;

    public EditInfoPickerClickListener(final EditInfoDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EditInfoActivity activity = owner.activity;

        TimePickerConfirmClickListener confirmListener = new TimePickerConfirmClickListener(activity);
        // Each tap builds a new popup and replaces the activity's previous timePicker.
        PickerOptions pvTime = new PickerOptions(2);
        pvTime.context = activity;
        pvTime.timeSelectListener = confirmListener;
        pvTime.customListener = new EditInfoBinding(activity);
        // year, month and day only
        pvTime.type = new boolean[]{true, true, true, false, false, false};
        // The show step at the end branches on the popup's options.isDialog flag.
        pvTime.isDialog = true;
        pvTime.cancelListener = new TimePickerCancelClickListener(activity);
        // Five rows are visible, with line spacing doubled.
        pvTime.itemsVisibleCount = 5;
        pvTime.lineSpacingMultiplier = 2.0F;
        pvTime.alphaGradient = true;
        Dialog mDialogBirthdayPickerView = (activity.timePicker = new TimePickerPopup(pvTime)).dialog;

        // When the popup has no dialog, the layout and window styling are skipped, and in dialog
        // mode the show step then finds nothing to show.
        if (mDialogBirthdayPickerView != null) {

            // The content fills the width, wraps its height and sits at the bottom with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            activity.timePicker.contentContainer.setLayoutParams(params);

            Window dialogWindow = mDialogBirthdayPickerView.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // The dim amount ranges from 0, meaning no dimming, to 1, meaning fully dark. A
                // value of 0.3 lightly darkens what is behind the picker.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        BasePickerPopup mPvTime = owner.activity.timePicker;
        if (mPvTime.options.isDialog) {
            Dialog pickerDialog = mPvTime.dialog;
            if (pickerDialog != null) {
                pickerDialog.show();
            }
        } else if (!mPvTime.isShowing()) {
            mPvTime.showing = true;
            ViewGroup rootView = mPvTime.rootView;
            mPvTime.options.decorView.addView(rootView);
            mPvTime.contentContainer.startAnimation(mPvTime.inAnimation);
            mPvTime.rootView.requestFocus();
        }
    }
}
