/*
 * Wraps the single text view of a tab, which inflate builds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.widget.VariedTextView;
import com.product.show.R;

/** View binding of a tab's text view (layout item_tab_text, root VariedTextView). */
public class ItemTabTextBinding {
    public final VariedTextView root;

    public ItemTabTextBinding(VariedTextView root) {
        this.root = root;
    }

    public static ItemTabTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the text view itself rather than parent,
        // while parent still supplies its layout params. parent must be non-null when
        // attachToParent is true.
        VariedTextView view = (VariedTextView) inflater.inflate(R.layout.item_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemTabTextBinding(view);
    }

    public VariedTextView getRoot() {
        return root;
    }
}
