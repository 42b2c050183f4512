/*
 * A holder for the comment input sheet's views, filled by the caller's constructor call; it does
 * no inflation or lookup of its own.
 */
package form;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;

/**
 * Views of the comment input sheet (ProductDetailsActivity's comment dialog): the text field and
 * its send button.
 */
public class InputDialogBinding {
    /**
     * Both rootView and root are kept; getRoot() returns rootView.
     */
    public final ConstraintLayout rootView;
    public final VariedTextView sendButton;
    public final EditText input;
    public final ConstraintLayout inputContainer;
    public final ConstraintLayout root;
    public final VariedConstraintLayout inputBar;

    /**
     * Constructor arguments map to differently named fields: doneInput becomes sendButton,
     * inputMessage becomes input, inputRoot becomes inputContainer, and variedConstraintLayout3
     * becomes inputBar.
     */
    public InputDialogBinding(ConstraintLayout rootView, VariedTextView doneInput, EditText inputMessage, ConstraintLayout inputRoot, ConstraintLayout root, VariedConstraintLayout variedConstraintLayout3) {
        this.rootView = rootView;
        this.sendButton = doneInput;
        this.input = inputMessage;
        this.inputContainer = inputRoot;
        this.root = root;
        this.inputBar = variedConstraintLayout3;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
