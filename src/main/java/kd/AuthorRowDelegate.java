/*
 * Fills the author row of a list of CommentReplyHolder items. bind looks up 13 views under the
 * row's root and wraps them in an ItemAuthorBinding kept in a field. It then writes the holder's
 * UserInfo, cover image and social counts into those views. Each lookup runs only after the
 * previous one found its view, and the id being searched for is kept so that a failed lookup ends
 * in a NullPointerException naming that view. Avatar, nickname and avatar frame share one click
 * listener, which resolves a route built from the user's uid through Router and calls go() on it.
 */
package kd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import contract.ProductDetailContract;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.AdaptiveImageView;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import ec.CommentReplyFactory;
import app.market.UserInfo;
import hd.BaseRowDelegate;
import jc.ItemAuthorBinding;
import app.router.Router;
import productimage.ImageLoader;

public class AuthorRowDelegate extends BaseRowDelegate {
    public AuthorRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    @Override
    public int getItemType() {
        return CommentReplyFactory.AUTHOR;
    }


    /**
     * Replaced on every bind, so it always refers to the row bound most recently, not to any
     * particular row.
     */
    public ItemAuthorBinding binding;

    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder item) {
        View rootItemView = holder.itemView;
        // missingId is set before each lookup, so it always holds the id being searched for. For
        // example, if the first two lookups succeed and the third returns null, the exception at
        // the end names the third view's resource.
        int missingId = 2131361921;
        AdaptiveImageView avatarView = (AdaptiveImageView) CollectionUtils.findChildViewById(rootItemView, 2131361921);
        if (avatarView != null) {
            missingId = 2131361926;
            AdaptiveImageView coverView = (AdaptiveImageView) CollectionUtils.findChildViewById(rootItemView, 2131361926);
            if (coverView != null) {
                missingId = 2131362350;
                ImageView iconView = (ImageView) CollectionUtils.findChildViewById(rootItemView, 2131362350);
                if (iconView != null) {
                    missingId = 2131362394;
                    VariedFrameLayout avatarFrame = (VariedFrameLayout) CollectionUtils.findChildViewById(rootItemView, 2131362394);
                    if (avatarFrame != null) {
                        missingId = 2131362591;
                        VariedTextView nameView = (VariedTextView) CollectionUtils.findChildViewById(rootItemView, 2131362591);
                        if (nameView != null) {
                            missingId = 2131362726;
                            RoundImageView firstImage = (RoundImageView) CollectionUtils.findChildViewById(rootItemView, 2131362726);
                            if (firstImage != null) {
                                missingId = 2131362727;
                                RoundImageView secondImage = (RoundImageView) CollectionUtils.findChildViewById(rootItemView, 2131362727);
                                if (secondImage != null) {
                                    missingId = 2131362728;
                                    RoundImageView thirdImage = (RoundImageView) CollectionUtils.findChildViewById(rootItemView, 2131362728);
                                    if (thirdImage != null) {
                                        missingId = 2131362729;
                                        Group contactGroup = (Group) CollectionUtils.findChildViewById(rootItemView, 2131362729);
                                        if (contactGroup != null) {
                                            missingId = 2131362848;
                                            TextView signatureView = (TextView) CollectionUtils.findChildViewById(rootItemView, 2131362848);
                                            if (signatureView != null) {
                                                missingId = 2131363071;
                                                VariedTextView statsView = (VariedTextView) CollectionUtils.findChildViewById(rootItemView,
                                                        2131363071);
                                                if (statsView != null) {
                                                    missingId = 2131363073;
                                                    VariedConstraintLayout firstLayout = (VariedConstraintLayout) CollectionUtils.findChildViewById(rootItemView,
                                                            2131363073);
                                                    if (firstLayout != null) {
                                                        missingId = 2131363088;
                                                        VariedConstraintLayout secondLayout = (VariedConstraintLayout) CollectionUtils.findChildViewById(rootItemView,
                                                                2131363088);
                                                        if (secondLayout != null) {
                                                            // The root is cast to ConstraintLayout, so a row
                                                            // whose root is another type fails here with
                                                            // ClassCastException. The binding is built before
                                                            // the data is checked, so it exists even when the
                                                            // user turns out to be null.
                                                            binding = new ItemAuthorBinding((ConstraintLayout) rootItemView, avatarView, coverView,
                                                                    iconView, avatarFrame, nameView, firstImage, secondImage, thirdImage, contactGroup,
                                                                    signatureView, statsView, firstLayout, secondLayout);
                                                            // item.data must hold a UserInfo or null. With null,
                                                            // nothing below runs and every view keeps what it
                                                            // already showed.
                                                            UserInfo user = (UserInfo) item.data;
                                                            if (user != null) {
                                                                // Without an image, both the background and the
                                                                // drawable of the cover are cleared. Row views are
                                                                // recycled, so skipping this would leave the cover
                                                                // of a previously bound author in place.
                                                                if (item.image != null) {
                                                                    ImageLoader.Builder request = ImageLoader.builder(coverView);
                                                                    request.setUrl(item.image.getUrl());
                                                                    request.into((AdaptiveImageView) binding.cover);

                                                                } else {
                                                                    coverView.setBackground(null);
                                                                    ((AdaptiveImageView) binding.cover).setImageResource(0);
                                                                }
                                                                ((AdaptiveImageView) binding.avatar).setUrl(user.getAvatar());
                                                                ((VariedTextView) binding.nickname).setText(user.getNickname());
                                                                // A blank signature is hidden with GONE so that it
                                                                // takes no space. A non-blank one is made visible
                                                                // again, because a recycled view may have been
                                                                // hidden earlier.
                                                                if (StringUtils.isBlank(user.getSignature())) {
                                                                    binding.signature.setVisibility(View.GONE);
                                                                } else {
                                                                    binding.signature.setVisibility(View.VISIBLE);
                                                                    binding.signature.setText(user.getSignature());
                                                                }
                                                                VariedTextView stats = (VariedTextView) binding.stats;
                                                                // item.social is read without a null check, so it
                                                                // must be present whenever data is set. The check-in
                                                                // count and then the on-sale count are passed as the
                                                                // two format arguments, in that order.
                                                                stats.setText(String.format(stats.getContext().getString(2131952375),
                                                                        item.social.getCheckIn(), item.social.getOnSale()));
                                                                ((Group) binding.contactGroup).setVisibility(View.GONE);

                                                                // user is captured at bind time, so each row opens
                                                                // its own user. binding, by contrast, is read when
                                                                // the click happens, so the context comes from
                                                                // whichever row was bound last.
                                                                View.OnClickListener profileListener = v -> Router.getInstance().resolve(AuthorRowDelegate.this.binding.getRoot().getContext(), "action_me_home://uid=" + user.getUid()).go();
                                                                ((AdaptiveImageView) binding.avatar).setOnClickListener(profileListener);
                                                                ((VariedTextView) binding.nickname).setOnClickListener(profileListener);

                                                                ((VariedFrameLayout) binding.avatarFrame).setOnClickListener(profileListener);
                                                            }
                                                            // Successful binds leave here; only a failed lookup
                                                            // reaches the throw below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/name form for the message, and
        // it throws Resources.NotFoundException if the id is unknown.
        String resourceName = rootItemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 2131558739;
    }
}
