/*
 * Tree-adapter provider for date header groups with view type 1; it writes each group's date
 * string into the row's time text view.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.R;

import app.tree.ChildGroup;

public class TimeItemDelegate extends BaseNodeProvider {

  @Override
  public int getLayoutId() {
    return 2131558626;
  }

  @Override
  public int getItemViewType() {
    return 1;
  }

  @Override
  public void convert(BaseViewHolder helper, BaseNode item) {
    // Items routed here are cast to ChildGroup; the provider only reads source.getDate() and
    // attaches no click handling.
    ChildGroup group = (ChildGroup) item;
    View v = helper.itemView;
    TextView dateView = v.findViewById(R.id.time);
    dateView.setText(group.source.getDate());
  }
}
