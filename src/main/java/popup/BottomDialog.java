package popup;

import android.content.Context;
import android.view.View;

/**
 * The same dialog as {@link BottomSheetDialog}, under the name ProductDetailsActivity uses, which
 * also calls contentView rootView and dismissListener onDismissListener.
 */
public class BottomDialog<T> extends BottomSheetDialog<T> {
    public View rootView;
    public DismissListener onDismissListener;

    public BottomDialog(Context context, int layoutResId) {
        super(context, layoutResId);
        rootView = contentView;
    }

    @Override
    protected DismissListener listener() {
        return onDismissListener != null ? onDismissListener : dismissListener;
    }
}
