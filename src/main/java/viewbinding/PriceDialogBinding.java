/*
 * Holds the views of the price input sheet. Unlike ItemInfoBinding, it does not implement
 * ViewBinding, and getRoot returns the LinearLayout type itself.
 */
package viewbinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;

/**
 * Views of the price sheet (dialog_price_input), bound by DialogHelper.showPriceDialog.
 */
public final class PriceDialogBinding {
    public final LinearLayout rootView;
    public final VariedTextView confirmButton;
    public final EditText priceInput;
    public final TextView title;
    public final VariedFrameLayout inputLayout;

    /**
     * The order is root, done button, price field, title, frame; done is stored as confirmButton
     * and variedFrameLayout as inputLayout.
     */
    public PriceDialogBinding(LinearLayout rootView, VariedTextView done, EditText inputPrice, TextView title, VariedFrameLayout variedFrameLayout) {
        this.rootView = rootView;
        this.confirmButton = done;
        this.priceInput = inputPrice;
        this.title = title;
        this.inputLayout = variedFrameLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
