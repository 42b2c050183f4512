package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import com.live.widget.RoundImageView;

import app.market.ProductListPage;
import com.product.show.R;

/**
 * Base holder for product preview items; it keeps the avatar view for subclasses.
 */
public class BasePreviewViewHolder extends BaseHolder<ProductListPage.ProductListItem, Object> {
  public RoundImageView avatarView;

  public BasePreviewViewHolder(View v, int type) {
    super(v);

    avatarView = v.findViewById(R.id.avatar_view);
    TextView nameView =  v.findViewById(R.id.name_view);
    TextView titleView = v.findViewById(2131362940);
    View favBtn = v.findViewById(2131361856);
  }
}
