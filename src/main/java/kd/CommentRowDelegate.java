/*
 * Binds a comment or reply row from a CommentReplyHolder whose data is a MessageItem. convert
 * looks up six views, wraps them in an ItemCommentBinding, and shows the indent, text, author,
 * avatar and relative time. A "more" control, shown only when the holder asks for it, sends a
 * request for further replies and passes the result to MoreRepliesCallback together with the
 * presenter and the holder. Tapping the row hands the holder, its layout position and the comment
 * ids to the presenter's startReply. Both listeners cast the contract to ProductDetailsPresenter,
 * so it must be one.
 */
package kd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import contract.ProductDetailContract;
import app.product.presenter.ProductDetailsPresenter;
import app.product.presenter.MoreRepliesCallback;
import client.HttpClient;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import app.pay.AndroidUtils;
import app.http.HttpRequestBuilder;
import ec.CommentReplyFactory;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import ic.MessageItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.widget_view.AdaptiveImageView;
import com.product.show.R;
import hd.BaseRowDelegate;

import java.util.HashMap;

import jc.ItemCommentBinding;

public class CommentRowDelegate extends BaseRowDelegate {
    public CommentRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    /**
     * Stays null until a row with data is bound. After that it is replaced on every convert and
     * refers only to the latest row.
     */
    public ItemCommentBinding binding = null;

    @Override
    public int getItemType() {
        return CommentReplyFactory.COMMENT;
    }


    @Override
    public void onChildClick(BaseViewHolder holder, View view, Object data, int position) {
        // data is cast to MultiItemEntity before it is passed on, so data of any other type fails
        // here.
        super.onChildClick(holder, view, (MultiItemEntity) data, position);
    }

    /**
     * Overrides convert directly. The item must be a CommentReplyHolder, or the cast below fails.
     */
    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        CommentReplyFactory.CommentReplyHolder reply = (CommentReplyFactory.CommentReplyHolder) item;

        // If the holder or its data is null, convert returns early: no view is looked up, nothing
        // is thrown, and the row keeps its previous contents.
        if (reply != null && reply.data != null) {
            MessageItem message = (MessageItem) reply.data;

            View rootItemView = holder.itemView;
            // missingId follows the lookup in progress, so the exception at the end names the view
            // that was not found.
            int missingId = 2131361921;
            AdaptiveImageView avatarView = (AdaptiveImageView) CollectionUtils.findChildViewById(rootItemView, 2131361921);
            if (avatarView != null) {
                missingId = 2131362016;
                FrameLayout replyLayout = (FrameLayout) CollectionUtils.findChildViewById(rootItemView, 2131362016);
                if (replyLayout != null) {
                    missingId = R.id.content;
                    TextView contentView = (TextView) CollectionUtils.findChildViewById(rootItemView, R.id.content);
                    if (contentView != null) {
                        missingId = 2131362458;
                        TextView moreView = (TextView) CollectionUtils.findChildViewById(rootItemView, 2131362458);
                        if (moreView != null) {
                            missingId = 2131362591;
                            TextView nameView = (TextView) CollectionUtils.findChildViewById(rootItemView, 2131362591);
                            if (nameView != null) {
                                missingId = com.youth.banner.R.id.time;
                                TextView timeView = (TextView) CollectionUtils.findChildViewById(rootItemView,
                                        com.youth.banner.R.id.time);
                                if (timeView != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    binding = new ItemCommentBinding((ConstraintLayout) rootItemView, avatarView,
                                            replyLayout, contentView, moreView, nameView, timeView, 1);

                                    // Visibility is set in both branches because row views are
                                    // recycled. Without that, a view reused from a reply would
                                    // stay indented.
                                    if (reply.isReply) {
                                        binding.replyIndent.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.replyIndent.setVisibility(View.GONE);
                                    }

                                    binding.content.setText(message.getTitle());
                                    // message.getUser() is read twice without a check, so it must
                                    // be non-null.
                                    binding.userName.setText(message.getUser().getNickname());
                                    binding.avatar.setUrl(message.getUser().getAvatar());
                                    // Multiplying by the long literal keeps the product in long
                                    // arithmetic. For example, 3,000,000 becomes 3,000,000,000
                                    // instead of wrapping past the int maximum.
                                    binding.time.setText(" · " + AndroidUtils.formatRelativeDate(message.getTime() * 1000L));

                                    if (reply.showMore) {
                                        binding.showMore.setVisibility(View.VISIBLE);
                                        binding.showMore.setOnClickListener(v -> {
                                            ProductDetailsPresenter presenter = (ProductDetailsPresenter) CommentRowDelegate.this.contract;
                                            // The request is sent only when the holder has a
                                            // non-blank commentId; otherwise the tap does nothing.
                                            if (reply != null && !StringUtils.isBlank(reply.commentId)) {
                                                HashMap<String, String> params = new HashMap<>();
                                                // page_info is added only while the presenter's
                                                // messagePage is set; without it, the request
                                                // carries no parameters.
                                                if (presenter.messagePage != null && !StringUtils.isBlank(reply.commentId)) {
                                                    String commentId = reply.commentId;
                                                    params.put("page_info", commentId == null ? "" : commentId);
                                                }
                                                HttpRequestBuilder request = HttpClient.newRequest();
                                                request.url = "https://api.market.example/api/getMoreComment";
                                                request.addParams(params);
                                                // enqueue sends the call asynchronously. The
                                                // callback receives the presenter and this holder.
                                                request.build().enqueue(new MoreRepliesCallback(presenter, reply));
                                            }
                                        });
                                    } else {
                                        // The listener is cleared as well as hidden, so a recycled
                                        // view cannot send a request for a holder it no longer
                                        // shows.
                                        binding.showMore.setVisibility(View.GONE);
                                        binding.showMore.setOnClickListener(null);
                                    }
                                    // This replaces any listener left from the view's previous
                                    // holder.
                                    holder.itemView.setOnClickListener(v -> {

                                        int position = holder.getOldPosition();
                                        int size = holder.getLayoutPosition();
                                        ProductDetailsPresenter presenter = (ProductDetailsPresenter) CommentRowDelegate.this.contract;
                                        // For a reply, the thread's comment id and then the
                                        // reply's own id are passed. For a top-level comment, its
                                        // id takes that slot and null follows it.
                                        if (reply.isReply) {
                                            // holder.getLayoutPosition() is read at click time, so
                                            // it reflects where the row sits at that moment, even
                                            // if items have moved since binding.
                                            presenter.startReply(reply, holder.getLayoutPosition(), reply.parentCommentId, message.getCommentId());
                                        } else {
                                            presenter.startReply(reply, holder.getLayoutPosition(), message.getCommentId(), null);
                                        }

                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed.
            String resourceName = rootItemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558738;
    }
}
