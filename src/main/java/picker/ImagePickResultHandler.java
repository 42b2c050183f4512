package picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.ui.release_product.ReleaseProductActivity;

import app.market.Image;
import draft.ProductDraft;

import java.util.ArrayList;

/**
 * Puts the picked pictures into the product draft ahead of its trailing add tile and refreshes the
 * activity's image grid.
 */
public class ImagePickResultHandler implements OnResultCallbackListener<LocalMedia>
{
    public final ReleaseProductActivity activity;
    public final ProductDraft draft;

    public ImagePickResultHandler(ReleaseProductActivity activity, ProductDraft draft)
    {
        this.activity = activity;
        this.draft = draft;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result)
    {
        if (result == null || result.isEmpty())
        {
            return;
        }
        // The add tile stays last: new pictures go in front of it, or at the end when it is gone.
        int at = draft.images.indexOf(draft.addButton);
        if (at < 0)
        {
            at = draft.images.size();
        }
        for (LocalMedia media : result)
        {
            draft.images.add(at++, new Image(media.getRealPath(), media.getWidth(), media.getHeight()));
        }
        // With 9 pictures the add tile goes away; the picker never offers more than 9 in all.
        if (draft.images.contains(draft.addButton) && draft.images.size() > 9)
        {
            draft.images.remove(draft.addButton);
        }
        if (activity.adapter != null)
        {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel()
    {
    }
}
