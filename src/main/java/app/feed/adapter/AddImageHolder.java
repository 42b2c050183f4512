/*
 * Binds one tile of an image-picker grid. Type 1 shows an add prompt whose tap calls onAddClick.
 * Any other type shows the bound Image with a delete button whose tap calls onImageClick with the
 * tile's position. The type is fixed at construction, so each holder renders only one of the two
 * modes.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import app.market.Image;

import contract.FooterCallback;

import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;

import productimage.ImageLoader;

public class AddImageHolder extends BaseHolder {

    public RoundImageView image;
    public VariedTextView addText;
    public ImageView deleteButton;
    /**
     * Set once in the constructor; in bind, 1 selects the add-prompt mode and every other value
     * selects the image mode.
     */
    public int type;

    public AddImageHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
        this.addText = itemView.findViewById(2131362659);
        this.image = itemView.findViewById(2131362701);
        this.deleteButton = itemView.findViewById(2131362123);
    }

    @Override
    public void bind(Object data, Object param, int position) {
        Image image = (Image) data;
        FooterCallback callback = (FooterCallback) param;
        if (type == 1) {
            deleteButton.setVisibility(View.GONE);
            deleteButton.setOnClickListener(null);
            this.image.setVisibility(View.GONE);
            addText.setVisibility(View.VISIBLE);
            addText.setText("＋添加\n问题图片");
            addText.setOnClickListener(new AddImageClickListener(AddImageHolder.this, callback));
        }else {
            // On a null Image nothing is changed, and the views keep whatever the previous bind
            // left.
            if (image != null) {
                deleteButton.setVisibility(View.VISIBLE);
                // The listener captures the position passed to this bind, so the callback receives
                // that index on tap.
                deleteButton.setOnClickListener(new ImageClickListener(AddImageHolder.this, callback, position));
                addText.setVisibility(View.GONE);
                this.image.setVisibility(View.VISIBLE);
                ImageLoader.Builder builder = ImageLoader.create(this.image);
                // A stored image (no local file) shows from its key.
                builder.url = image.path != null ? image.path : ImageLoader.buildUrl(image.getUrl());
                builder.into(this.image);
            }
        }
    }
}
