/*
 * A BaseCallback subclass whose constructor accepts the follow screen but stores nothing.
 */
package app.show.callbacks;

import app.base.BaseCallback;
import com.product.show.ui.activity.FollowActivity;

public class FollowPresenter extends BaseCallback {

    public FollowPresenter(FollowActivity activity) {
    }
}
