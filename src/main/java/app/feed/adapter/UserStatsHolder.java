package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.i_2;

import app.pay.CollectionUtils;

import app.router.Router;

import model.MultiTypeGroup.MultiTypeItem;
import model.MultiTypeGroup.UserStats;
import model.UserStatsBinding;

/**
 * Header with four counters. Labels are set once in the constructor; counts and click targets are
 * set in bind.
 */
public class UserStatsHolder extends BaseHolder{

    /**
     * The order matches the bindings: collect, history, follow, fans.
     */
    public String[] tabTitles = new String[]{"收藏", "历史浏览", "关注", "粉丝"};

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tab roots are compared by identity to pick a route. Follow and fans share one route
            // and differ only in type 5 versus 6.
            if (v == binding.collect.h()) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_collect_product://")
                        .open();
            }else if (v == binding.history.h()) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_time_line://")
                        .open();
            }else if (v == binding.follow.h()) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_public_list://type=5" )
                        .open();
            }else if (v == binding.fans.h()) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_public_list://type=6" )
                        .open();
            }
        }
    };

    public UserStatsBinding binding = null;

    public UserStatsHolder(View itemView) {
        super(itemView);

        // id tracks the lookup in progress, so the exception below names the first missing view.
        int id = 2131362300;
        // Lookups run in a fixed order, and the first missing view ends the chain.
        View firstItem = CollectionUtils.findRequiredView(itemView, 2131362300);
        if (firstItem != null) {
            i_2 firstTab = i_2.c(firstItem);
            id = 2131362615;
            View secondItem = CollectionUtils.findRequiredView(itemView, 2131362615);
            if (secondItem != null) {
                i_2 secondTab = i_2.c(secondItem);
                id = 2131362970;
                View thirdItem = CollectionUtils.findRequiredView(itemView, 2131362970);
                if (thirdItem != null) {
                    i_2 thirdTab = i_2.c(thirdItem);
                    id = 2131363044;
                    View fourthItem = CollectionUtils.findRequiredView(itemView, 2131363044);
                    if (fourthItem != null) {
                        i_2 fourthTab = i_2.c(fourthItem);
                        binding = new UserStatsBinding(
                                (ConstraintLayout) itemView,
                                firstTab,
                                secondTab,
                                thirdTab,
                                fourthTab
                        );

                        // Labels never change, so they are set once here and not on every bind.
                        setLabel(binding.collect, tabTitles[0]);
                        setLabel(binding.history, tabTitles[1]);
                        setLabel(binding.follow, tabTitles[2]);
                        setLabel(binding.fans, tabTitles[3]);
                        // Only full success returns. Falling through means one of the four views
                        // was not found.
                        return;
                    }
                }
            }
        }
        // id still holds the failed lookup's ID, so the message names that resource.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(Object data, Object param, int position) {
        // Listeners are reattached on every bind. The single shared listener picks a route by view
        // identity.
        MultiTypeItem item = (MultiTypeItem) data;

        binding.collect.h().setOnClickListener(tabClickListener);
        binding.history.h().setOnClickListener(tabClickListener);
        binding.follow.h().setOnClickListener(tabClickListener);
        binding.fans.h().setOnClickListener(tabClickListener);

        // A null stats payload leaves whatever counts the views already show.
        UserStats stats = (UserStats) item.items;
        if (stats != null) {
            ((TextView) binding.collect.d_4).setText(stats.collect);
            ((TextView) binding.history.d_4).setText(stats.history);
            ((TextView) binding.follow.d_4).setText(stats.follow);
            ((TextView) binding.fans.d_4).setText(stats.fans);
        }
    }

    public void setLabel(i_2 holder, String label) {
        ((TextView) holder.e).setText(label);
    }
}
