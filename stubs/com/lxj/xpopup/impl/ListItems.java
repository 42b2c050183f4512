// Stand-in for XPopup (not served by Maven Central): the item list the list popups show (the
// library's RecyclerView of _xpopup_adapter_text rows), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListItems {
    private ListItems() {
    }

    /**
     * A white rounded column: an optional title, then one row per entry (icon left of the text
     * when iconIds has one for it); the checked row is bold. A tap tells the listener the row's
     * position and text, then runs afterSelect.
     */
    static LinearLayout build(Context context, CharSequence title, String[] data, int[] iconIds,
                              int gravity, int checkedPosition, OnSelectListener listener,
                              Runnable afterSelect) {
        // The rows sit in a plain LinearLayout that never scrolls, so entries below the screen's
        // edge can't be reached, unlike XPopup's RecyclerView.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        list.setBackground(background);
        if (title != null && title.length() > 0) {
            TextView titleView = row(context, title, Gravity.CENTER);
            titleView.setTextColor(Color.GRAY);
            list.addView(titleView);
        }
        String[] items = data == null ? new String[0] : data;
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            final String text = items[i];
            TextView item = row(context, text, gravity);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(dp(context, 8));
            }
            if (i == checkedPosition) {
                item.getPaint().setFakeBoldText(true);
            }
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, text);
                }
                // The popup is always dismissed after a pick here, with no setting to keep it
                // open.
                afterSelect.run();
            });
            list.addView(item);
        }
        return list;
    }

    private static TextView row(Context context, CharSequence text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.BLACK);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = dp(context, 14);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setMinWidth(dp(context, 120));
        return view;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
