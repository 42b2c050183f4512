package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** R8 outline (a synthetic helper R8 placed in this package, not part of material): inflate. */
public final class f_2 {
    /** Inflates layoutId with an inflater of parent's context, as LayoutInflater.inflate(layoutId, root, attach). */
    public static View a(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
