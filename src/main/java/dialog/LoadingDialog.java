/*
 * Builds a loading box in code with no layout file: a vertical LinearLayout on a rounded dark
 * background holds an indeterminate ProgressBar and a message TextView, and becomes the view of a
 * non-cancelable AlertDialog. show and dismiss check isShowing first, so repeated calls are
 * harmless. messageView is public so callers can change the text.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinning progress bar and a message under it. It cannot be cancelled
 * by back or an outside tap; the owner dismisses it when the work ends.
 */
public class LoadingDialog {
    public final AlertDialog alertDialog;
    public final TextView messageView;

    /**
     * context must be able to host a dialog (an Activity). The message starts as "加载中...".
     */
    public LoadingDialog(Context context) {
        // All sizes are given in dp and converted here. At density 2.0, padding 20 becomes 40 px
        // and the minimum width 120 becomes 240 px.
        int padding = dp(context, 20);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        contentView.setMinimumWidth(dp(context, 120));
        contentView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An ARGB colour whose alpha byte is below FF, so the box is slightly see-through.
        background.setColor(0xE6333333);
        background.setCornerRadius(dp(context, 8));
        contentView.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        contentView.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText("加载中...");
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(context, 12);
        contentView.addView(messageView, messageParams);

        alertDialog = new AlertDialog.Builder(context)
                .setView(contentView)
                .setCancelable(false)
                .create();
        // setCancelable(false) already covers the back key; this line also stops a tap outside the
        // box from closing it.
        alertDialog.setCanceledOnTouchOutside(false);
        if (alertDialog.getWindow() != null) {
            // Only the rounded box shows; the dialog frame stays transparent.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The check makes repeated show calls do nothing while the box is up.
     */
    public void show() {
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Dismissing only when showing lets callers call dismiss on every exit path, even when show
     * was never called.
     */
    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    /**
     * applyDimension returns a float that the cast truncates. 12 dp at density 2.75 is exactly 33,
     * but 20 dp at 1.33 is 26.6, which drops to 26.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
