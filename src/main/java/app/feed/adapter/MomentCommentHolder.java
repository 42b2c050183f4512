/*
 * Renders one comment row of a moment's comment list for a node-based adapter. bind looks up six
 * required views in turn. It builds a MomentBinding only when all of them are present; otherwise
 * it throws with the missing view's resource name. It then shows the reply badge, text, author,
 * time and a load-more button, and attaches listeners that capture the current comment. bindChild
 * narrows the child data to BaseNode before handing it to the parent class.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import contract.CommentContract;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.widget_view.AdaptiveImageView;
import com.product.show.R;

import entity.CommentItemFactory.CommentItem;

import app.node.BaseNode;

import moment.CommentData;

import databinding.MomentBinding;

import app.pay.AndroidUtils;
import app.pay.CollectionUtils;

/**
 * Renders one comment row. Views are looked up and the binding is rebuilt on every bind.
 */
public class MomentCommentHolder extends PresenterHolder {

    /**
     * Null until the first complete bind, and replaced on each bind after that.
     */
    public MomentBinding binding = null;

    public MomentCommentHolder(CommentContract presenter) {
        super(presenter);
    }

    @Override
    public int getViewType() {
        // The only view type. The layout is fixed below.
        return 0;
    }

    @Override
    public int getLayoutResId() {
        // The layout resource inflated for the row. The findRequiredView calls in bind expect it
        // to contain all six views they look up.
        return 2131558527;
    }

    @Override
    public void bind(BaseViewHolder holder, Object item) {
        // A null item or null data binds nothing and leaves the row's earlier contents.
        CommentItem comment = (CommentItem) item;
        if (comment != null && comment.data != null) {
            // comment.data must be a CommentData, or this cast throws ClassCastException.
            CommentData info = (CommentData) comment.data;

            View rootItemView = holder.itemView;
            // id follows the current lookup, so the exception names the first missing view.
            int id = 2131361921;
            // The lookups run in order, and each next one runs only when the previous one returned
            // a view, so id always names the view that came back null.
            AdaptiveImageView avatarView = (AdaptiveImageView) CollectionUtils.findRequiredView(rootItemView, 2131361921);
            if (avatarView != null) {
                id = 2131362016;
                FrameLayout badgeLayout = (FrameLayout) CollectionUtils.findRequiredView(rootItemView, 2131362016);
                if (badgeLayout != null) {
                    id = R.id.content;
                    TextView contentView = (TextView) CollectionUtils.findRequiredView(rootItemView, R.id.content);
                    if (contentView != null) {
                        id = 2131362458;
                        TextView moreView = (TextView) CollectionUtils.findRequiredView(rootItemView, 2131362458);
                        if (moreView != null) {
                            id = 2131362591;
                            TextView nameView = (TextView) CollectionUtils.findRequiredView(rootItemView, 2131362591);
                            if (nameView != null) {
                                id = com.youth.banner.R.id.time;
                                TextView timeView = (TextView) CollectionUtils.findRequiredView(rootItemView, com.youth.banner.R.id.time);
                                if (timeView != null) {
                                    // binding is replaced on every bind and holds only the most
                                    // recently bound row.
                                    binding = new MomentBinding((ConstraintLayout) rootItemView, avatarView, badgeLayout,
                                            contentView, moreView, nameView, timeView, 0);

                                    // Both branches set visibility, because row views are reused.
                                    if (comment.isReply) {
                                        binding.badgeLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        binding.badgeLayout.setVisibility(View.GONE);
                                    }

                                    binding.contentView.setText(info.getContent());
                                    // getUser must return a user here, or the nickname and avatar
                                    // lines throw NullPointerException.
                                    binding.nicknameView.setText(info.getUser().getNickname());
                                    binding.image.loadImage(info.getUser().getAvatar());
                                    // getCreatedAt is multiplied by 1000 for the formatter, e.g.
                                    // 90 becomes 90000. The leading " · " separates the time from
                                    // the text before it.
                                    binding.timeView.setText( " · " + AndroidUtils.formatRelativeDate(info.getCreatedAt() * 1000L));

                                    // Clearing the listener in the else branch keeps a reused row
                                    // from running an earlier comment's action.
                                    if (comment.nextPage) {
                                        binding.actionButton.setVisibility(View.VISIBLE);
                                        // The listener holds this comment, so a tap acts on the
                                        // comment most recently bound to the row.
                                        binding.actionButton.setOnClickListener(new LoadMoreCommentClickListener(this, comment));
                                    }else {
                                        binding.actionButton.setVisibility(View.GONE);
                                        binding.actionButton.setOnClickListener(null);
                                    }

                                    // A new listener captures this comment and holder on every
                                    // bind.
                                    holder.itemView.setOnClickListener(new ReplyClickListener(this, holder, comment, info));
                                    // Returning here skips the missing-view failure below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup came back null. getResourceName turns that view's id into
            // its resource name for the exception message.
            String resourceName = rootItemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void bindChild(BaseViewHolder holder, View sub, Object data, int index) {
        // data must be a BaseNode, or the cast throws ClassCastException.
        super.bindChild(holder, sub, (BaseNode) data, index);
    }
}
