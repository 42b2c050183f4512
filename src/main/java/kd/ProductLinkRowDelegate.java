/*
 * A tappable row: tapping it makes the product details activity open its comment dialog for the
 * current product.
 */
package kd;

import android.view.View;

import contract.ProductDetailContract;
import app.product.presenter.ProductDetailsPresenter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.ui.product_details.ProductDetailsActivity;
import ec.CommentReplyFactory;
import hd.BaseRowDelegate;

public class ProductLinkRowDelegate extends BaseRowDelegate {
    public ProductLinkRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    @Override
    public int getItemType() {
        return CommentReplyFactory.PRODUCT_LINK;
    }

    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder item) {


        // Only a click listener is set; nothing from the item is shown. At tap time, the
        // presenter's view must be a ProductDetailsActivity and productDetail must be loaded.
        holder.itemView.setOnClickListener(view->{

            ProductDetailsPresenter presenter   = ((ProductDetailsPresenter) ProductLinkRowDelegate.this.contract);

            if (presenter.view != null) ((ProductDetailsActivity)presenter.view).showCommentDialog(null,-1,presenter.productDetail.getProductInfo().getProductId(),null,null);

        });



    }

    @Override
    public int getLayoutId() {
        return 2131558736;
    }
}
