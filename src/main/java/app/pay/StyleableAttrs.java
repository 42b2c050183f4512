package app.pay;

/** Styleable attribute arrays read with obtainStyledAttributes. */
public final class StyleableAttrs {
    /** Index 0: layout_gravity, as AppCompat's ActionBarLayout styleable. */
    public static final int[] attrs = {android.R.attr.layout_gravity};
}
