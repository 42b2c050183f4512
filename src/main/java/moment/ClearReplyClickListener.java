/*
 * Click handler that drops the presenter's reply draft and hides the reply tag, so the next send
 * posts a top-level comment instead of a reply.
 */
package moment;

import android.view.View;

import app.product.presenter.CommentPresenter;

// 标签状态点击事件
public class ClearReplyClickListener implements View.OnClickListener {
    public final CommentDialog owner;

    public ClearReplyClickListener(CommentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 清除回复草稿,隐藏回复标签
        CommentPresenter presenter = (CommentPresenter) owner.presenter;
        presenter.draft = null;
        owner.binding.replyTag.setVisibility(View.GONE);
    }
}
