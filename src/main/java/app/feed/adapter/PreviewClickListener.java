/*
 * Opens the product detail preview route for one list item when its row is clicked, passing the
 * product id and title.
 */
package app.feed.adapter;

import android.view.View;

import app.market.ProductListPage;
import app.router.Router;

public class PreviewClickListener implements View.OnClickListener {

  public final ProductListPage.ProductListItem item;
  public PreviewClickListener(ProductPreviewViewHolder holder, ProductListPage.ProductListItem feedItem) {
    this.item = feedItem;
  }
  @Override
  public void onClick(View v) {
    Router router = Router.getInstance();
    router.resolve(v.getContext(), "action_product_details_preview://product_id=" + item.getProductId() + "&product_title=" + item.getTitle()).open();
  }
}
