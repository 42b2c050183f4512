/*
 * Binds a product feed row: the poster's avatar, nickname and relative publish time, the title,
 * description and price, and up to three 100dp thumbnails. Taps on the poster's name, avatar or
 * date open the poster's home, and a tap anywhere else on the row opens the product detail. Views
 * are looked up once in the constructor and reused on every bind.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.market.ProductPage;
import app.pay.AndroidUtils;
import com.live.widget.RoundImageView;
import com.product.show.R;
import com.product.show.widget_view.PriceView;
import productimage.ImageLoader;
import util.DensityUtils;

/**
 * 商品样式ViewHolder
 */
public class ItemViewHolder extends BaseHolder {
    public TextView titleView;
    public RoundImageView thirdImage;
    public PriceView priceView;
    public RoundImageView avatarImage;
    public RoundImageView secondImage;
    public TextView dateView;
    public TextView nameView;

    public TextView descView;
    public RoundImageView firstImage;

    public ItemViewHolder(View itemView) {
        super(itemView);
        avatarImage = itemView.findViewById(R.id.avatar);
        nameView = itemView.findViewById(R.id.name);
        dateView = itemView.findViewById(R.id.date);
        priceView = itemView.findViewById(R.id.item_price);
        titleView = itemView.findViewById(R.id.title);
        descView = itemView.findViewById(R.id.desc);
        firstImage = itemView.findViewById(R.id.image_1);
        secondImage = itemView.findViewById(R.id.image_2);
        thirdImage = itemView.findViewById(R.id.image_3);
    }

    @Override
    public void bind(Object data, Object listener, int position) {
        // The data must be a ProductPage.Product; any other type fails on this cast.
        ProductPage.Product item = (ProductPage.Product) data;
        ImageLoader.Builder avatar = ImageLoader.builder(avatarImage);
        avatar.setUrl(item.getUserInfo().getAvatar().getUrl());
        avatar.useLowResolution();
        avatar.into(avatarImage);
        nameView.setText(item.getUserInfo().getNickname());
        // getCreatedAt is multiplied by 1000, so it is read as seconds and passed on as
        // milliseconds.
        dateView.setText("发布于" + AndroidUtils.formatRelativeDate(item.getCreatedAt() * 1000L));

        titleView.setText(item.getTitle());
        descView.setText(item.getDescription());
        priceView.setPrice(item.getPrice());

        // Clears the three slots first, so a recycled row never shows images from a previous item.
        // Slots are only made visible again by loadImage.
        firstImage.setImageDrawable(null);
        firstImage.setVisibility(View.INVISIBLE);
        secondImage.setImageDrawable(null);
        secondImage.setVisibility(View.INVISIBLE);
        thirdImage.setImageDrawable(null);
        thirdImage.setVisibility(View.INVISIBLE);
        // Only indices 0 to 2 load. With five images the last two are skipped; with two images the
        // third slot stays invisible but keeps its layout space.
        int count = item.getImages().size();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                loadImage(firstImage, item.getImages().get(0).getUrl());
            } else if (i == 1) {
                loadImage(secondImage, item.getImages().get(i).getUrl());
            } else if (i == 2) {
                loadImage(thirdImage, item.getImages().get(i).getUrl());
            }
        }
        // One listener instance is shared by the name, avatar and date views, so all three open
        // the same user.
        PosterHomeClickListener posterClickListener = new PosterHomeClickListener(this, item);
        nameView.setOnClickListener(posterClickListener);
        avatarImage.setOnClickListener(posterClickListener);
        dateView.setOnClickListener(posterClickListener);

        itemView.setOnClickListener(new ProductDetailClickListener(this, item));
    }

    /**
     * Makes the slot visible, then loads the url at low resolution into a 100dp square, converted
     * to pixels with the view's own context.
     */
    public final void loadImage(ImageView view, String url) {
        view.setVisibility(View.VISIBLE);
        ImageLoader.Builder builder = ImageLoader.builder(view);
        Context context = view.getContext();
        builder.setUrl(url);
        builder.width = DensityUtils.dpToPx(context, 100);
        builder.height = DensityUtils.dpToPx(context, 100);
        builder.useLowResolution();
        builder.into(view);
    }
}
