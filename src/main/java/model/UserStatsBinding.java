package model;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.i_2;

/** View binding of the Me page's counter row (layout item_me_user_stats): four stat tab items. */
public class UserStatsBinding {
    public final ConstraintLayout root;
    public final i_2 collect;
    public final i_2 history;
    public final i_2 follow;
    public final i_2 fans;

    public UserStatsBinding(ConstraintLayout root, i_2 collect, i_2 history, i_2 follow, i_2 fans) {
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
