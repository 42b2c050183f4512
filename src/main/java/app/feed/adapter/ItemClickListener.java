package app.feed.adapter;

import android.view.View;

import app.product.presenter.CommentPresenter;

import entity.CommentItemFactory.CommentItem;

import moment.CommentData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Starts a reply to the comment whose row was tapped.
 */
public class ItemClickListener implements View.OnClickListener {

    public final MomentHolder adapter;
    public final BaseViewHolder holder;
    public final CommentItem item;
    public final CommentData info;

    public ItemClickListener(MomentHolder adapter, BaseViewHolder holder, CommentItem item, CommentData info) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        int oldPos = holder.getOldPosition();
        int pos = holder.getLayoutPosition();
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
