/*
 * Supplies the Circle tab's view pager with two feed fragments made by FragmentFactory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fragment.FragmentFactory;

/** The Circle tab's two pages: every user's moments ("全部") and the followed users' ("关注"). */
public class CirclePagerAdapter extends FragmentStatePagerAdapter {

    public CirclePagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is resumed; the other is held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the all-users feed and any other position the followed feed. Each call
        // makes a new fragment.
        return FragmentFactory.createFeed(position == 0 ? FragmentFactory.TYPE_ALL : FragmentFactory.TYPE_FOLLOWED);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
