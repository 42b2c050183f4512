// Stand-in for R8's short names of BRVAH 3.0.14's BaseNodeAdapter (the real library is on the class
// path; this only maps the names the tree calls): e = its full-span type set, g = addItemProvider,
// h = addNodeProvider, e(List,int) = getItemType.
package e5;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.HashSet;
import java.util.List;

public abstract class a_2 extends BaseNodeAdapter {
    /** Item types whose rows span the whole width of a grid. */
    public final HashSet<Integer> e = new HashSet<>();

    public void g(BaseItemProvider<BaseNode> provider) {
        addItemProvider(provider);
    }

    public void h(BaseNodeProvider provider) {
        addNodeProvider(provider);
    }

    /** The item type of the node at position; every node in the list is an f5.b_2. */
    public abstract int e(List<? extends f5.b_2> list, int position);

    @Override
    @SuppressWarnings("unchecked")
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return e((List<? extends f5.b_2>) (List<?>) data, position);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || e.contains(type);
    }
}
