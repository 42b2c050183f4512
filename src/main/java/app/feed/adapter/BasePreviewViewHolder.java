/*
 * Base holder for product preview rows: it binds ProductListItem data and looks up the avatar
 * image view once, at construction.
 */
package app.feed.adapter;

import android.view.View;

import com.live.widget.RoundImageView;

import app.market.ProductListPage;
import com.product.show.R;

public class BasePreviewViewHolder extends BaseHolder<ProductListPage.ProductListItem, Object> {
  public RoundImageView avatarView;

  public BasePreviewViewHolder(View v, int type) {
    super(v);

    avatarView = v.findViewById(R.id.avatar_view);
  }
}
