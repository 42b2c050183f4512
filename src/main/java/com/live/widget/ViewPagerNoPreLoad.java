/*
 * Adds nothing to ViewPager beyond its two constructors, so paging and offscreen caching behave
 * exactly as in ViewPager.
 */
package com.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager for tab pages (HomeFragment, CircleFragment, LabelFragment). ViewPager keeps
 * at least one page on each side, so an offscreen limit of 0 behaves as 1.
 */
public class ViewPagerNoPreLoad extends ViewPager {

    public ViewPagerNoPreLoad(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation goes through this constructor; no offscreen limit is set here.
     */
    public ViewPagerNoPreLoad(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
