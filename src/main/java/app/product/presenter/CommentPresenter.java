/*
 * Holds the state of a comment sheet and starts a reply. startReply records the target comment,
 * position, target and text in a ReplyDraft. When a view exists it treats it as a CommentDialog:
 * it shows the reply bar quoting the target comment's content, focuses the input and raises the
 * soft keyboard. commentItems is the list that SubItemsCallback pushes into the dialog's adapter.
 */
package app.product.presenter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import comment.CommentData;
import comment.CommentListResponse;
import contract.CommentContract;
import contract.CommentViewContract;
import entity.CommentItemFactory.CommentItem;
import moment.CommentDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter implements CommentContract {

    /**
     * The rows the dialog's adapter is reset to after more replies load.
     */
    public List<CommentItem> commentItems = new ArrayList<>();
    public CommentListResponse comments;

    public CommentViewContract view;

    public CommentPresenter(CommentViewContract view) {
        this.view = view;
    }

    public boolean hasView() {
        return view != null;
    }

    public ReplyDraft draft;
    public String replyTarget;

    public void startReply(CommentItem item, int pos, String target, String content) {
        // Each call replaces any earlier draft.
        ReplyDraft draft = new ReplyDraft();
        this.draft = draft;
        draft.comment = item;
        draft.position = pos;
        draft.target = target;
        draft.content = content;
        if (view != null) {
            String copy = ((CommentData) item.data).getContent();
            CommentDialog dialog = (CommentDialog) view;
            dialog.binding.replyLayout.setVisibility(View.VISIBLE);
            dialog.binding.replyText.setText("回复：" + copy);
            Context context = dialog.context;
            View edit = dialog.binding.editInput;
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The input must have focus for showSoftInput to take effect.
            edit.requestFocus();
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    public class ReplyDraft {
        public int position;
        public CommentItem comment;
        public String target;
        public String content;
    }
}
