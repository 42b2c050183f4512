// Stand-in for R8's short names of BRVAH 3.0.14's BaseNodeProvider (the real class is on the class
// path): c = getLayoutId, b = getItemViewType, a = convert.
package i5;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class b_2 extends BaseNodeProvider {
    public abstract int c();

    public abstract int b();

    public abstract void a(BaseViewHolder helper, Object item);

    @Override
    public int getLayoutId() {
        return c();
    }

    @Override
    public int getItemViewType() {
        return b();
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        a(helper, item);
    }
}
