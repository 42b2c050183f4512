/*
 * A recycler holder for one tile of the image grid. bind() switches the tile between an add tile
 * and a picture tile, and it clears the listeners and visibilities of the other mode, because a
 * recycled holder may have shown the other kind before. Clicks go to the presenter for picking and
 * removing images, and the delete handler also keeps the draft's add tile present and refreshes
 * the adapter.
 */
package holder;

import android.view.View;
import android.widget.ImageView;

import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;

import app.feed.adapter.BaseHolder;
import app.market.Image;
import contract.ReleasePresenter;
import draft.ProductDraft;
import productimage.ImageLoader;

/**
 * One tile of the release screen's image grid (adapter.AddressListAdapter): the add tile (kind -1)
 * opens the picker, any other tile shows its picture with a delete mark.
 */
public class AddressViewHolder extends BaseHolder<Image, ReleasePresenter> {
    public final VariedTextView addText;
    public final RoundImageView image;
    public final ImageView deleteButton;

    public AddressViewHolder(View itemView) {
        super(itemView);
        addText = itemView.findViewById(2131362659);
        image = itemView.findViewById(2131362701);
        deleteButton = itemView.findViewById(2131362123);
    }

    @Override
    public void bind(Image item, final ReleasePresenter presenter, final int position) {
        if (item.kind == -1) {
            deleteButton.setVisibility(View.GONE);
            // The listener is cleared because this holder may last have been bound to a picture
            // tile.
            deleteButton.setOnClickListener(null);
            image.setVisibility(View.GONE);
            addText.setVisibility(View.VISIBLE);
            addText.setText("＋添加\n商品图片");
            addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openImagePicker();
                }
            });
            // The return keeps the add tile from falling into the picture setup below.
            return;
        }
        addText.setVisibility(View.GONE);
        // The add tile's listener is cleared, or a recycled holder would still open the picker.
        addText.setOnClickListener(null);
        image.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        ImageLoader.Builder builder = ImageLoader.builder(image);
        // A picked picture shows its local file; one loaded for editing shows its uploaded key.
        builder.setUrl(item.path != null ? item.path : item.getUrl());
        builder.into(image);
        // The position is captured at bind time, so it refers to the row as it was bound.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeImage(position);
                // Below 9 pictures the add tile comes back at the end.
                ProductDraft draft = presenter.getProductData();
                // The contains check stops a second add tile from being appended when one is still
                // in the list.
                if (draft != null && !draft.images.contains(draft.addButton)) {
                    draft.images.add(draft.addButton);
                    // getBindingAdapter() is null when the holder is not attached to an adapter,
                    // and then no redraw is requested.
                    if (getBindingAdapter() != null) {
                        getBindingAdapter().notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
