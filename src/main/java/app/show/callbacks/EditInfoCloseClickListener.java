/*
 * Closes the edit-profile screen when the close button is tapped, reaching the activity through
 * the EditInfoDataCallback that installed it.
 */
package app.show.callbacks;

import android.view.View;

public class EditInfoCloseClickListener implements View.OnClickListener {
    public final EditInfoDataCallback owner;

    public EditInfoCloseClickListener(final EditInfoDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.close();
    }
}
