/*
 * Lets code take the root view of any binding without knowing its layout.
 */
package binding;

import android.view.View;

/** The view-binding interface: a binding hands out the root view of the layout it bound. */
public interface ViewBinding {
    View getRoot();
}
