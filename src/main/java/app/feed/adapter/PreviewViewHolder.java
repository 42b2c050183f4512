/*
 * Binds a product preview tile in a two-column grid. The cover is sized from the real screen width
 * so its height keeps the image's aspect ratio, and it is followed by the title, the price and a
 * badge shown only for status "1". A tap opens the product preview route, built from the product
 * id and title.
 */
package app.feed.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import app.market.ShopProductPage;
import app.router.Router;
import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;
import com.product.show.MyApp;
import com.product.show.R;
import com.product.show.widget_view.PriceView;
import productimage.ImageLoader;
import util.DensityUtils;

/**
 * 预览商品项目ViewHolder
 */
public class PreviewViewHolder extends BaseHolder {
    public RoundImageView coverImage;
    public TextView titleView;
    public PriceView priceView;
    public VariedTextView discountBadge;
    public int screenWidth = 0;

    public PreviewViewHolder(View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.product_title);
        priceView = itemView.findViewById(R.id.price);
        discountBadge = itemView.findViewById(R.id.discount_badge);

        // The item view's context must be an Activity; the full real display width is read once
        // here and reused by every bind.
        Activity context = (Activity) itemView.getContext();
        if (context == null) {
            screenWidth = -1;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
        }
    }

    @Override
    public void bind(Object data, Object param, int position) {
        ShopProductPage.ShopProduct item = (ShopProductPage.ShopProduct) data;
        bindItem(item);
    }

    public void bindItem(final ShopProductPage.ShopProduct product) {
        // Two 5dp paddings come off the screen width, and the rest is split into two columns. For
        // example, at 1080px with 5dp as 15px, the padding is 30 and the column is 525px; a
        // 1000x1500 cover then scales by 0.525 to a height of 787.
        float padding = DensityUtils.dpToPx(MyApp.appContext, 5) * 2;
        float scale = (screenWidth - padding) / 2f / (float) product.getCover().getWidth();
        float imageHeight = (float) product.getCover().getHeight() * scale;

        ImageLoader.Builder cover = ImageLoader.builder(coverImage);
        cover.width = (int) ((screenWidth - padding) / 2f);
        cover.height = (int) imageHeight;
        cover.setUrl(product.getCover().getUrl());
        cover.keepPlaceholder();
        cover.into(coverImage);
        titleView.setText(product.getTitle());
        priceView.setPrice("" + product.getPrice());
        String status = product.getStatus();
        // A null status is treated as empty, so it hides the badge instead of throwing on equals.
        if (status == null) status = "";
        if (status.equals("1")) {
            discountBadge.setVisibility(View.VISIBLE);
        } else {
            discountBadge.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String actionRoute = "action_product_details_preview://product_id=" + product.getProductId() + "&product_title=" + product.getTitle();
                Router.getInstance().resolve(v.getContext(), actionRoute).navigate();
            }
        });
    }

}
