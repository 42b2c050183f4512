package xa;

import android.content.Context;

/**
 * The same dialog as {@link popup.BottomSheetDialog}, under the name CommentDialog uses.
 */
public class BottomSheetDialog<T> extends popup.BottomSheetDialog<T> {
    public BottomSheetDialog(Context context, int layoutResId) {
        super(context, layoutResId);
    }
}
