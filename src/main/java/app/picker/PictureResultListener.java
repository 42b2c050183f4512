/*
 * Links the moment editor's picture picker to its draft. Picked images go into draft.images and
 * the activity's adapter is refreshed.
 */
package app.picker;

import com.product.show.ui.release_moment.ReleaseMomentActivity;

import app.model.MomentDraft;
import picker.ImagePickResultHandler;

/**
 * Appends the picked pictures to the moment draft (which has no add tile) and refreshes the
 * activity's image grid.
 */
public class PictureResultListener extends ImagePickResultHandler
{
    public PictureResultListener(ReleaseMomentActivity activity, MomentDraft draft)
    {
        // The lambda reads activity.adapter each time it runs, not once here.
        super(draft.images, null, () -> activity.adapter);
    }
}
