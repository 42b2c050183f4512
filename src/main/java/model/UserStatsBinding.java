/*
 * Holds the counter row's root and its four stat items, each a ViewPairBinding, in the same order
 * as UserStats: collect, history, follow, fans.
 */
package model;

import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewPairBinding;

/** View binding of the Me page's counter row (layout item_me_user_stats): four stat tab items. */
public class UserStatsBinding {
    public final ConstraintLayout root;
    public final ViewPairBinding collect;
    public final ViewPairBinding history;
    public final ViewPairBinding follow;
    public final ViewPairBinding fans;

    public UserStatsBinding(ConstraintLayout root, ViewPairBinding collect, ViewPairBinding history, ViewPairBinding follow, ViewPairBinding fans) {
        this.root = root;
        this.collect = collect;
        this.history = history;
        this.follow = follow;
        this.fans = fans;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
