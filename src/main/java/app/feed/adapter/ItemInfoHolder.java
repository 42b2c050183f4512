/*
 * Comment row holder. The constructor looks up five required child views and wraps them in
 * ItemInfoBinding. bind fills the avatar, nickname, content and relative time from a
 * CommentPage.Comment. A missing view makes construction throw NullPointerException, so a broken
 * layout fails when the holder is created rather than when it binds.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pay.AndroidUtils;
import app.pay.CollectionUtils;

import com.product.show.widget_view.AdaptiveImageView;
import com.yalantis.ucrop.R;

import viewbinding.ItemInfoBinding;

import app.market.CommentPage;

public class ItemInfoHolder extends BaseHolder {

    public ItemInfoBinding binding;

    public ItemInfoHolder(View itemView) {
        super(itemView);

        // id tracks the view being looked up and is advanced before each lookup, so when the chain
        // falls through it still names the first view that was missing.
        int id = 2131361921;
        AdaptiveImageView imageView = (AdaptiveImageView) CollectionUtils.findRequiredView(itemView, 2131361921);
        if (imageView != null) {
            id = R.id.content;
            TextView contentView = (TextView) CollectionUtils.findRequiredView(itemView, R.id.content);
            if (contentView != null) {
                id = 2131362591;
                TextView nicknameView = (TextView) CollectionUtils.findRequiredView(itemView, 2131362591);
                if (nicknameView != null) {
                    id = 2131362753;
                    TextView extraView = (TextView) CollectionUtils.findRequiredView(itemView, 2131362753);
                    if (extraView != null) {
                        id = 2131362976;
                        TextView timeView = (TextView) CollectionUtils.findRequiredView(itemView, 2131362976);
                        if (timeView != null) {
                            binding = new ItemInfoBinding(
                                    (ConstraintLayout) itemView,
                                    imageView,
                                    contentView,
                                    nicknameView,
                                    extraView,
                                    timeView
                            );
                            // Returning here skips the throw below; the throw is reached only when
                            // some lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(Object data, Object param, int payload) {
        CommentPage.Comment comment = (CommentPage.Comment) data;
        binding.imageView.loadImage(comment.getAvatar());
        binding.nicknameView.setText(comment.getNickname());
        binding.contentView.setText(comment.getContent());
        // createdAt is multiplied by 1000L, treating it as seconds and converting to milliseconds,
        // and the long literal makes the multiplication run in long. For example, 1,700,000,000
        // seconds becomes 1,700,000,000,000 ms.
        binding.timeView.setText(AndroidUtils.formatRelativeDate(comment.getCreatedAt()*1000L));
    }
}
