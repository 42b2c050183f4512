/*
 * Builds a two-level timeline list on BaseNodeAdapter. The constructor registers a provider for
 * time rows and one for product rows, and getItemType maps each node to the type those providers
 * handle. The time provider is added as a full-span provider, so its rows take the whole width in
 * a grid.
 */
package app.ui;

import java.util.List;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.feed.adapter.ProductItemDelegate;
import app.feed.adapter.TimeItemDelegate;
import app.tree.ChildGroup;
import app.tree.ChildNode;

public class TimeLineAdapter extends BaseNodeAdapter {
    public TimeLineAdapter() {
        // 注册各类型的 provider，类型 1 单独登记
        TimeItemDelegate provider = new TimeItemDelegate();
        addFullSpanNodeProvider(provider);
        addNodeProvider(new ProductItemDelegate());
    }

    /**
     * ChildNode maps to 2, ChildGroup to 1 and anything else to -1.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // list is the list the base adapter passes in, so position indexes it directly with no
        // bounds check of its own.
        BaseNode node = list.get(position);
        // Checked first, so a node that is both types reports 2.
        if (node instanceof ChildNode) {
            return 2;
        } else if (node instanceof ChildGroup) {
            return 1;
        }
        return -1;
    }
}
