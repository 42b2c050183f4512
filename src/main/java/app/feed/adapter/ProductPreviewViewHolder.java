/*
 * Holds a product preview row and fills it from one ProductListItem. The constructor checks that
 * six required child views exist and builds a ProductPreviewBinding from them; it throws if any
 * view is absent. bind then fills the avatar, cover, seller name, price and title, and sets the
 * row's click to open the preview. The constructor must succeed before bind runs, because binding
 * and coverView are set only on its success path.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.product.show.widget_view.AdaptiveImageView;
import com.product.show.widget_view.PriceView;

import app.market.ProductListPage;
import com.product.show.R;
import app.pay.CollectionUtils;
import binding.ProductPreviewBinding;
import productimage.ImageLoader;

public class ProductPreviewViewHolder extends BasePreviewViewHolder {
  public ProductPreviewBinding binding;
  public AdaptiveImageView coverView;

  public View itemView;

  public ProductPreviewViewHolder(final View v, int type) {
    super(v, type);
    itemView = v;

    // id follows the view being looked up; when a lookup returns null, id still holds that view's
    // ID, so the error below names the first missing view.
    int id;
    id = R.id.avatar_view;
    RoundImageView avatarView = (RoundImageView) CollectionUtils.findChildViewById(v, id);
    if (avatarView != null) {
      id = R.id.name_view;
      TextView nameView = (TextView) CollectionUtils.findChildViewById(v, id);
      if (nameView != null) {
        id = R.id.price_view;
        PriceView priceViewTemp = (PriceView) CollectionUtils.findChildViewById(v, id);
        if (priceViewTemp != null) {
          id = R.id.root_iv;
          AdaptiveImageView coverViewTemp = (AdaptiveImageView) CollectionUtils.findChildViewById(v, id);
          if (coverViewTemp != null) {
            id = 2131362940;
            TextView titleView = (TextView) CollectionUtils.findChildViewById(v, id);
            if (titleView != null) {
              id = 2131363133;
              TextView favBtn = (TextView) CollectionUtils.findChildViewById(v, id);
              if (favBtn != null) {
                // The root view is cast to VariedConstraintLayout, so the layout's root must be of
                // that type.
                binding = new ProductPreviewBinding((VariedConstraintLayout) v, avatarView, nameView, priceViewTemp, coverViewTemp, titleView, favBtn);
                coverView = v.findViewById(R.id.root_iv);
                // Returning here skips the throw below; control reaches this point only when every
                // lookup succeeded.
                return;
              }
            }
          }
        } else {
          id = R.id.price_view;
        }
      } else {
        id = R.id.name_view;
      }
    } else {
      id = R.id.avatar_view;
    }
    // For example, if the price view is absent, id holds the price_view ID and the message ends
    // with that view's full resource name.
    String missingId = v.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void bind(ProductListPage.ProductListItem data, Object logic, int pos) {
    ProductListPage.ProductListItem product = data;

    // 设置卖家头像
    ImageLoader.Builder builder = ImageLoader.builder(avatarView);
    builder.url = product.getUserInfo().getAvatar().getUrl();
    builder.placeholder = 2131230819;
    builder.useLowResolution();
    builder.into(avatarView);

    // Each bind replaces the listener, so a recycled row opens the product it currently shows.
    itemView.setOnClickListener(new PreviewClickListener(this, product));
    // 设置封面
    ImageLoader.Builder coverLoader = ImageLoader.builder(coverView);
    // The cover is stored as the loader's target and its URL goes through ImageLoader.resolveUrl
    // before loading, whereas the avatar URLs are used as given.
    coverLoader.url = ImageLoader.resolveUrl((coverLoader.target = product.getCover()).getUrl());
    coverLoader.useLowResolution();
    coverLoader.placeholder = 2131230819;
    coverLoader.into(coverView);

    // 设置文字、价格和标题
    binding.nameView.setText(product.getUserInfo().getNickname());
    binding.priceView.setPrice(product.getPrice());
    binding.titleView.setText(product.getTitle());

    ImageLoader.Builder avatarLoader = ImageLoader.builder(binding.avatarView);
    avatarLoader.setUrl(product.getUserInfo().getAvatar().getUrl());
    avatarLoader.useLowResolution();
    avatarLoader.placeholder = 2131230819;
    avatarLoader.into(binding.avatarView);
  }
}
