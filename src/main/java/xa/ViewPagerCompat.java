package xa;

import androidx.viewpager.widget.ViewPager;

/** Holds the page-change listener type the tab fragments give to ViewPagerNoPreLoad. */
public final class ViewPagerCompat {

    /** ViewPager's own page-change listener. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private ViewPagerCompat() {
    }
}
