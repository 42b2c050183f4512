/*
 * Click handler that takes the chosen topic off the moment draft by blanking its topic id and
 * hiding the topic row.
 */
package com.product.show.ui.release_moment;

import android.view.View;

import com.live.widget.VariedConstraintLayout;

public class ClearImageListener implements View.OnClickListener {

    public final ReleaseMomentActivity host;

    public ClearImageListener(ReleaseMomentActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // An empty id marks the draft as having no topic.
        host.presenter.getData().topicId = "";
        ((VariedConstraintLayout) host.binding.topicLayout).setVisibility(View.GONE);
    }
}
