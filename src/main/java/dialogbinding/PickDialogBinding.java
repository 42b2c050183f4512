/*
 * Binds both the label and the topic pick dialogs with one class. The two constructors differ only
 * in the picker's type, and both also hand all four views to FragmentStore.
 */
package dialogbinding;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.LabelPickView;
import com.product.show.widget_view.TopicPickView;

import app.fragment.FragmentStore;

/**
 * The label / topic pick dialog (dialog_pick_label, dialog_pick_topic): the close button and the
 * picker, which the load callbacks fill through {@link FragmentStore#secondary}.
 */
public class PickDialogBinding extends FragmentStore {
    public final VariedTextView close;
    /**
     * Typed as Object so it can hold either picker; callers check or cast it to LabelPickView or
     * TopicPickView.
     */
    public final Object picker;

    public PickDialogBinding(VariedConstraintLayout root, VariedTextView close, LabelPickView picker,
                             VariedConstraintLayout layout) {
        super(root, close, picker, layout);
        this.close = close;
        this.picker = picker;
    }

    public PickDialogBinding(VariedConstraintLayout root, VariedTextView close, TopicPickView picker,
                             VariedConstraintLayout layout) {
        super(root, close, picker, layout);
        this.close = close;
        this.picker = picker;
    }
}
