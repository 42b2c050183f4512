package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.product.show.R;

import app.tree.ChildGroup;

/**
 * Binds a group header row that shows the group's time text.
 */
public class TimeItemDelegate extends i5.b_2 {

  @Override
  public int c() {
    return 2131558626;
  }

  @Override
  public int b() {
    return 1;
  }

  @Override
  public void a(BaseViewHolder helper, Object item) {
    // The item must be a ChildGroup; other types throw ClassCastException.
    ChildGroup group = (ChildGroup) (f5.b_2) item;
    View v = helper.itemView;
    TextView dateView = v.findViewById(R.id.time);
    dateView.setText(group.source.getDate());
  }
}
