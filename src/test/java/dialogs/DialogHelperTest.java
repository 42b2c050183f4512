/*
 * Tests the confirm and price dialogs the way screens use them: each call shows a dialog and
 * reports back through a ResultCallback. The recorder callbacks share the codes and values lists,
 * so a test clears codes between dialogs before checking the next report. The confirm dialog
 * reports 1 for done and 0 for any other way of closing, and only after the main looper has run.
 * The price dialog filters input as it is typed and reports cents with code 0 at once when done is
 * tapped.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.product.show.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

/**
 * The confirm and price dialogs as screens open them, driven by taps and typing.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    /**
     * A plain activity built with setup() gives the dialogs a window to show in.
     */
    Activity activity;
    final List<Integer> codes = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Keeps only the first result of each report, so every report checked here is expected to
     * carry at least one value.
     */
    private <T> ResultCallback<T> recorder() {
        return new ResultCallback<T>() {
            @Override
            public void onResult(int code, T... results) {
                codes.add(code);
                values.add(results[0]);
            }
        };
    }

    /**
     * The latest dialog is the one just shown, and it must already be showing when its views are
     * looked up.
     */
    private Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmReportsOneAndCancelZero() {
        DialogHelper.showConfirmDialog(activity, "提示", "确定删除吗？", recorder());
        Dialog dialog = shown();
        dialog.findViewById(R.id.done).performClick();
        // The confirm result is delivered only after the main looper runs, so the idle comes
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(1), codes);

        codes.clear();
        DialogHelper.showConfirmDialog(activity, "", "确定删除吗？", recorder());
        dialog = shown();
        dialog.findViewById(R.id.clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(0), codes);

        // Back key / tap outside: any other dismissal reports 0 too.
        codes.clear();
        DialogHelper.showConfirmDialog(activity, "", "确定删除吗？", recorder());
        shown().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), codes);
    }

    /**
     * Appends one character at a time, as a keyboard would, so the input's filtering sees each
     * keystroke on its own.
     */
    private void type(EditText edit, String keys) {
        for (char c : keys.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    @Test
    public void priceTypedInYuanComesBackInCents() {
        DialogHelper.showPriceDialog(activity, recorder());
        Dialog dialog = shown();
        type(dialog.findViewById(R.id.inputPrice), "12.5");
        dialog.findViewById(R.id.done).performClick();
        assertEquals(List.of(0), codes);
        // 12.5 yuan comes back as 1250 cents, reported straight from the tap without idling the
        // looper.
        assertEquals(1250, values.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void priceRefusesAThirdDecimalAndZero() {
        DialogHelper.showPriceDialog(activity, recorder());
        Dialog dialog = shown();
        EditText price = dialog.findViewById(R.id.inputPrice);
        // The 5 would be a third decimal, so it is refused and 12.34 stays.
        type(price, "12.345");
        assertEquals("12.34", price.getText().toString());
        // A second dot and a leading dot are refused as well.
        type(price, ".");
        assertEquals("12.34", price.getText().toString());

        price.setText("");
        // A price of 0 is below one cent and is refused on done.
        type(price, "0");
        dialog.findViewById(R.id.done).performClick();
        // Below one cent: the dialog stays open and reports nothing.
        assertEquals(List.of(), codes);
        assertEquals(true, dialog.isShowing());

        // .05 is appended to the 0 already there, so the field holds 0.05, which is reported as 5
        // cents.
        type(price, ".05");
        dialog.findViewById(R.id.done).performClick();
        assertEquals(List.of(0), codes);
        assertEquals(5, values.get(0));
    }

    @Test
    public void priceEditedInsideTheTextKeepsTwoDecimals() {
        DialogHelper.showPriceDialog(activity, recorder());
        EditText price = shown().findViewById(R.id.inputPrice);
        type(price, "12.34");
        // A digit typed right after the dot would be a third decimal.
        price.getText().insert(3, "5");
        // Index 3 is just after the dot in 12.34, so inserting there would give 12.534 with three
        // decimals, and the insertion is refused.
        assertEquals("12.34", price.getText().toString());
        // A digit typed over selected digits replaces them.
        price.getText().replace(0, 2, "5");
        // Replacing 12 with 5 keeps two decimals, so 5.34 is accepted.
        assertEquals("5.34", price.getText().toString());
    }
}
