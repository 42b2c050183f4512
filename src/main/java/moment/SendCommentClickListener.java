/*
 * Send button handler that turns the presenter's reply draft, if any, into a sendComment call on
 * the presenter's view.
 */
package moment;

import android.view.View;

import contract.CommentViewContract;

import app.product.presenter.CommentPresenter;

public class SendCommentClickListener implements View.OnClickListener {
    public final CommentDialog owner;

    public SendCommentClickListener(CommentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 发送按钮点击事件
        CommentPresenter presenter = (CommentPresenter) owner.presenter;
        CommentViewContract view = presenter.view;
        // Nothing is sent while the presenter has no view.
        if (view != null) {
            CommentPresenter.ReplyDraft draft = presenter.draft;
            // A draft supplies the replied-to comment, its position, the comment_id and the
            // reply_comment_id; without one, position -1 and null ids make sendComment post a
            // top-level comment.
            if (draft != null) {
                ((CommentDialog) view).sendComment(draft.comment, draft.position, presenter.replyTarget, draft.target, draft.content);
            } else {
                // 发表留言
                ((CommentDialog) view).sendComment(null, -1, presenter.replyTarget, null, null);
            }
        }
    }
}
