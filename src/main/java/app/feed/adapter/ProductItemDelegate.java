/*
 * Tree-adapter provider for product leaf nodes with view type 2: it loads a node's cover image,
 * shows its price and makes the whole row clickable. TimeItemDelegate handles the date header
 * rows, view type 1, in the same tree.
 */
package app.feed.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.widget.RoundImageView;
import com.product.show.R;
import com.product.show.widget_view.PriceView;

import app.tree.ChildNode;
import productimage.ImageLoader;

public class ProductItemDelegate extends BaseNodeProvider {

  @Override
  public int getLayoutId() {
    return 2131558625;
  }

  @Override
  public int getItemViewType() {
    return 2;
  }

  @Override
  public void convert(BaseViewHolder helper, BaseNode item) {
    // Items that reach this provider are cast to ChildNode, whose source supplies the cover URL
    // and the price.
    ChildNode node = (ChildNode) item;
    View v = helper.itemView;
    RoundImageView coverView = v.findViewById(R.id.root_iv);
    PriceView priceView = v.findViewById(R.id.price_view);

    ImageLoader.Builder builder = ImageLoader.builder(coverView);
    builder.setUrl(node.source.getCover().getUrl());
    builder.into(coverView);

    priceView.setPrice(node.source.getPrice());

    // The listener receives this provider and the node bound in this convert call, so a tap acts
    // on the node the row currently shows.
    ProductLinkClickListener btnClickListener = new ProductLinkClickListener(this, node);
    v.setOnClickListener(btnClickListener);
  }
}
