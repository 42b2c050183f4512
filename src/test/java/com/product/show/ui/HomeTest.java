/*
 * Drives MainActivity's Home tab through Robolectric against the backend that StandInTest runs.
 * Its call, register, push and logIn helpers set up users, products, follows and labels before the
 * UI starts. Each test starts the activity and idles the main looper, then polls with waitFor,
 * because lists and tabs fill from asynchronous replies. The private helpers find fragments
 * through the nav host's primary navigation fragment and each parent's child fragment manager.
 * They read tab texts and row titles straight from the views, so the assertions compare on-screen
 * text with what the backend was given.
 */
package com.product.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.product.show.R;
import com.product.show.ui.activity.EditLabelActivity;
import com.product.show.ui.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.push.Controllers;
import app.router.Router;
import app.shop.fragments.FocusProductFragment;
import app.shop.fragments.LabelFragment;
import app.shop.fragments.RecommendFragment;
import backend.StandInTest;
import event.EventCenter;

/**
 * The Home tab against the stand-in backend: the label tabs, a label's recommended products, the
 * products of followed users, and editing my labels. Other users' data is made over plain HTTP, as
 * their apps would.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandInTest {

    @Test
    public void startsOnHomeWithTheBackendsLabelsAsTabs() throws Exception {
        // The backend's label names, in its order, are the expected tab texts; tabTexts must equal
        // this list exactly, not merely as a set.
        List<String> names = new ArrayList<>();
        for (JsonElement label : call("labelList", null).getAsJsonArray()) {
            names.add(label.getAsJsonObject().get("name").getAsString());
        }
        MainActivity activity = start();
        TabLayout home = homeFragment(activity).getView().findViewById(R.id.tabs);
        // The Home bar's two fixed tabs are 推荐 at index 0 and 关注 at index 1, and 推荐 is selected on
        // start.
        assertEquals("推荐", home.getTabAt(0).getText());
        assertEquals("关注", home.getTabAt(1).getText());
        assertTrue(home.getTabAt(0).isSelected());

        LabelFragment labels = labelFragment(activity);
        // The label tabs appear only after the label request returns, so this polls rather than
        // asserting once.
        waitFor(() -> tabTexts(labels).equals(names));
    }

    @Test
    public void loggedOutTapOn关注OpensLoginAndStaysOn推荐() {
        MainActivity activity = start();
        TabLayout home = homeFragment(activity).getView().findViewById(R.id.tabs);

        // Logged out, selecting 关注 must start the route with host actionlogin and leave both the
        // tab and the pager on index 0.
        home.getTabAt(1).select();
        idle();

        assertEquals("actionlogin", shadowOf(app).getNextStartedActivity().getData().getHost());
        assertTrue(home.getTabAt(0).isSelected());
        assertEquals(0, homeFragment(activity).viewPager.getCurrentItem());
    }

    @Test
    public void recommendShowsTheChosenLabelsProductsAndARowOpensItsDetails() throws Exception {
        // register returns a pair: index 0 goes where call and push take the token, and index 1 is
        // the user id used by target_uid and server.store.users.
        String seller = register()[0];
        // push returns the new product's id, which is later checked against the details extra; the
        // label field is a JSON array of label ids, here only 1.
        String watch = push(seller, "旧手表", 9900, "label", "[\"1\"]");
        push(seller, "旧球鞋", 9900, "label", "[\"3\"]");
        MainActivity activity = start();
        LabelFragment labels = labelFragment(activity);
        // Waits until all eight label tabs exist, so that recommendPage can find the page for
        // label 1.
        waitFor(() -> labels.binding.tabLayout.getTabCount() == 8);

        labels.binding.tabLayout.getTabAt(0).select();
        RecommendFragment page = recommendPage(labels, "1");
        waitFor(() -> rowTitles(page.recyclerView).contains("旧手表"));
        // The exact list proves that 旧球鞋, tagged with label 3, is not on label 1's page.
        assertEquals(List.of("旧手表"), rowTitles(page.recyclerView));

        // Tapping the first row must start the details route carrying that row's product id and
        // title as extras.
        page.recyclerView.getChildAt(0).performClick();
        idle();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("action_product_details_preview", details.getData().getHost());
        assertEquals(watch, details.getStringExtra("product_id"));
        assertEquals("旧手表", details.getStringExtra("product_title"));
    }

    @Test
    public void focusListsOnlyProductsOfUsersIFollow() throws Exception {
        String[] followed = register();
        String[] other = register();
        push(followed[0], "关注的人的相机", 9900, "label", "[]");
        push(other[0], "陌生人的相机", 9900, "label", "[]");
        String[] me = register();
        // Makes me follow the followed user on the backend before logging in, so the 关注 page has
        // exactly one source of products.
        call("focus", me[0], "target_uid", followed[1], "type", "1");
        logIn(me);

        MainActivity activity = start();
        TabLayout home = homeFragment(activity).getView().findViewById(R.id.tabs);
        home.getTabAt(1).select();
        idle();
        assertEquals(1, homeFragment(activity).viewPager.getCurrentItem());
        // pageFragments returns only fragments that have a view, so get(0) is the 关注 page once the
        // pager has created it.
        FocusProductFragment focus = (FocusProductFragment) pageFragments(homeFragment(activity), FocusProductFragment.class).get(0);
        // Waiting for any row before the exact check lets the list fill; the check then proves
        // that 陌生人的相机, from the unfollowed user, is absent.
        waitFor(() -> !rowTitles(focus.recyclerView).isEmpty());
        assertEquals(List.of("关注的人的相机"), rowTitles(focus.recyclerView));
    }

    @Test
    public void aClearedFocusListComesBackOnResumeAndOnPullingUp() throws Exception {
        String[] followed = register();
        push(followed[0], "关注的人的相机", 9900, "label", "[]");
        String[] me = register();
        call("focus", me[0], "target_uid", followed[1], "type", "1");
        logIn(me);
        // The controller is kept so the test can pause and resume this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((TabLayout) homeFragment(controller.get()).getView().findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        FocusProductFragment focus = (FocusProductFragment) pageFragments(homeFragment(controller.get()), FocusProductFragment.class).get(0);
        waitFor(() -> rowTitles(focus.recyclerView).equals(List.of("关注的人的相机")));

        // After the clear event, pausing and resuming must refill the list with the same single
        // title.
        EventCenter.getInstance().postEvent(EventCenter.EVENT_CLEAR);
        controller.pause().resume();
        waitFor(() -> rowTitles(focus.recyclerView).equals(List.of("关注的人的相机")));

        EventCenter.getInstance().postEvent(EventCenter.EVENT_CLEAR);
        ((SmartRefreshLayout) focus.refreshLayout).autoLoadMore();
        waitFor(() -> rowTitles(focus.recyclerView).equals(List.of("关注的人的相机")));
    }

    @Test
    public void editedLabelsAreSavedAndTheTabsReloadWithTheirOwnProducts() throws Exception {
        String seller = register()[0];
        push(seller, "旧手表", 9900, "label", "[\"1\"]");
        push(seller, "旧包包", 9900, "label", "[\"2\"]");
        logIn(register());
        MainActivity activity = start();
        LabelFragment labels = labelFragment(activity);
        waitFor(() -> labels.binding.tabLayout.getTabCount() == 8);
        // The first label tab is label 1, and its resumed page must show only 旧手表 before editing.
        waitFor(() -> currentPageShows(labels, "1", "旧手表"));
        // Hidden for a non-VIP user, but the icon's click still opens the editor with my labels.
        assertEquals(View.GONE, labels.binding.editLabel.getVisibility());
        labels.binding.editLabel.performClick();
        idle();
        // The editor is started for a result, so this intent is kept and handed back to
        // receiveResult below.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;

        EditLabelActivity editor = Robolectric.buildActivity(EditLabelActivity.class, edit).setup().get();
        // Both pickers must load all eight labels: labelPickView is polled, then labelPicker is
        // checked as well.
        waitFor(() -> editor.binding.labelPickView.getLabelModels().size() == 8);
        assertEquals(8, editor.binding.labelPicker.getLabelModels().size());
        editor.binding.labelPicker.labelViews.get(0).performClick(); // removes 手表
        // Confirming stores the seven remaining labels and finishes the editor with RESULT_OK.
        editor.confirmButton.getView().performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Delivering RESULT_OK for the same intent is what makes the label tabs reload, going from
        // eight to seven.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> labels.binding.tabLayout.getTabCount() == 7);
        assertFalse(tabTexts(labels).contains("手表"));
        // The first tab is now 包包 and lists 包包's products.
        waitFor(() -> currentPageShows(labels, "2", "旧包包"));
        // The backend's saved list for my token now holds seven labels, so the edit was stored and
        // not only shown.
        assertEquals(7, call("myLabel", Controllers.getInstance().getUserController().session.getToken()).getAsJsonArray().size());
    }

    @Test
    public void theEditLabelRouteOpensTheEditorWithMySavedLabels() throws Exception {
        String[] me = register();
        // Saves labels 4 and 2 in that order; the editor must list them in the same order, not
        // sorted.
        call("saveMyLabel", me[0], "label_ids", "4,2");
        logIn(me);

        // Opening the route only starts an intent; the package manager must resolve it to
        // EditLabelActivity, which is then built with that intent.
        Router.getInstance().resolve(app, "action_edit_label://").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(EditLabelActivity.class.getName(),
                app.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        EditLabelActivity editor = Robolectric.buildActivity(EditLabelActivity.class, route).setup().get();
        waitFor(() -> editor.binding.labelPicker.getLabelModels().size() == 2);
        assertEquals(List.of("4", "2"), editor.binding.labelPicker.getLabelsId());
    }

    @Test
    public void startReportsTheLocationOnceThePrivacyNoticeIsAgreed() throws Exception {
        String[] me = register();
        logIn(me);
        // The location comes from these system properties; the privacy flag and both properties
        // are reset in finally, so later tests start without them.
        System.setProperty("productshow.latitude", "31.2304");
        System.setProperty("productshow.longitude", "121.4737");
        Controllers.getInstance().getPrivacyController().setPrivacyAllowed(true);
        try {
            start();
            // Once privacy is allowed, the start must report both coordinates into the backend's
            // record for my user id.
            waitFor(() -> server.store.users.get(me[1]).lat == 31.2304);
            assertEquals(121.4737, server.store.users.get(me[1]).lon, 0);
        } finally {
            Controllers.getInstance().getPrivacyController().setPrivacyAllowed(false);
            System.clearProperty("productshow.latitude");
            System.clearProperty("productshow.longitude");
        }
    }

    // --- the app

    private MainActivity start() {
        // idle runs the work queued on the main looper, so the first fragments and requests have
        // started before the test looks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static HomeFragment homeFragment(MainActivity activity) {
        // The nav host's primary navigation fragment is the destination on screen, here the Home
        // fragment.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static LabelFragment labelFragment(MainActivity activity) {
        return (LabelFragment) pageFragments(homeFragment(activity), LabelFragment.class).get(0);
    }

    private static RecommendFragment recommendPage(LabelFragment labels, String labelId) {
        for (Fragment f : pageFragments(labels, RecommendFragment.class)) {
            if (labelId.equals(((RecommendFragment) f).labelId)) {
                return (RecommendFragment) f;
            }
        }
        // Fails with the label id when no created page carries it, instead of returning null.
        throw new AssertionError("no page for label " + labelId);
    }

    /** Whether the page on screen is the label's and lists just that product. */
    private static boolean currentPageShows(LabelFragment labels, String labelId, String title) {
        for (Fragment f : pageFragments(labels, RecommendFragment.class)) {
            // Only the first resumed page is judged. The result is false if that page shows
            // another label or other rows, or if no page is resumed yet, so waitFor keeps polling.
            if (f.isResumed()) {
                return labelId.equals(((RecommendFragment) f).labelId) && rowTitles(((RecommendFragment) f).recyclerView).equals(List.of(title));
            }
        }
        return false;
    }

    private static List<Fragment> pageFragments(Fragment parent, Class<?> type) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so pages that are not created yet or are
            // already torn down are never returned.
            if (type.isInstance(f) && f.getView() != null) {
                list.add(f);
            }
        }
        return list;
    }

    private static List<String> tabTexts(LabelFragment labels) {
        List<String> texts = new ArrayList<>();
        TabLayout tabs = labels.binding.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's text is read from its custom view, which must be a TextView.
            texts.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return texts;
    }

    /** Titles of the rows on screen (product_title / textContent / title views). */
    private static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A null list gives no titles, so waitFor can poll before the page has built its view.
        if (list == null) {
            return titles;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.textContent);
            // Rows without textContent fall back to a title view; a row with neither would throw.
            if (title == null) {
                title = row.findViewById(R.id.title);
            }
            titles.add(title.getText().toString());
        }
        return titles;
    }

}
