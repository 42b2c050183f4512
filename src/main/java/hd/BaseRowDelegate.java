/*
 * Base for the row providers of a multi-type list. The type getter feeds the adapter's view-type
 * lookup, and convert() casts the item down and hands it to bind(), which subclasses override.
 */
package hd;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import contract.ProductDetailContract;
import ec.CommentReplyFactory;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row type of the product detail list (adapter.CommentAdapter): getItemType() is the row type
 * it shows, getLayoutId() its layout, bind() fills a row. Rows reach the presenter through
 * {@link #contract}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRowDelegate extends BaseItemProvider {
    public final ProductDetailContract contract;

    public BaseRowDelegate(ProductDetailContract contract) {
        this.contract = contract;
    }

    public abstract int getItemType();

    // The adapter matches rows to providers by this value.
    @Override
    public int getItemViewType() {
        return getItemType();
    }

    // Final, so every row passes through the casts: an item that is not a CommentReplyHolder
    // throws ClassCastException.
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        convert(holder, (MultiItemEntity) item);
    }

    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        bind(holder, (CommentReplyFactory.CommentReplyHolder) item);
    }

    // Empty by default, so a subclass that does not override it leaves the row unfilled.
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder item) {
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, Object data, int position) {
        // Adds nothing to the inherited click handling.
        super.onChildClick(holder, view, data, position);
    }
}
