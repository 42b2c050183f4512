package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c0_2;

import fragment.FragmentFactory;

/** The Circle tab's two pages: every user's moments ("全部") and the followed users' ("关注"). */
public class CirclePagerAdapter extends c0_2 {

    public CirclePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment m(int position) {
        return FragmentFactory.createFeed(position == 0 ? FragmentFactory.TYPE_ALL : FragmentFactory.TYPE_FOLLOWED);
    }

    @Override
    public int d() {
        return 2;
    }
}
