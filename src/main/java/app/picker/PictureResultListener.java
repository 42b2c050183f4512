package app.picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.ui.release_moment.ReleaseMomentActivity;

import app.market.Image;
import app.model.MomentDraft;

import java.util.ArrayList;

/**
 * Appends the picked pictures to the moment draft and refreshes the activity's image grid.
 */
public class PictureResultListener implements OnResultCallbackListener<LocalMedia>
{
    public final ReleaseMomentActivity activity;
    public final MomentDraft draft;

    public PictureResultListener(ReleaseMomentActivity activity, MomentDraft draft)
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
        for (LocalMedia media : result)
        {
            draft.images.add(new Image(media.getRealPath(), media.getWidth(), media.getHeight()));
        }
        if (activity.adapter != null)
        {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel()
    {
        // 取消选择
    }
}
