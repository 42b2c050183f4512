package app.ui;

import java.util.List;

import androidx.annotation.NonNull;

import app.feed.adapter.ProductItemDelegate;
import app.feed.adapter.TimeItemDelegate;
import app.tree.ChildGroup;
import app.tree.ChildNode;

public class MultiTypeProviderAdapter extends e5.a_2 {
    public MultiTypeProviderAdapter() {
        // 注册各类型的 provider，类型 1 单独登记
        TimeItemDelegate provider = new TimeItemDelegate();
        e.add(1);
        g(provider);
        h(new ProductItemDelegate());
    }

    /**
     * ChildNode maps to 2, ChildGroup to 1 and anything else to -1.
     */
    @Override
    public int e(@NonNull List<? extends f5.b_2> list, int position) {
        f5.b_2 node = list.get(position);
        // Checked first, so a node that is both types reports 2.
        if (node instanceof ChildNode) {
            return 2;
        } else if (node instanceof ChildGroup) {
            return 1;
        }
        return -1;
    }
}
