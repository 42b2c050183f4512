/*
 * Drives the Me tab fragment and the follow and fans list screens in Robolectric against the
 * server run by StandInTest. Each test builds users and relations through call(), logs one of them
 * in, starts the screen, then polls with waitFor until the asynchronous loads have bound the rows
 * before it asserts. The Me tab's list is read by position: row 0 holds the name, adapter position
 * 1 the counters, child 2 the sell menu and child 3 the bought menu. Routes are checked by taking
 * the next started Intent from the shadow application, and where a screen is needed, that activity
 * is built from it.
 */
package com.product.show.ui;

import backend.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import binding.ViewPairBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.product.show.R;
import com.product.show.ui.activity.FollowActivity;
import com.product.show.ui.activity.PublicListActivity;
import com.product.show.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.feed.adapter.BoughtOrderHolder;
import app.feed.adapter.SellOrderHolder;
import app.feed.adapter.UserStatsHolder;
import app.market.LoginResult;
import app.router.Router;

/**
 * The Me tab (name, counters, shortcuts) and the lists of my follows and fans against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends StandInTest {
    @Test
    public void meTabShowsMyNameAndCountersAndItsShortcutsOpenTheirRoutes() throws Exception {
        // register() returns an array whose element 0 is passed to call() as the acting user and
        // whose element 1 is the uid the server's store keys users by.
        String[] me = register();
        String[] fan = register();
        String[] idol = register();
        // With fan following me and me following idol, the counters should read one follow, one
        // fan and no collects.
        call("focus", fan[0], "target_uid", me[1], "type", "1");
        call("focus", me[0], "target_uid", idol[1], "type", "1");
        logIn(me);

        MeFragment fragment = startMe();
        RecyclerView list = fragment.recyclerView;
        // Five children means every row is bound, and the follow count is polled as well because a
        // bound stats row alone does not show that the counts have loaded.
        waitFor(() -> list.getChildCount() == 5 && stats(list) != null && "1".equals(count(stats(list).binding.follow)));
        assertEquals("1", count(stats(list).binding.fans));
        assertEquals("0", count(stats(list).binding.collect));
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals(users().getUserInfo().getNickname(), name.getText().toString());

        // The fans counter must route to the public list with type "6", the same type openList
        // opens for fans below.
        stats(list).binding.fans.getRoot().performClick();
        Intent fans = shadowOf(app).getNextStartedActivity();
        assertEquals("action_public_list", fans.getData().getHost());
        assertEquals("6", fans.getStringExtra("type"));
    }

    @Test
    public void theHistoryCounterCountsEachProductIOpenedOnce() throws Exception {
        String seller = register()[0];
        String lamp = push(seller, "台灯", 5000);
        String[] me = logIn(register());
        call("productDetail", me[0], "product_id", lamp);
        call("productDetail", me[0], "product_id", push(seller, "椅子", 8000));
        call("productDetail", me[0], "product_id", lamp);

        RecyclerView list = startMe().recyclerView;
        // The lamp was opened twice and the chair once, so two distinct products give a history
        // count of 2, not 3.
        waitFor(() -> stats(list) != null && "2".equals(count(stats(list).binding.history)));
    }

    @Test
    public void withNoCachedUserInfoTheRowsAndCountersComeOnceItArrives() throws Exception {
        String[] me = register();
        call("focus", register()[0], "target_uid", me[1], "type", "1");
        // Only the login result is saved, with no user info, so the fragment has to fetch the user
        // before the name and the counters can appear.
        users().saveLoginInfo(new Gson().fromJson(me[2], LoginResult.class).getLogin());

        RecyclerView list = startMe().recyclerView;
        waitFor(() -> stats(list) != null && "1".equals(count(stats(list).binding.fans)));
        assertEquals(server.store.users.get(me[1]).nickname,
                ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void boughtAndSoldMenusOpenTheirListsAtTheTabsTheCodeNames() throws Exception {
        logIn(register());
        RecyclerView list = startMe().recyclerView;
        waitFor(() -> list.getChildCount() == 5);

        // Children are read by index, which matches adapter position only while the list is
        // unscrolled.
        BoughtOrderHolder bought = (BoughtOrderHolder) list.getChildViewHolder(list.getChildAt(3));
        List<Integer> tabs = new ArrayList<>();
        // Each entry must start one route, and the index extras are compared as a whole list, so
        // adding, removing or reordering an entry fails here.
        for (View entry : bought.itemViews) {
            entry.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals("action_me_bought_order_list_product", intent.getData().getHost());
            tabs.add(intent.getIntExtra("index", -1));
        }
        assertEquals(List.of(1, 2, 4, 5, 0), tabs);
        assertEquals("待付款", ((TextView) bought.itemViews.get(0).findViewById(R.id.name)).getText().toString());

        SellOrderHolder sell = (SellOrderHolder) list.getChildViewHolder(list.getChildAt(2));
        List<String> routes = new ArrayList<>();
        for (View entry : sell.itemViews) {
            entry.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            routes.add(intent.getData().getHost() + "#" + intent.getIntExtra("index", -1));
        }
        assertEquals(List.of("action_product_management#1", "action_me_sell_order_list_product#2",
                "action_product_management#2", "action_me_sell_order_list_product#0"), routes);
    }

    @Test
    public void followAndFansListsShowTheRightUsersAndFollowBackWorks() throws Exception {
        String[] me = register();
        String[] idol = register();
        String[] fan = register();
        // An unrelated fourth user shows that both lists are filtered, not a list of every
        // registered user.
        register();
        call("focus", me[0], "target_uid", idol[1], "type", "1");
        call("focus", fan[0], "target_uid", me[1], "type", "1");
        logIn(me);

        RecyclerView follows = openList("5");
        waitFor(() -> rowNames(follows).size() == 1);
        assertEquals(List.of(server.store.users.get(idol[1]).nickname), rowNames(follows));
        assertEquals("已关注", action(follows).getText().toString());

        RecyclerView fans = openList("6");
        waitFor(() -> rowNames(fans).size() == 1);
        assertEquals(List.of(server.store.users.get(fan[1]).nickname), rowNames(fans));
        assertEquals("关注", action(fans).getText().toString());
        // Tapping the action follows the fan back; the label must flip and the server must record
        // the relation.
        action(fans).performClick();
        waitFor(() -> "已关注".equals(action(fans).getText().toString()));
        assertTrue(server.store.isFollowing(me[1], fan[1]));

        // Tapping the row itself, not its action, opens that user's home page with the uid as an
        // extra.
        fans.getChildAt(0).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("action_me_home", home.getData().getHost());
        assertEquals(fan[1], home.getStringExtra("uid"));
    }

    @Test
    public void theFollowRouteListsTheUsersIFollow() {
        String[] me = register();
        String[] idol = register();
        call("focus", me[0], "target_uid", idol[1], "type", "1");
        logIn(me);

        Router.getInstance().resolve(app, "action_follow://").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        FollowActivity page = Robolectric.buildActivity(FollowActivity.class, route).setup().get();
        assertEquals("关注", page.defaultTitleBar.getTitleView().getText().toString());
        assertNotNull(page.presenter);
        waitFor(() -> rowNames(page.listView.recyclerView).size() == 1);
        assertEquals(List.of(server.store.users.get(idol[1]).nickname), rowNames(page.listView.recyclerView));
    }

    // --- the app

    private MeFragment startMe() {
        MeFragment fragment = shown(new MeFragment());
        idle();
        return fragment;
    }

    /**
     * Returns null until position 1 holds a UserStatsHolder, so waitFor predicates can poll before
     * binding without a null holder or a ClassCastException.
     */
    private static UserStatsHolder stats(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        return holder instanceof UserStatsHolder ? (UserStatsHolder) holder : null;
    }

    /**
     * The first view of the pair is the number; the cast assumes it is a TextView.
     */
    private static String count(ViewPairBinding tab) {
        return ((TextView) tab.first).getText().toString();
    }

    /** Opens the public list the way the Me tab's counters do, through the route. */
    private RecyclerView openList(String type) {
        Router.getInstance().resolve(app, "action_public_list://type=" + type).open();
        Intent route = shadowOf(app).getNextStartedActivity();
        // The package manager check proves that the route's Intent resolves to PublicListActivity
        // through the manifest, not only that the test can build the activity.
        assertEquals(PublicListActivity.class.getName(),
                app.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        PublicListActivity activity = Robolectric.buildActivity(PublicListActivity.class, route).setup().get();
        // Idling lets the first page load be posted; callers still wait for the rows.
        idle();
        return activity.listView.recyclerView;
    }

    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled off screen are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static TextView action(RecyclerView list) {
        // Always reads row 0, so callers keep their lists to a single row.
        return list.getChildAt(0).findViewById(R.id.action);
    }
}
