/*
 * Binds a row of a product management list: cover, formatted price, title, and status-dependent
 * actions that call into a ProductListContract with the row position. Status 2 rows show relist
 * and delete buttons and open the editor on a row tap. All other rows hide those buttons and clear
 * the row tap. The menu button shows for every status and leaves the choice of entries to
 * ItemMenuClickListener.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import app.market.ProductParcel;
import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;
import com.product.show.R;
import com.product.show.widget_view.PriceView;
import contract.ProductListContract;
import productimage.ImageLoader;
import productimage.PriceFormatter;

/**
 * 商品项目ViewHolder
 */
public class ProductViewHolder extends BaseHolder {
    public RoundImageView coverImage;
    public PriceView priceView;
    public VariedTextView deleteButton;
    public VariedTextView relistButton;
    public TextView titleView;
    public TextView menuButton;
    public View itemView;

    public ProductViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        priceView = itemView.findViewById(R.id.price);
        menuButton = itemView.findViewById(R.id.menu_action);
        coverImage = itemView.findViewById(R.id.cover);
        titleView = itemView.findViewById(R.id.title);
        relistButton = itemView.findViewById(R.id.relist);
        deleteButton = itemView.findViewById(R.id.delete);
    }

    @Override
    public void bind(Object data, Object contract, int position) {
        ProductParcel item = (ProductParcel) data;
        ProductListContract listener = (ProductListContract) contract;

        ImageLoader.Builder cover = ImageLoader.builder(coverImage);
        cover.setUrl(item.getCover().getUrl());
        cover.keepPlaceholder();
        cover.into(coverImage);
        // The price comes in cents; PriceView shows the yuan text.
        priceView.setPrice(PriceFormatter.formatPrice(item.getPrice()));
        // A tap on an on-sale row's price opens the price dialog.
        priceView.setOnClickListener(item.getStatus() == 0 ? v -> listener.onPriceClick(position) : null);
        titleView.setText(item.getTitle());
        if (item.getStatus() == 2) {
            relistButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new EditProductClickListener(this, listener, position));
            deleteButton.setOnClickListener(new DeleteProductClickListener(this, listener, position));
            relistButton.setText("重新上架");
            menuButton.setVisibility(View.VISIBLE);
            relistButton.setOnClickListener(new RelistClickListener(this, listener, position));
        } else {
            // Clearing the row listener keeps a recycled view from still opening the editor after
            // it showed a status 2 product.
            itemView.setOnClickListener(null);
            relistButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            menuButton.setVisibility(View.VISIBLE);
        }

        // A new menu listener is built on every bind so it carries this item and position.
        menuButton.setOnClickListener(new ItemMenuClickListener(this, item, listener, position));
    }
}
