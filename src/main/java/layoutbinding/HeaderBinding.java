/*
 * Gives the title include's bound views the HeaderBinding type by re-wrapping the ItemBinding that
 * bindHeader produces.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.VariedTextView;

/** The title include (actionRootView) under the name RefundControlActivity uses. */
public class HeaderBinding extends ItemBinding {

    public HeaderBinding(ConstraintLayout rootView, TextView titleView, ImageView iconView, VariedTextView labelView) {
        super(rootView, titleView, iconView, labelView);
    }

    public static HeaderBinding bind(View rootView) {
        // Each slot is cast back to its view type: the root from primary, the title from active,
        // the icon from secondary and the label from extra.
        ItemBinding item = bindHeader(rootView);
        return new HeaderBinding((ConstraintLayout) item.primary, (TextView) item.active,
                (ImageView) item.secondary, (VariedTextView) item.extra);
    }
}
