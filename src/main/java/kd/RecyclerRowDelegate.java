/*
 * Binds a row that holds a horizontal list. bind finds a RecyclerView and a title view, gives the
 * list a horizontal LinearLayoutManager and the delegate's own InnerAdapter, and hands the item's
 * data list to that adapter. An empty or null list clears the adapter's items.
 */
package kd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewPairBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.ProductDetailContract;
import app.pay.CollectionUtils;
import ec.CommentReplyFactory;
import hd.BaseRowDelegate;
import id.InnerAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecyclerRowDelegate extends BaseRowDelegate {

    public RecyclerRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    public ViewPairBinding binding;

    /**
     * Created once per delegate and attached on every bind, so all rows of this type share one
     * adapter and its items.
     */
    public InnerAdapter innerAdapter = new InnerAdapter();

    @Override
    public int getItemType() {
        return CommentReplyFactory.RECYCLER;
    }

    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder cardItem) {
        View rootItemView = holder.itemView;
        int missingId = 2131362047;
        RecyclerView recyclerView = (RecyclerView) CollectionUtils.findChildViewById(rootItemView, 2131362047);
        if (recyclerView != null) {
            missingId = 2131362056;
            TextView titleView = (TextView) CollectionUtils.findChildViewById(rootItemView, 2131362056);
            // The title view must be present, but this bind never writes to it.
            if (titleView != null) {
                binding = new ViewPairBinding((ConstraintLayout) rootItemView, recyclerView, titleView);
                RecyclerView list = (RecyclerView) binding.first;
                // Each bind sets a new layout manager, replacing the one from an earlier bind of
                // the same view.
                list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));

                ((RecyclerView) binding.first).setAdapter(innerAdapter);
                List users = (List) cardItem.data;
                if (!CollectionUtils.isEmpty(users)){
                    // The adapter's items are replaced, never appended to. The full
                    // notifyDataSetChanged that follows redraws the whole list.
                    innerAdapter.items = users;
                }else innerAdapter.items = null;
                innerAdapter.notifyDataSetChanged();
                return;
            }
        }
        String resourceName = rootItemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 2131558731;
    }

}
