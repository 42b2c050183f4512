/*
 * Checks a user's home page, its tabs, and one order's review page under Robolectric with the
 * StandInTest backend. Tests create users, follows, products, moments and a full order flow
 * through call and push. They then open the screen by route or by a uid extra and poll with
 * waitFor until the asynchronous replies show. Several tests cover list timing: a pull-up before
 * the first page, a type chosen before the first load, and a refresh answered after the activity
 * is destroyed. appraisedOrder builds the paid, shipped and appraised order those tests need.
 */
package com.product.show.ui;

import backend.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.product.show.R;
import com.product.show.ui.activity.MeHomeActivity;
import com.product.show.ui.activity.ReviewPageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.product.presenter.MyMomentPresenter;
import app.router.Router;
import app.shop.fragments.AppraisalFragment;
import app.shop.fragments.ProductListFragment;
import event.EventCenter;
import fragment.FragmentFactory;

/** A user's home page against the stand-in backend: what it shows, follow / unfollow, its appraisals tab; and one order's review page. */
@RunWith(RobolectricTestRunner.class)
public class MeHomeTest extends StandInTest {
    @Test
    public void userHomeShowsTheUserAndFollowAndUnfollowChangeTheBackend() throws Exception {
        String[] me = register();
        String[] other = register();
        // A third, fresh user follows other, so the page starts with one fan and with me not
        // following.
        call("focus", register()[0], "target_uid", other[1], "type", "1");
        logIn(me);

        // The route carries the uid in its text, and the intent it starts is used to build
        // MeHomeActivity.
        Router.getInstance().resolve(app, "action_me_home://uid=" + other[1]).open();
        Intent route = shadowOf(app).getNextStartedActivity();
        MeHomeActivity home = Robolectric.buildActivity(MeHomeActivity.class, route).setup().get();
        // The expected nickname is read from the backend store rather than written into the test.
        String nickname = server.store.users.get(other[1]).nickname;
        waitFor(() -> nickname.equals(home.binding.nicknameText.getText().toString()));
        assertTrue(home.binding.infoText.getText().toString().contains("1粉丝"));
        assertEquals("关注", home.binding.followButton.getText().toString());

        // Following must flip the button to 已关注, record the follow in the store, and raise the fan
        // count to two.
        home.binding.followButton.performClick();
        waitFor(() -> "已关注".equals(home.binding.followButton.getText().toString()));
        assertTrue(server.store.isFollowing(me[1], other[1]));
        assertTrue(home.binding.infoText.getText().toString().contains("2粉丝"));

        // A second tap unfollows, which restores the button and removes the follow from the store.
        home.binding.followButton.performClick();
        waitFor(() -> "关注".equals(home.binding.followButton.getText().toString()));
        assertFalse(server.store.isFollowing(me[1], other[1]));
    }

    @Test
    public void myOwnHomeHasNoFollowButton() throws Exception {
        String[] me = register();
        logIn(me);
        // Opening with my own uid as a plain extra must hide the follow button once the profile
        // has loaded.
        Intent intent = new Intent().putExtra("uid", me[1]);
        MeHomeActivity home = Robolectric.buildActivity(MeHomeActivity.class, intent).setup().get();
        waitFor(() -> home.binding.nicknameText.getText().length() > 0);
        assertEquals(View.GONE, home.binding.followButton.getVisibility());
    }

    @Test
    public void theAppraisalsTabListsTheAppraisalsTheUserReceivedAsSeller() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        appraisedOrder(seller, buyer, "旧相机", "卖家很靠谱");
        logIn(buyer);

