/*
 * Turns a tap on a comment row into a startReply call on the holder adapter's presenter, which is
 * cast to CommentPresenter. The item, the row's holder and the comment data are captured when the
 * listener is made. The row position is read only when tapped, so it follows inserts or removals
 * above the row.
 */
package app.feed.adapter;

import android.view.View;

import app.product.presenter.CommentPresenter;

import entity.CommentItemFactory.CommentItem;

import moment.CommentData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Starts a reply to the comment whose row was tapped.
 */
public class ReplyClickListener implements View.OnClickListener {

    /**
     * Its presenter must be a CommentPresenter, or the cast in onClick throws.
     */
    public final MomentCommentHolder adapter;
    public final BaseViewHolder holder;
    public final CommentItem item;
    public final CommentData info;

    public ReplyClickListener(MomentCommentHolder adapter, BaseViewHolder holder, CommentItem item, CommentData info) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // For a reply, the id of the comment it answers is passed together with its own id.
        // Otherwise the id takes that slot and the last argument is null. The position is read at
        // tap time.
        if (item.isReply) {
            ((CommentPresenter) adapter.presenter).startReply(item, holder.getLayoutPosition(), ((CommentData) item.parent.data).getId(), info.getId());
        } else {
            ((CommentPresenter) adapter.presenter).startReply(item, holder.getLayoutPosition(), info.getId(), null);
        }
    }
}
