/*
 * Keeps the views of the negotiation message screen as final fields, filled once by the
 * constructor. The title bar comes as a nested binding, and getRoot returns the outer
 * ConstraintLayout.
 */
package refundbinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;

import binding.ViewBinding;
import titlebinding.TitleLayoutBinding;

/**
 * View binding of activity_negotiation_message (NegotiationMessageActivity): the message input, the
 * image grid and the send button.
 */
public final class NegotiationMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TitleLayoutBinding titleBinding;
    public final EditText contentInput;
    public final VariedFrameLayout inputFrame;
    public final RecyclerView imageList;
    public final CardView imageCard;
    public final VariedTextView sendButton;
    public final TextView labelView;
    public final TextView tipView;

    /**
     * The arguments are positional, and labelView and tipView are both TextViews, so swapping them
     * compiles silently and binds the wrong views. Callers must keep this exact order.
     */
    public NegotiationMessageBinding(ConstraintLayout root, TitleLayoutBinding titleBinding, EditText contentInput,
                                     VariedFrameLayout inputFrame, RecyclerView imageList, CardView imageCard,
                                     VariedTextView sendButton, TextView labelView, TextView tipView) {
        this.root = root;
        this.titleBinding = titleBinding;
        this.contentInput = contentInput;
        this.inputFrame = inputFrame;
        this.imageList = imageList;
        this.imageCard = imageCard;
        this.sendButton = sendButton;
        this.labelView = labelView;
        this.tipView = tipView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor.
        return root;
    }
}
