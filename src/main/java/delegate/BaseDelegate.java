/*
 * Renames BRVAH's node-provider hooks so subclasses implement getViewType, getLayoutResId and
 * bind. Each library override forwards in one call to its renamed counterpart, so the adapter
 * still calls the library methods.
 */
package delegate;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A row provider of a node list (BRVAH BaseNodeProvider) under the names the tree uses:
 * getViewType = getItemViewType, getLayoutResId = getLayoutId, bind = convert,
 * bindChild = onChildClick.
 */
public abstract class BaseDelegate extends BaseNodeProvider {

    public abstract int getViewType();

    public abstract int getLayoutResId();

    /**
     * item is the BaseNode from convert, widened to Object, so an implementation must cast it to
     * its own row type.
     */
    public abstract void bind(BaseViewHolder holder, Object item);

    /** A click on a child view of the row; the default does nothing more than BRVAH's. */
    public void bindChild(BaseViewHolder holder, View view, Object data, int position) {
        // Calls super, not this.onChildClick, because onChildClick forwards here and calling the
        // override would recurse until the stack overflows. data must be a BaseNode, or the cast
        // throws.
        super.onChildClick(holder, view, (BaseNode) data, position);
    }

    @Override
    public int getItemViewType() {
        return getViewType();
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        bind(holder, item);
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        bindChild(holder, view, data, position);
    }
}
