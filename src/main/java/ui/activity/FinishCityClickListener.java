/*
 * Click listener that closes its CityActivity on any click, whichever view raised it.
 */
package ui.activity;

import android.view.View;

import com.lljjcoder.style.citythreelist.CityActivity;

public class FinishCityClickListener implements View.OnClickListener {
    public final CityActivity activity;

    public FinishCityClickListener(CityActivity cityActivity) {
        this.activity = cityActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
