package popup;

import android.content.Context;

/**
 * The same dialog as {@link BottomSheetDialog}, under the name the release screens use.
 */
public class PopupDialog<T> extends BottomSheetDialog<T> {
    public PopupDialog(Context context, int layoutResId) {
        super(context, layoutResId);
    }
}
