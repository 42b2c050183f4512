/*
 * Rewrites the field's text after each change into a normalised amount, and replaces the text only
 * when the result differs.
 */
package input;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Keeps a price field a valid amount in yuan: a leading dot becomes "0.", leading zeros before
 * another digit are dropped ("05" → "5"), and anything past two decimals is cut off (text set in
 * one piece passes the field's DecimalInputFilter unchecked).
 */
public class PriceTextWatcher implements TextWatcher {
    /** True while this watcher edits the text, so its own change is not handled again. */
    private boolean editing;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The replace below fires this method again; the flag makes that nested call return at
        // once.
        if (editing) {
            return;
        }
        String text = editable.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Zeros stop being dropped before a dot or when one character is left: "007.5" becomes
        // "07.5" and then "7.5", while "0.5" and "0" stay as they are.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // More than two digits after the dot are cut: "1.234" has its dot at 1 and length 5, so 3
        // decimals, and substring(0, 4) gives "1.23".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            editing = true;
            // Filters are lifted for the fix, which only ever shortens or completes the amount.
            InputFilter[] filters = editable.getFilters();
            editable.setFilters(new InputFilter[0]);
            editable.replace(0, editable.length(), fixed);
            // The original filters are put back once the fixed text is in.
            editable.setFilters(filters);
            editing = false;
        }
    }
}
