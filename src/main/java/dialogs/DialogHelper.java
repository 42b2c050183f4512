/*
 * Builds and shows three bottom-sheet dialogs and reports their outcome through a ResultCallback:
 * a centered confirm dialog answering 1 or 0, a bottom appraisal dialog that submits a review and
 * reports 0 on success or -1 on closing, and a bottom price dialog that returns a price in cents.
 * The confirm and price builders look up their views one by one and throw a NullPointerException
 * naming the first missing view. Where a dismiss listener reports a result, any handler that has
 * already reported clears it before dismissing.
 */
package dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pay.AppHelper;
import app.pay.CollectionUtils;
import app.pay.StringUtils;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.R;

import viewbinding.PriceDialogBinding;

import productimage.DecimalInputFilter;
import input.PriceTextWatcher;

import binding.DialogBinding;

import callback.ResultCallback;

import popup.BottomSheetDialog;

/**
 * 对话框管理类
 */
public class DialogHelper {
    /**
     * Title, content and both buttons must exist in the layout; the title text is replaced only
     * when a non-empty title is given, otherwise the layout's own text stays.
     */
    public static void showConfirmDialog(Context context, String title, String content, ResultCallback<String> resultCallback) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, 2131558556);
        dialog.gravity = Gravity.CENTER;
        View rootView = dialog.contentView;
        // missingId is set to each view's id just before that view is looked up, so if, for
        // example, the content view is absent, the exception names R.id.content and the later
        // lookups are skipped.
        int missingId = 2131362031;
        TextView cancelButton = (VariedTextView) CollectionUtils.findView(rootView, 2131362031);
        if (cancelButton != null) {
            missingId = R.id.content;
            TextView contentView = (TextView) CollectionUtils.findView(rootView, R.id.content);
            if (contentView != null) {
                missingId = 2131362147;
                TextView confirmButton = (VariedTextView) CollectionUtils.findView(rootView, 2131362147);
                if (confirmButton != null) {
                    missingId = com.youth.banner.R.id.title;
                    TextView titleView = (TextView) CollectionUtils.findView(rootView, com.youth.banner.R.id.title);
                    if (titleView != null) {
                        LinearLayout linearLayout = (LinearLayout) rootView;
                        if (!StringUtils.isEmpty(title)) {
                            titleView.setText(title);
                        }
                        contentView.setText(content);
                        // Reports 0 with one empty string when the dialog is dismissed while this
                        // listener is still set; the two buttons clear it so they are not reported
                        // twice.
                        dialog.dismissListener = new BottomSheetDialog.DismissListener() {
                            @Override
                            public void dismiss() {
                                resultCallback.onResult(0, new String[]{""});
                            }
                        };
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                resultCallback.onResult(0, new String[]{""});
                                // Cleared first so the dismissal does not report 0 a second time.
                                dialog.dismissListener = null;
                                dialog.dismiss();
                            }
                        });
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                resultCallback.onResult(1, new String[]{""});
                                // Cleared first so the dismissal does not also report 0.
                                dialog.dismissListener = null;
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * 将评论结果传递给服务器
     */
    public static void showAppraisalDialog(final Context context, final String orderId, final ResultCallback<Boolean> resultCallback) {
        // An empty order id shows nothing and never calls the callback.
        if (!StringUtils.isEmpty(orderId)) {
            final BottomSheetDialog dialog = new BottomSheetDialog(context, 2131558492);
            dialog.gravity = Gravity.BOTTOM;
            // A one-element array rather than a local string, so the option listeners can change
            // it and AppraisalClickListener reads the current value; "1" is the starting choice.
            final String[] typeNames = {"1"};
            final DialogBinding bind = DialogBinding.bind(dialog.contentView);
            // 选项一（默认选中）
            ((VariedConstraintLayout) bind.optionOne).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing option one stores "1" and swaps the two highlight colours, then
                    // refreshShape redraws each layout so the new background shows.
                    typeNames[0] = "1";
                    ((VariedConstraintLayout) bind.optionOne).shape.backgroundColor = Color.parseColor("#DDF247");
                    ((VariedConstraintLayout) bind.optionOne).shape.layout.refreshShape();
                    ((VariedConstraintLayout) bind.optionTwo).shape.backgroundColor = Color.parseColor("#F3F3F3");
                    ((VariedConstraintLayout) bind.optionTwo).shape.layout.refreshShape();
                }
            });
            // 选项二
            ((VariedConstraintLayout) bind.optionTwo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Option two stores "0" and mirrors the colour swap.
                    typeNames[0] = "0";
                    ((VariedConstraintLayout) bind.optionOne).shape.backgroundColor = Color.parseColor("#F3F3F3");
                    ((VariedConstraintLayout) bind.optionOne).shape.layout.refreshShape();
                    ((VariedConstraintLayout) bind.optionTwo).shape.backgroundColor = Color.parseColor("#DDF247");
                    ((VariedConstraintLayout) bind.optionTwo).shape.layout.refreshShape();
                }
            });
            // 关闭监听
            dialog.dismissListener = new BottomSheetDialog.DismissListener() {
                @Override
                public void dismiss() {
                    // Reports -1 with true on dismissal; AppraisalCallback clears this listener
                    // after a successful submission, so a success is not also reported as -1.
                    if (resultCallback != null) {
                        resultCallback.onResult(-1, new Boolean[]{true});
                    }
                }
            };
            ((VariedTextView) bind.confirmButton).setOnClickListener(new AppraisalClickListener(orderId, typeNames, bind, resultCallback, dialog));
            dialog.show();
        }
    }

    /**
     * The price dialog needs the confirm button, price input, title and a frame layout; all four
     * are wrapped into a PriceDialogBinding.
     */
    public static void showPriceDialog(Context context, final ResultCallback<Integer> resultCallback) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, 2131558562);
        dialog.gravity = Gravity.BOTTOM;
        View rootView = dialog.contentView;
        // Same missingId pattern as the confirm dialog: the id is recorded before each lookup, so
        // the exception names the first absent view.
        int missingId = 2131362147;
        VariedTextView variedTextView = (VariedTextView) CollectionUtils.findView(rootView, 2131362147);
        if (variedTextView != null) {
            missingId = 2131362385;
            EditText editText = (EditText) CollectionUtils.findView(rootView, 2131362385);
            if (editText != null) {
                missingId = com.youth.banner.R.id.title;
                TextView textView = (TextView) CollectionUtils.findView(rootView, com.youth.banner.R.id.title);
                if (textView != null) {
                    missingId = 2131363079;
                    VariedFrameLayout variedFrameLayout = (VariedFrameLayout) CollectionUtils.findView(rootView, 2131363079);
                    if (variedFrameLayout != null) {
                        final PriceDialogBinding priceDialogBinding = new PriceDialogBinding((LinearLayout) rootView, variedTextView, editText, textView, variedFrameLayout);
                        final InputFilter[] filters = new InputFilter[1];
                        // setFilters replaces the whole filter array, so DecimalInputFilter
                        // becomes the only filter on the input.
                        filters[0] = new DecimalInputFilter();
                        ((EditText) priceDialogBinding.priceInput).setFilters(filters);
                        ((VariedTextView) priceDialogBinding.confirmButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Values below 0.01 get a toast and the dialog stays open;
                                // accepted text is parsed again, multiplied by 100 and rounded, so
                                // "0.29" gives 28.999999999999996 and rounding, not truncation,
                                // yields 29 cents.
                                if (StringUtils.parsePrice(((EditText) priceDialogBinding.priceInput).getText().toString()) >= 0.01d) {
                                    // 以分为单位回传价格
                                    resultCallback.onResult(0, new Integer[]{(int) Math.round(StringUtils.parsePrice(((EditText) priceDialogBinding.priceInput).getText().toString()) * 100.0d)});
                                    // The dialog closes only after the amount is reported.
                                    dialog.dismiss();
                                    return;
                                }
                                AppHelper.showStyledToastGlobal("设置价格错误");
                            }
                        });
                        ((EditText) priceDialogBinding.priceInput).addTextChangedListener(new PriceTextWatcher());
                        dialog.show();
                        return;
                    }
                }
            }
        }
        // Thrown only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
