/*
 * Click listener that closes its AreaActivity on any click, whichever view raised it.
 */
package ui.activity;

import android.view.View;

import com.lljjcoder.style.citythreelist.AreaActivity;

public class FinishAreaClickListener implements View.OnClickListener {
    public final AreaActivity activity;

    public FinishAreaClickListener(AreaActivity areaActivity) {
        this.activity = areaActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
