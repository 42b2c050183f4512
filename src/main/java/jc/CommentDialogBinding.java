/*
 * Plain holder of the comment sheet's views, filled once through the constructor and never
 * changed, since every field is final.
 */
package jc;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;

/**
 * Views of the comment sheet (dialog_comment). The dialog and the presenter name some of them
 * twice: inputEdit = editInput (inputMessage), replyLayout = replyTag (replayView).
 */
public class CommentDialogBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView commentList;
    public final ImageView clearReplyButton;
    public final VariedTextView sendButton;
    public final VariedConstraintLayout inputLine;
    public final EditText inputEdit;
    /**
     * Not a separate constructor argument: it is assigned the inputEdit argument, so both fields
     * point at one EditText.
     */
    public final EditText editInput;
    /** The input bar, moved up above the soft keyboard. */
    public final ConstraintLayout inputLayout;
    /**
     * A separate argument from rootView; nothing here ties the two together.
     */
    public final ConstraintLayout root;
    public final VariedTextView replyText;
    public final VariedConstraintLayout replyLayout;
    /**
     * Assigned the replyLayout argument, so it and replyLayout are one view.
     */
    public final VariedConstraintLayout replyTag;
    public final VariedConstraintLayout sheetBody;

    /**
     * Takes eleven views; each alias pair receives a single argument, so the caller passes one
     * view where two fields are filled.
     */
    public CommentDialogBinding(ConstraintLayout rootView, RecyclerView commentList, ImageView clearReplyButton,
                                VariedTextView sendButton, VariedConstraintLayout inputLine, EditText inputEdit,
                                ConstraintLayout inputLayout, ConstraintLayout root, VariedTextView replyText,
                                VariedConstraintLayout replyLayout, VariedConstraintLayout sheetBody) {
        this.rootView = rootView;
        this.commentList = commentList;
        this.clearReplyButton = clearReplyButton;
        this.sendButton = sendButton;
        this.inputLine = inputLine;
        this.inputEdit = inputEdit;
        this.editInput = inputEdit;
        this.inputLayout = inputLayout;
        this.root = root;
        this.replyText = replyText;
        this.replyLayout = replyLayout;
        this.replyTag = replyLayout;
        this.sheetBody = sheetBody;
    }
}
