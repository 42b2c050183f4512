package androidx.fragment.app;

import androidx.annotation.NonNull;

/**
 * R8 name of FragmentStatePagerAdapter as the tab pager adapters extend it: m(int) is getItem and
 * d() is getCount. Only the current page's fragment is resumed.
 */
public abstract class c0_2 extends FragmentStatePagerAdapter {

    public c0_2(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The fragment for a page (getItem). */
    public abstract Fragment m(int position);

    /** The number of pages (getCount). */
    public abstract int d();

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return m(position);
    }

    @Override
    public int getCount() {
        return d();
    }
}
