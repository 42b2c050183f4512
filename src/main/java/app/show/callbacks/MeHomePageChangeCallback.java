/*
 * Shows the me-home pager indicator only when the static page type is non-zero and the first page
 * is selected; every other case hides it.
 */
package app.show.callbacks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.product.show.ui.activity.MeHomeActivity;

public class MeHomePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MeHomeActivity activity;

    public MeHomePageChangeCallback(MeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // pageType is a static field read on each page change, so a new value takes effect at the
        // next selection.
        if (MeHomeActivity.pageType == 0) {
            this.activity.binding.indicator.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                this.activity.binding.indicator.setVisibility(View.VISIBLE);
            } else {
                this.activity.binding.indicator.setVisibility(View.GONE);
            }
        }
    }
}
