/*
 * Sets up a notice history for one user through call. Another user follows them and then comments
 * twenty times on their product, while the user's own comment must leave no notice. The push
 * centre is reached through the router and built with Robolectric. Its first page must hold twenty
 * notices, newest first, and a load-more must add the twenty-first, the follow. Tapping a notice
 * starts the screen of its target: the follower's home or the commented product.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.Router;
import backend.StandInTest;

/** The push centre: the notices other users' actions leave, newest first, paged, each opening its target. */
@RunWith(RobolectricTestRunner.class)
public class PushCenterTest extends StandInTest {

    /**
     * There are 21 notices: 20 comments and the earlier follow. Newest first, 第20条 is at position
     * 0, and the follow, the oldest, arrives only with the second page at position 20.
     */
    @Test
    public void aFollowAndCommentsOfAnotherUserAppearNewestFirstAndOpenTheirTargets() {
        String[] me = register();
        String[] other = register();
        String product = push(me[0], "老式相机", 12345);
        call("focus", other[0], "target_uid", me[1], "type", "1");
        for (int i = 1; i <= 20; i++) {
            call("addComment", other[0], "product_id", product, "content", "第" + i + "条");
        }
        call("addComment", me[0], "product_id", product, "content", "自己的留言不通知");
        logIn(me);

        Router.getInstance().resolve(app, "action_push_center://").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        // The route's intent must resolve through the manifest to PushCenterActivity, not merely
        // carry the route data.
        assertEquals(PushCenterActivity.class.getName(), app.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        PushCenterActivity page = Robolectric.buildActivity(PushCenterActivity.class, route).setup().get();
        RecyclerView list = page.listView.recyclerView;
        // Both rows laid out and an adapter holding the full first page of 20 are needed before
        // row 0 is read.
        waitFor(() -> list.getChildCount() > 0 && page.listView.adapter.getItemCount() == 20);
        assertEquals("评论了你的宝贝：第20条", text(list.getChildAt(0), R.id.content));
        // The row shows the commenter's nickname, read from the store for the other account.
        assertEquals(server.store.users.get(other[1]).nickname, text(list.getChildAt(0), R.id.name));

        ((SmartRefreshLayout) page.listView.refreshLayout).autoLoadMore();
        waitFor(() -> page.listView.adapter.getItemCount() == 21);
        // findViewByPosition returns only rows that are laid out, so position 20 is scrolled in
        // and laid out with idle first; position 0 is later brought back the same way.
        list.scrollToPosition(20);
        idle();
        View follow = list.getLayoutManager().findViewByPosition(20);
        assertEquals("关注了你", text(follow, R.id.content));

        follow.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("action_me_home", home.getData().getHost());
        assertEquals(other[1], home.getStringExtra("uid"));
        list.scrollToPosition(0);
        idle();
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("action_product_details_preview", details.getData().getHost());
        assertEquals(product, details.getStringExtra("product_id"));
    }

    private static String text(View row, int id) {
        // Reads the text of the TextView with the given id inside a row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
