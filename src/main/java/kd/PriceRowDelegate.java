/*
 * Binds a price row. bind finds a TextView and a PriceView, pairs them in a ViewPairBinding, and
 * writes the ProductSocial.ProductCard from the item's data into them, description first and price
 * second. A missing view ends in a NullPointerException naming its resource.
 */
package kd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewPairBinding;

import contract.ProductDetailContract;
import com.product.show.widget_view.PriceView;
import app.pay.CollectionUtils;
import ec.CommentReplyFactory;
import app.market.ProductSocial;
import hd.BaseRowDelegate;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.R;

public class PriceRowDelegate extends BaseRowDelegate {
    public PriceRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    public ViewPairBinding binding;


    @Override
    public int getItemType() {
        return CommentReplyFactory.PRICE;
    }

    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder cardItem) {
        View rootItemView = holder.itemView;
        // missingId follows the lookup in progress, so the final exception names the view that was
        // absent.
        int missingId = R.id.content;
        TextView contentView = (TextView) CollectionUtils.findChildViewById(rootItemView, R.id.content);
        if (contentView != null) {
            missingId = 2131362686;
            PriceView priceView = (PriceView) CollectionUtils.findChildViewById(rootItemView, 2131362686);
            if (priceView != null) {
                ViewPairBinding current = binding = new ViewPairBinding((ConstraintLayout) rootItemView, contentView, priceView);
                ProductSocial.ProductCard back = (ProductSocial.ProductCard) cardItem.data;
                // With no card, both views keep the text they already had.
                if (back!=null){
                    String description = back.getDescription();
                    ((TextView) current.first).setText(description==null?"":description);
                    // String concatenation turns the price into its text form before it is passed
                    // to the PriceView.
                    String price = back.getPrice()+"";
                    ((PriceView) binding.second).setPrice(price!=null?price:"");
                }
                return;
            }
        }
        String resourceName = rootItemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 2131558734;
    }
}
