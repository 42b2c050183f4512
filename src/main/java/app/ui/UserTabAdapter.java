/*
 * Fragment tabs for a user page, counted by tabCount. With two or three tabs the appraisal tab
 * comes last, and every tab receives userId, so tabCount and userId must both be set before
 * fragments are created.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.shop.fragments.AppraisalFragment;
import app.shop.fragments.ProductListFragment;

import fragment.FragmentFactory;

public class UserTabAdapter extends FragmentStateAdapter {
    public String userId;
    public int tabCount = 2;

    public UserTabAdapter(@NonNull FragmentActivity fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With two tabs, position 0 comes from FragmentFactory and 1 is appraisal. With any other
        // count, 0 is a product list with type "1", 1 comes from FragmentFactory, and 2 is
        // appraisal.
        if (tabCount == 2) {
            if (position == 1) {
                Fragment fragment = new AppraisalFragment();
                Bundle args = new Bundle();
                args.putString("uid", userId);
                fragment.setArguments(args);
                return fragment;
            } else if (position == 0) {
                return FragmentFactory.create(userId);
            }
        } else {
            if (position == 2) {
                Fragment fragment = new AppraisalFragment();
                Bundle args = new Bundle();
                args.putString("uid", userId);
                fragment.setArguments(args);
                return fragment;
            } else if (position == 0) {
                Fragment fragment = new ProductListFragment();
                Bundle args = new Bundle();
                args.putString("type", "1");
                args.putString("uid", userId);
                fragment.setArguments(args);
                return fragment;
            } else if (position == 1) {
                return FragmentFactory.create(userId);
            }
        }
        // Positions outside those cases fall through to here, for example position 3 when tabCount
        // is 4.
        return null;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }


}
