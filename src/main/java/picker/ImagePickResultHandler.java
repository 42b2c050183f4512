/*
 * Receives the picture selector's result and merges it into a shared image list. New Image
 * entries, built from each file's real path and size, are inserted as one block where the add tile
 * sits. The add tile is dropped once the list grows past nine entries. The grid adapter is fetched
 * through a Supplier when the result arrives, so an adapter assigned after the picker opened still
 * gets notified.
 */
package picker;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.ui.release_product.ReleaseProductActivity;

import app.market.Image;
import draft.ProductDraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Puts the picked pictures into a draft's image list ahead of its trailing add tile (if it has one)
 * and refreshes the activity's image grid.
 */
public class ImagePickResultHandler implements OnResultCallbackListener<LocalMedia>
{
    /**
     * This is the draft's own list, not a copy, so every insert and removal here changes the
     * draft.
     */
    public final List<Image> images;
    public final Image addButton;
    public final Supplier<RecyclerView.Adapter<?>> adapter;

    public ImagePickResultHandler(ReleaseProductActivity activity, ProductDraft draft)
    {
        // The lambda reads activity.adapter only when a result arrives, not at construction.
        this(draft.images, draft.addButton, () -> activity.adapter);
    }

    /** images: the draft's pictures; addButton: its add tile, or null; adapter: the grid, read when the result comes. */
    public ImagePickResultHandler(List<Image> images, Image addButton, Supplier<RecyclerView.Adapter<?>> adapter)
    {
        this.images = images;
        this.addButton = addButton;
        this.adapter = adapter;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result)
    {
        if (result == null || result.isEmpty())
        {
            return;
        }
        // The add tile stays last: new pictures go in front of it, or at the end when it is gone.
        int at = addButton == null ? -1 : images.indexOf(addButton);
        // indexOf returns -1 when the tile is absent. For example, with 3 pictures and the tile at
        // index 3, two picks go to indexes 3 and 4 and push the tile to 5.
        if (at < 0)
        {
            at = images.size();
        }
        for (LocalMedia media : result)
        {
            images.add(at++, new Image(media.getRealPath(), media.getWidth(), media.getHeight()));
        }
        // With 9 pictures the add tile goes away; the picker never offers more than 9 in all.
        if (addButton != null && images.contains(addButton) && images.size() > 9)
        {
            images.remove(addButton);
        }
        // With no adapter yet the list still changes; only the refresh is skipped.
        if (adapter.get() != null)
        {
            adapter.get().notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel()
    {
        // 取消选择
    }
}
