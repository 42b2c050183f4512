/*
 * Exercises the Circle tab's feeds, likes, deletion, the comment sheet, publishing and reporting
 * in Robolectric, with other users' data made by call() to the server run by StandInTest.
 * CircleFragment is shown, page() picks its child FragmentFactory for the all or the followed
 * feed, and tests poll the on-screen rows with waitFor until the asynchronous loads land. The
 * class-wide h2000dp qualifier makes the screen tall enough that every row of a small feed is a
 * laid-out child, which texts() and top() depend on; the reuse test overrides it with a shorter
 * screen. The comment sheet is reached through the latest dialog and wrapped by Sheet.
 */
package com.product.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.product.show.R;
import com.product.show.ui.activity.ReportActivity;
import com.product.show.ui.fragment.CircleFragment;
import com.product.show.ui.release_moment.ReleaseMomentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.picker.PictureResultListener;
import backend.StandInTest;
import backend.Store;
import fragment.FragmentFactory;

/**
 * The Circle tab and its moments against the stand-in backend: the all / followed feeds, like,
 * delete, comments and replies, publishing a moment and reporting one. Other users' data is made
 * over plain HTTP, as their apps would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MomentsTest extends StandInTest {

    @Test
    public void feedListsEveryonesMomentsAndTheFollowedTabOnlyFollowedUsers() throws Exception {
        String[] followed = register();
        String[] other = register();
        moment(followed[0], "关注的人的动态");
        moment(other[0], "陌生人的动态");
        String[] me = register();
        call("focus", me[0], "target_uid", followed[1], "type", "1");
        logIn(me);

        CircleFragment circle = circle();
        FragmentFactory all = page(circle, FragmentFactory.TYPE_ALL);
        // Moments are listed newest first, so the stranger's moment, posted last, comes before the
        // followed user's.
        waitFor(() -> top(all.recyclerView, 2).equals(List.of("陌生人的动态", "关注的人的动态")));

        ((TabLayout) circle.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        FragmentFactory followedPage = page(circle, FragmentFactory.TYPE_FOLLOWED);
        waitFor(() -> !texts(followedPage.recyclerView).isEmpty());
        assertEquals(List.of("关注的人的动态"), texts(followedPage.recyclerView));
    }

    @Test
    public void likeMarksTheMomentAndDeleteRemovesMyOwnAfterConfirming() throws Exception {
        String[] other = register();
        String theirs = moment(other[0], "别人的动态");
        String[] me = register();
        String mine = moment(me[0], "我的动态");
        logIn(me);
        FragmentFactory all = page(circle(), FragmentFactory.TYPE_ALL);
        waitFor(() -> top(all.recyclerView, 2).equals(List.of("我的动态", "别人的动态")));

        // Child 1 is the other user's moment, because mine was posted later and sits on top.
        all.recyclerView.getChildAt(1).findViewById(R.id.like_btn).performClick();
        // The presenter's index matches the row, so index 1 is the moment just liked, and the
        // store check below confirms that the like reached the server, not only the screen.
        waitFor(() -> all.presenter.getMoments().getMoments().get(1).getIsLike() == 1);
        assertTrue(server.store.moments.get(theirs).likedBy.contains(me[1]));

        all.presenter.delete(0); // the "删除" entry of my moment's menu
        // delete only asks for confirmation; nothing is removed until the dialog's done button is
        // pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.done).performClick();
        waitFor(() -> top(all.recyclerView, 1).equals(List.of("别人的动态")));
        assertFalse(server.store.moments.containsKey(mine));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void aRowReusedForALikedMomentNoLongerLikesTheMomentItShowedFirst() throws Exception {
        String[] other = register();
        String[] me = register();
        // Ten liked moments overflow the shorter h640dp screen, and the unliked one is posted last
        // so that it is the first row.
        for (int i = 0; i < 10; i++) {
            call("likeMoment", me[0], "moment_id", moment(other[0], "赞过的动态" + i));
        }
        moment(other[0], "没赞过的动态");
        logIn(me);
        FragmentFactory all = page(circle(), FragmentFactory.TYPE_ALL);
        waitFor(() -> top(all.recyclerView, 1).equals(List.of("没赞过的动态")));

        View row = all.recyclerView.getChildAt(0);
        // Scrolls 100 pixels at a time, at most 50 times, until the view that first showed the
        // unliked moment is attached again at a later position, which means it was reused for a
        // liked moment.
        for (int i = 0; i < 50 && (row.getParent() == null || all.recyclerView.getChildAdapterPosition(row) <= 0); i++) {
            all.recyclerView.scrollBy(0, 100);
            idle();
        }
        assertEquals(1, all.presenter.getMoments().getMoments().get(all.recyclerView.getChildAdapterPosition(row)).getIsLike());
        // performClick returns false when the view has no click listener, so the reused row's like
        // button must carry none.
        assertFalse(row.findViewById(R.id.like_btn).performClick()); // nothing, not a like of the newest
    }

    @Test
    public void commentsAndRepliesArePostedAndShownInTheSheet() throws Exception {
        String[] other = register();
        String id = moment(other[0], "求评论");
        call("addMComment", other[0], "moment_id", id, "content", "沙发");
        String[] me = register();
        logIn(me);
        FragmentFactory all = page(circle(), FragmentFactory.TYPE_ALL);
        waitFor(() -> top(all.recyclerView, 1).equals(List.of("求评论")));

        // On this row the share_btn opens the comment sheet, whose one row is the existing
        // comment.
        all.recyclerView.getChildAt(0).findViewById(R.id.share_btn).performClick();
        Sheet sheet = latestSheet();
        waitFor(() -> sheet.rows() == 1);

        sheet.send("不错");
        waitFor(() -> sheet.rows() == 2);
        // A new top-level comment is shown at row 0, above the older one.
        assertEquals("不错", sheet.text(0));

        // Reply to 沙发: tap its row, type, send.
        sheet.list.getChildAt(1).performClick();
        // Tapping the older comment at row 1 made it the reply target, so this send posts a reply
        // to it.
        sheet.send("同意");
        waitFor(() -> sheet.rows() == 3);
        assertEquals("同意", sheet.text(2));
        // The reply sits directly under its head comment at row 2, with the indent view shown.
        assertEquals(View.VISIBLE, sheet.list.getChildAt(2).findViewById(R.id.childPaddingLeft).getVisibility());
        Store.MomentComment reply = last(server.store.momentComments.values());
        assertEquals("同意", reply.content);
        // threadId links the reply to the comment it answers.
        assertEquals("沙发", server.store.momentComments.get(reply.threadId).content);

        // A reply to that reply, then one to the reply just sent: both go under 沙发.
        sheet.list.getChildAt(2).performClick();
        sheet.send("加一");
        waitFor(() -> sheet.rows() == 4);
        sheet.list.getChildAt(2).performClick();
        sheet.send("加二");
        waitFor(() -> sheet.rows() == 5);
        assertEquals("加二", sheet.text(2));
        // Replies to replies keep the head comment's threadId, so the thread stays one level deep
        // and the newest reply is shown first under its head, at row 2.
        assertEquals(reply.threadId, last(server.store.momentComments.values()).threadId);
    }

    @Test
    public void aClosedKeyboardStaysClosedWhenACommentIsSentAndTheSheetCloses() throws Exception {
        String[] other = register();
        String id = moment(other[0], "晒图");
        call("addMComment", other[0], "moment_id", id, "content", "好看");
        logIn(register());
        FragmentFactory all = page(circle(), FragmentFactory.TYPE_ALL);
        waitFor(() -> top(all.recyclerView, 1).equals(List.of("晒图")));
        // onOptionClick(0) opens the same comment sheet as the row's button.
        all.presenter.onOptionClick(0);
        Sheet sheet = latestSheet();
        waitFor(() -> sheet.rows() == 1);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);

        sheet.send("同款");
        waitFor(() -> sheet.rows() == 2);
        // The keyboard was never opened, so neither sending nor cancelling the sheet may open it.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void moreRepliesLoadAfterTheFirstTwo() throws Exception {
        String[] other = register();
        String id = moment(other[0], "热帖");
        // The returned comment_id is passed back as comment_id below, which makes the three posts
        // replies to this one.
        String top = call("addMComment", other[0], "moment_id", id, "content", "楼主").getAsJsonObject()
                .get("comment_id").getAsString();
        for (String text : new String[]{"一楼", "二楼", "三楼"}) {
            call("addMComment", other[0], "moment_id", id, "comment_id", top, "content", text);
        }
        logIn(register());
        FragmentFactory all = page(circle(), FragmentFactory.TYPE_ALL);
        waitFor(() -> top(all.recyclerView, 1).equals(List.of("热帖")));
        all.presenter.onOptionClick(0);
        Sheet sheet = latestSheet();
        // The sheet shows the head and only its first two replies; the third sits behind the
        // load-more view on the last reply shown.
        waitFor(() -> sheet.rows() == 3);
        assertEquals(List.of("楼主", "一楼", "二楼"), List.of(sheet.text(0), sheet.text(1), sheet.text(2)));
        View more = sheet.list.getChildAt(2).findViewById(R.id.loadMoreReplyMessage);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        waitFor(() -> sheet.rows() == 4);
        // An extra idle lets the rebind that follows the load finish before the load-more view is
        // read.
        idle();
        assertEquals("三楼", sheet.text(3));
        // Once all three replies are shown, the load-more view is hidden.
        assertEquals(View.GONE, sheet.list.getChildAt(2).findViewById(R.id.loadMoreReplyMessage).getVisibility());
    }

    @Test
    public void theFollowedPageLoadsMoreAfterLoggingInAndTakesARefreshAnsweredAfterLeaving() throws Exception {
        String[] followed = register();
        moment(followed[0], "关注的人的动态");
        String[] me = register();
        call("focus", me[0], "target_uid", followed[1], "type", "1");
        // The fragment is added to a plain activity rather than through shown(), so the test holds
        // the controller and can destroy the host later.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CircleFragment circle = new CircleFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        idle();
        FragmentFactory followedPage = page(circle, FragmentFactory.TYPE_FOLLOWED);
        Thread.sleep(300); // the page's first load, made logged out, is refused
        idle();

        logIn(me);
        ((TabLayout) circle.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        ((SmartRefreshLayout) followedPage.refreshLayout).autoLoadMore();
        // autoLoadMore, called after logging in, must still fetch the followed feed even though
        // the first load was refused.
        waitFor(() -> texts(followedPage.recyclerView).equals(List.of("关注的人的动态")));

        ((SmartRefreshLayout) followedPage.refreshLayout).autoRefresh();
        // The autoRefresh is in flight when the host is destroyed; after the sleep its answer has
        // arrived, and the page must still hold exactly the one moment.
        host.pause().stop().destroy();
        Thread.sleep(300);
        idle();
        assertEquals(1, followedPage.presenter.getMoments().getMoments().size());
    }

    @Test
    public void publishingAMomentWithTextAndAPickedImageReachesTheBackendAndCloses() throws Exception {
        String[] me = register();
        logIn(me);
        ReleaseMomentActivity activity = Robolectric.buildActivity(ReleaseMomentActivity.class).setup().get();
        activity.binding.contentEdit.setText("新到的相机");
        // The width and height set on the media below are what the server must record for the
        // image.
        File picture = File.createTempFile("moment", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        media.setWidth(300);
        media.setHeight(200);
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        new PictureResultListener(activity, activity.presenter.getData()).onResult(picked); // what the picker returns
        // The picked image plus the add tile give two items, which shows the result reached the
        // adapter.
        assertEquals(2, activity.adapter.getItemCount()); // the image and the add tile

        activity.binding.release.performClick();
        // The activity finishes once the release request is answered, so the store can be read
        // right after.
        waitFor(activity::isFinishing);
        Store.Moment moment = last(server.store.moments.values());
        assertEquals("新到的相机", moment.content);
        assertEquals(me[1], moment.uid);
        assertEquals(1, moment.images.size());
        assertEquals(300, moment.images.get(0).width);
    }

    @Test
    public void reportingAnotherUsersMomentStoresTheReport() throws Exception {
        String[] other = register();
        String id = moment(other[0], "可疑的动态");
        String[] me = register();
        logIn(me);
        FragmentFactory all = page(circle(), FragmentFactory.TYPE_ALL);
        waitFor(() -> top(all.recyclerView, 1).equals(List.of("可疑的动态")));

        all.presenter.report(0); // the "举报" entry of the row's menu
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("action_report", route.getData().getHost());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, route).setup().get();

        int before = server.store.reports.size();
        // An empty reason keeps the screen open and adds no report.
        report.submitButton.performClick(); // no reason yet: nothing is sent
        idle();
        assertEquals(before, server.store.reports.size());
        assertFalse(report.isFinishing());
        report.reasonEdit.setText("虚假信息");
        report.submitButton.performClick();
        waitFor(report::isFinishing);
        Store.Report stored = last(server.store.reports);
        assertEquals(me[1], stored.uid);
        assertEquals("1", stored.type);
        assertEquals(id, stored.targetId);
        assertEquals("虚假信息", stored.content);
    }

    // --- the app

    private CircleFragment circle() {
        CircleFragment circle = shown(new CircleFragment());
        idle();
        return circle;
    }

    /**
     * Matches both the page type and an existing view, so a page with no view is skipped; an
     * AssertionError is thrown when none fits.
     */
    private static FragmentFactory page(CircleFragment circle, String type) {
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (f instanceof FragmentFactory && type.equals(((FragmentFactory) f).type) && f.getView() != null) {
                return (FragmentFactory) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The comment sheet on screen (moment.CommentDialog's views). */
    private static class Sheet {
        final RecyclerView list;
        final EditText input;
        final View send;

        Sheet(Dialog dialog) {
            list = dialog.findViewById(R.id.commentList);
            input = dialog.findViewById(R.id.inputMessage);
            send = dialog.findViewById(R.id.doneInput);
        }

        int rows() {
            // rows() counts adapter items, including rows not laid out, while text() reads a
            // laid-out child, so text(row) needs that row on screen.
            return list.getAdapter().getItemCount();
        }

        String text(int row) {
            return ((TextView) list.getChildAt(row).findViewById(R.id.content)).getText().toString();
        }

        void send(String text) {
            input.setText(text);
            // Only the text is replaced before clicking, so a reply target chosen by tapping a row
            // beforehand still applies.
            send.performClick();
        }
    }

    private static Sheet latestSheet() {
        // Idling first lets a dialog opened by the preceding click be shown before it is fetched.
        idle();
        return new Sheet(ShadowDialog.getLatestDialog());
    }

    /** The texts of the first n moments on screen, or an empty list while fewer are shown. */
    private static List<String> top(RecyclerView list, int n) {
        List<String> texts = texts(list);
        // Returning an empty list instead of a shorter one keeps subList from throwing and lets
        // equals-based waits keep polling; with one row on screen, top(list, 2) is empty.
        return texts.size() < n ? List.of() : texts.subList(0, n);
    }

    /** The moment texts of the rows on screen. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A null list yields an empty list, so a wait can start before the page has its
        // RecyclerView.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textContent)).getText().toString());
        }
        return texts;
    }

    private static <T> T last(Iterable<T> items) {
        // Returns null for an empty iterable; for a map's values the result is whatever its
        // iteration order puts last.
        T last = null;
        for (T t : items) {
            last = t;
        }
        return last;
    }

    /** Publishes a text moment; returns its id. */
    private static String moment(String token, String content) throws Exception {
        // Sends type "0" and reads moment_id from the JSON answer.
        return call("pushMoment", token, "content", content, "type", "0").getAsJsonObject().get("moment_id").getAsString();
    }

}
