/*
 * Two-page fragment pager: page 0 is a LabelFragment and page 1 a FocusProductFragment, each given
 * its position as a string under the "url" argument, such as "0" or "1".
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.shop.fragments.FocusProductFragment;
import app.shop.fragments.LabelFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        // With this behavior only the visible fragment is resumed; pages kept off screen stop at
        // the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            String text = "" + position;
            fragment = new LabelFragment();
            Bundle args = new Bundle();
            args.putString("url", text);
            fragment.setArguments(args);
        } else {
            String text = "" + position;
            fragment = new FocusProductFragment();
            Bundle args = new Bundle();
            args.putString("url", text);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Every position other than 0 builds a FocusProductFragment, so raising this count adds
        // more of them.
        return 2;
    }
}
