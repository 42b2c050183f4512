/*
 * Gives the shared input-dialog binding the name the product page uses for its comment sheet; it
 * adds no views or behaviour.
 */
package dialogbinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;

import form.InputDialogBinding;

/** The product page's comment input sheet (dialog_comment_input) under the screen's name. */
public class CommentInputBinding extends InputDialogBinding {
    /**
     * Arguments go to InputDialogBinding unchanged and in the same order.
     */
    public CommentInputBinding(ConstraintLayout rootView, VariedTextView doneInput, EditText inputMessage,
                               ConstraintLayout inputRoot, ConstraintLayout root, VariedConstraintLayout inputBar) {
        super(rootView, doneInput, inputMessage, inputRoot, root, inputBar);
    }
}
