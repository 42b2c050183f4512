/*
 * Binds a product's stats line. bind finds a content text view and an icon and pairs them in an
 * ItemStatsBinding. When the item has a ProductSocial, it writes the getWants, getLikes and getPv
 * counts into a formatted string.
 */
package kd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import contract.ProductDetailContract;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import ec.CommentReplyFactory;
import app.market.ProductSocial;
import hd.BaseRowDelegate;
import jc.ItemStatsBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.R;

public class StatsRowDelegate extends BaseRowDelegate {
    /**
     * Replaced on each bind, so it refers to the row bound last.
     */
    public ItemStatsBinding binding;

    public StatsRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    @Override
    public int getItemType() {
        return CommentReplyFactory.STATS;
    }

    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder holderItem) {
        View rootItemView = holder.itemView;
        int missingId = R.id.content;
        TextView contentView = (TextView) CollectionUtils.findChildViewById(rootItemView, R.id.content);
        if (contentView != null) {
            missingId = 2131362351;
            ImageView iconView = (ImageView) CollectionUtils.findChildViewById(rootItemView, 2131362351);
            if (iconView != null) {
                binding = new ItemStatsBinding((ConstraintLayout) rootItemView, contentView, iconView);
                ProductSocial socialPackage = holderItem.social;
                // Without social data, the line keeps its previous visibility and text.
                if (socialPackage != null) {
                    // toIntOrZero is applied to each count. The line shows when at least one count
                    // is positive and is hidden when all three are zero.
                    if (StringUtils.toIntOrZero(socialPackage.getProductInfo().getWants()) > 0 || StringUtils.toIntOrZero(socialPackage.getProductInfo().getLikes()) > 0 || StringUtils.toIntOrZero(socialPackage.getProductInfo().getPv()) > 0) {
                        binding.content.setVisibility(View.VISIBLE);
                        // Each count goes to int and back to a string, so counts 3, 0 and 12 reach
                        // the format as "3", "0" and "12". getProductInfo() is called for every
                        // count, so it must be non-null.
                        binding.content.setText(String.format(binding.getRoot().getContext().getString(2131952374),
                                StringUtils.toIntOrZero(socialPackage.getProductInfo().getWants()) + "",
                                StringUtils.toIntOrZero(socialPackage.getProductInfo().getLikes()) + "",
                                StringUtils.toIntOrZero(socialPackage.getProductInfo().getPv()) + ""));
                    } else {
                        // GONE removes the line's space entirely when all counts are zero.
                        binding.content.setVisibility(View.GONE);
                    }
                }
                // The icon is bound but never changed here.
                return;
            }
        }
        // Reached only after a failed lookup; getResourceName gives the missing view's full
        // resource name.
        String resourceName = rootItemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 2131558733;
    }


}
