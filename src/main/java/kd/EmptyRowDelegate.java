/*
 * Supplies the EMPTY row type and its layout id; bind leaves the row exactly as the layout defines
 * it.
 */
package kd;

import contract.ProductDetailContract;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import ec.CommentReplyFactory;
import hd.BaseRowDelegate;

/**
 * 空行
 */
public class EmptyRowDelegate extends BaseRowDelegate {
    public EmptyRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    @Override
    public int getItemType() {
        return CommentReplyFactory.EMPTY;
    }

    @Override
    public int getLayoutId() {
        return 2131558737;
    }

    /**
     * The holder is ignored, so any item content has no effect.
     */
    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder item) {

    }


}
