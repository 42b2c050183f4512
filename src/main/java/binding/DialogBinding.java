/*
 * Holds the views of the appraisal dialog once they have been found by id. bind looks them up in a
 * fixed order and returns a binding only when all four are present.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.R;

/**
 * Views of the appraisal sheet (dialog_appraisal): the two options, the comment and the submit
 * button.
 */
public final class DialogBinding {
    public final View rootView;
    public final VariedConstraintLayout optionOne;
    public final VariedConstraintLayout optionTwo;
    public final EditText commentInput;
    public final VariedTextView confirmButton;

    public DialogBinding(View rootView, VariedConstraintLayout optionOne, VariedConstraintLayout optionTwo, EditText commentInput, VariedTextView confirmButton) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.commentInput = commentInput;
        this.confirmButton = confirmButton;
    }

    /**
     * Throws NullPointerException naming the first view missing from rootView.
     */
    public static DialogBinding bind(View rootView) {
        // id always holds the view being looked up, so after a failed lookup it still names that
        // view for the error message below.
        int id = R.id.options1;
        // findViewById searches rootView and all its descendants, so these views may sit at any
        // depth of the layout.
        VariedConstraintLayout optionOne = rootView.findViewById(id);
        if (optionOne != null) {
            id = R.id.options2;
            VariedConstraintLayout optionTwo = rootView.findViewById(id);
            if (optionTwo != null) {
                id = R.id.inputContent;
                EditText commentInput = rootView.findViewById(id);
                if (commentInput != null) {
                    id = R.id.done;
                    VariedTextView confirmButton = rootView.findViewById(id);
                    if (confirmButton != null) {
                        return new DialogBinding(rootView, optionOne, optionTwo, commentInput, confirmButton);
                    }
                }
            }
        }
        // Reached only when one lookup returned null; for example, a missing inputContent leaves
        // id at R.id.inputContent, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
