/*
 * Builds one RecommendFragment page per Label in items. Every page is rebuilt whenever the adapter
 * is notified, so new labels followed by a notification refresh every tab.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.market.Label;
import app.pay.CollectionUtils;
import app.shop.fragments.RecommendFragment;

import java.util.List;

public class LabelPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set from outside; getItem indexes it by page position, so it must hold at least getCount
     * entries.
     */
    public List<Label> items;

    public LabelPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is resumed; the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // No labels means no pages.
        if (CollectionUtils.isEmpty(this.items)) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is a RecommendFragment whose "url" argument holds the label id.
        String url = this.items.get(position).getLabelId();
        Fragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        // Each call returns a new fragment; the pager decides when to ask for one.
        return fragment;
    }

    /** A reload makes every page again, so each tab shows its new label's products. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
