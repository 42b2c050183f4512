/*
 * Shows the draft's images as tiles, plus one trailing add tile while there are fewer than nine,
 * all inflated from item_add_image. The two tile kinds differ only in which child views are
 * visible and which listener is set, so each bind resets both. Taps go to the presenter: the add
 * tile asks it to pick images, and a delete mark asks it to remove the image at that tile's
 * position.
 */
package app.moment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;
import com.product.show.R;

import app.market.Image;
import app.pay.CollectionUtils;
import contract.ReleaseMomentContract;
import productimage.ImageLoader;

import java.util.List;

/**
 * Image grid of the publish-moment screen: the draft's images, each with a delete mark, then an
 * add tile while there are fewer than 9.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.TileHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_ADD = 1;

    public ReleaseMomentContract presenter;
    public List<Image> items;

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 items (positions 0–2 are images, 3 is the add tile); 9 images
        // give 9 items and no add tile.
        int size = CollectionUtils.size(items);
        return size < 9 ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the image count is the add tile, which is always the last one.
        return position < CollectionUtils.size(items) ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        // Holders are reused across both kinds, so each branch sets the visibility of all three
        // views, and the image branch clears the add text's listener.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.addText.setVisibility(View.VISIBLE);
            holder.addText.setText("＋添加图片");
            holder.addText.setOnClickListener(v -> {
                if (presenter != null) {
                    presenter.pickImages();
                }
            });
        } else {
            Image image = items.get(position);
            holder.addText.setVisibility(View.GONE);
            holder.addText.setOnClickListener(null);
            holder.image.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(v -> {
                if (presenter != null) {
                    // The position is read at tap time, because earlier deletions shift this tile.
                    presenter.removeImage(holder.getBindingAdapterPosition());
                }
            });
            ImageLoader.Builder builder = ImageLoader.create(holder.image);
            // A set local path is used first; otherwise the image's getUrl() is loaded.
            builder.url = image.path != null ? image.path : image.getUrl();
            builder.into(holder.image);
        }
    }

    /** One tile: an image with its delete mark, or the add tile. */
    public static class TileHolder extends RecyclerView.ViewHolder {
        public final RoundImageView image;
        public final VariedTextView addText;
        public final ImageView deleteButton;

        public TileHolder(View itemView) {
            super(itemView);
            addText = itemView.findViewById(R.id.photoPicker);
            image = itemView.findViewById(R.id.product_image);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