        MeHomeActivity home = Robolectric.buildActivity(MeHomeActivity.class, new Intent().putExtra("uid", seller[1])).setup().get();
        assertEquals("评价", ((TextView) ((TabLayout) home.binding.tabLayout).getTabAt(2).getCustomView()).getText().toString());
        // Position 2 is the 评价 tab. The jump is not animated, and the fragment is then found by
        // the tag the pager's fragment adapter gives item 2.
        home.binding.viewPager.setCurrentItem(2, false);
        idle();
        AppraisalFragment page = (AppraisalFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        // The adapter exists only after the reply, so it is checked for null before its count is
        // read.
        waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 1);
        RecyclerView list = (RecyclerView) page.binding.first;
        // A count of one does not mean the row is laid out yet, so the child count is awaited as
        // well.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("卖家很靠谱", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void pullingUpBeforeTheFirstAppraisalsHaveComeShowsThem() throws Exception {
        String[] seller = register();
        appraisedOrder(seller, register(), "旧相机", "卖家很靠谱");
        // shown takes key and value pairs as the fragment's arguments; the pull-up follows at
        // once, before the first page returns.
        AppraisalFragment page = shown(new AppraisalFragment(), "uid", seller[1]);
        ((SmartRefreshLayout) page.binding.second).autoLoadMore();
        waitFor(() -> page.adapter.getItemCount() == 1);
    }

    @Test
    public void theShopTabTakesATypeChosenBeforeItsFirstPageAndLoadsMoreOnEveryPull() throws Exception {
        String[] seller = register();
        push(seller[0], "旧相机", 9900);
        ProductListFragment shop = shown(new ProductListFragment(), "uid", seller[1], "type", "1");
        // The type event, sent before the first page, replaces the type 1 argument and must still
        // list the one product.
        EventCenter.getInstance().postEvent(EventCenter.EVENT_PRODUCT_TYPE, "0");
        waitFor(() -> shop.adapter.getItemCount() == 1);

        SmartRefreshLayout layout = (SmartRefreshLayout) shop.refreshLayout;
        // autoLoadMore returns true when a load-more starts; polling until it does so again proves
        // each pull loads anew.
        assertTrue(layout.autoLoadMore());
        waitFor(layout::autoLoadMore); // the first load-more has ended, so the next pull loads again
        // Two loads must not duplicate the single product.
        assertEquals(1, shop.adapter.getItemCount());
    }

    @Test
    public void theMomentsTabTakesAPageLoadedMoreBeforeTheFirstAndARefreshAnsweredAfterLeaving() throws Exception {
        String[] other = register();
        call("pushMoment", other[0], "content", "主页的动态", "type", "0");
        logIn(register());
        ActivityController<MeHomeActivity> shown = Robolectric.buildActivity(MeHomeActivity.class,
                new Intent().putExtra("uid", other[1])).setup();
        shown.get().binding.viewPager.setCurrentItem(1, false);
        idle();
        FragmentFactory page = (FragmentFactory) shown.get().getSupportFragmentManager().findFragmentByTag("f1");
        waitFor(() -> page.adapter.getItemCount() == 1);

        // A pull-up that comes before the page's first reply: the page's presenter has no page yet.
        MyMomentPresenter early = new MyMomentPresenter(page);
        // A presenter built separately has no page yet, so loading more from null must still yield
        // the one moment.
        early.uid = other[1];
        early.loadMoments(null, true);
        waitFor(() -> early.getMoments() != null);
        assertEquals(1, early.getMoments().getMoments().size());

        ((SmartRefreshLayout) page.refreshLayout).autoRefresh();
        // The refresh is started and the activity is destroyed before its reply arrives. The sleep
        // and idle let that reply come in and run, and the page's earlier moment must still be
        // there.
        shown.pause().stop().destroy();
        Thread.sleep(300);
        idle();
        assertEquals(1, page.presenter.getMoments().getMoments().size());
    }

    @Test
    public void theReviewPageShowsTheBuyersAppraisalUnderTheProduct() throws Exception {
        String[] seller = register();
        String[] buyer = logIn(register());
        String order = appraisedOrder(seller, buyer, "旧书包", "东西不错");

        Router.getInstance().resolve(app, "action_review_page://order_id=" + order).open();
        Intent route = shadowOf(app).getNextStartedActivity();
        ReviewPageActivity review = Robolectric.buildActivity(ReviewPageActivity.class, route).setup().get();
        // Both the header and the single appraisal row must be shown before the text checks.
        waitFor(() -> review.header.getVisibility() == View.VISIBLE && review.list.getChildCount() == 1);
        assertEquals("东西不错", ((TextView) review.list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        assertEquals("旧书包", review.productName.getText().toString());
    }

    /** A received order of a new product of seller's, appraised by buyer with content; returns its id. */
    private static String appraisedOrder(String[] seller, String[] buyer, String title, String content) {
        // The steps run in order: product, buyer's receipt address, order, wallet credit, payment,
        // shipment with the first courier code, receipt, and finally the appraisal.
        String product = push(seller[0], title, 100);
        String receipt = call("addReceipt", buyer[0], "receipt_name", "张三", "receipt_phone", "13800000000",
                "city", "北京市", "detailed_address", "一号", "is_default", "1").getAsJsonObject().get("receipt_id").getAsString();
        String order = call("createOrder", buyer[0], "product_id", product, "receipt_id", receipt, "remark", "")
                .getAsJsonObject().get("order_id").getAsString();
        // The buyer's wallet is credited with 100, the same amount passed to push, before paying
        // with channel 3.
        call("creditWallet", null, "uid", buyer[1], "money", "100");
        call("pay", buyer[0], "order_id", order, "pay_channel", "3");
        // The first courier in the backend's list is used; only its company_code is needed.
        String courier = call("expressList", null).getAsJsonArray().get(0).getAsJsonObject().get("company_code").getAsString();
        call("toShip", seller[0], "order_id", order, "express_company", courier, "express_number", "SF1");
        call("commitShip", buyer[0], "order_id", order);
        call("addAppraisal", buyer[0], "order_id", order, "type", "1", "content", content);
        return order;
    }
}
