/*
 * Drives each settings screen from its route string through the app's Router, builds the activity
 * that route resolves to with Robolectric, and checks what the screen shows and what reaches the
 * server's store. Most tests first log in a newly registered account. They then act on views and
 * poll the store with waitFor until the asynchronous effect lands. Tests that change process-wide
 * state, such as the privacy controller, CrashReport.initialized, system properties or
 * PushController.instance, reset it in finally blocks or before reopening, since that state
 * outlives one test. The two open helpers chain: the string form fires the route, and the Intent
 * form checks where the intent resolves before building the screen.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.product.show.R;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.market.Image;
import app.push.Controllers;
import app.push.PushController;
import app.router.Router;
import backend.StandInTest;
import backend.Store;

/**
 * The settings pages reached by their routes: about and its agreement pages, notifications,
 * privacy, and help and feedback, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest extends StandInTest {

    @Test
    public void aboutOpensTheUserAgreementPageTheBackendServes() throws Exception {
        logIn(register());
        AboutActivity about = open("action_about://", AboutActivity.class);
        // The expected text is fixed, so this assertion breaks whenever the app's version name
        // changes.
        assertEquals("版本号:1.0.0", about.binding.versionText.getText().toString());

        about.binding.userAgreementItem.getLayoutRoot().performClick();
        // The tap starts the agreement page from inside the app, so the started intent is taken
        // from the shadow application; the Intent form of open also checks that it resolves to
        // WebViewActivity.
        WebViewActivity page = open(shadowOf(app).getNextStartedActivity(), WebViewActivity.class);
        assertEquals("《示例用户协议》", page.defaultTitleBar.getTitleView().getText().toString());
        // Robolectric's WebView shadow records the loaded URL instead of fetching it, so the page
        // body is checked separately below by fetching the same URL from the server.
        String url = shadowOf((android.webkit.WebView) page.webView.getView()).getLastLoadedUrl();
        // The URL starts with the running server's base URL, so the page is served by the test
        // server, not a fixed host.
        assertEquals(server.getBaseUrl() + "/user.html", url);
        assertTrue(new String(get(url), StandardCharsets.UTF_8).contains("<h1>用户协议</h1>"));
    }

    @Test
    public void appModeShowsItsThreeModes() {
        // No login here: the mode screen opens without an account.
        AppModeSwitchActivity screen = open("action_switch_mode://", AppModeSwitchActivity.class);
        // The three modes reuse the same ids in included layouts include2 to include4, so each
        // lookup is scoped to its include to reach the right copy of titleTv or tipsTv.
        assertEquals("内容精品", text(screen.findViewById(R.id.include2).findViewById(R.id.titleTv)));
        assertEquals("无法使用搜索、私信、发帖等功能", text(screen.findViewById(R.id.include3).findViewById(R.id.tipsTv)));
        assertEquals("时间限制", text(screen.findViewById(R.id.include4).findViewById(R.id.titleTv)));
    }

    @Test
    public void aNotifySwitchTurnedOffStaysOffOnReopeningAndInTheBackend() {
        String[] me = logIn(register());
        PushController.instance = null; // as after a fresh start: settings from the preferences
        NotifySettingActivity screen = open("action_notify_setting://type=1", NotifySettingActivity.class);
        // The switch view sits in the row's active field and is cast to SwitchButton; a new
        // account starts with it on.
        SwitchButton follow = (SwitchButton) screen.followSwitch.active;
        assertTrue(follow.isChecked());

        follow.performClick();
        // The toggle reaches the server asynchronously; the store keeps switches per uid (me[1])
        // as a name-to-0/1 map, and waitFor polls until follow_switch reads 0.
        waitFor(() -> server.store.notifySwitches.get(me[1]).get("follow_switch") == 0);
        // Only the tapped switch changes: like_switch must still read 1.
        assertEquals(1, (int) server.store.notifySwitches.get(me[1]).get("like_switch"));

        // Cleared again, so the reopened screen must take its switch states from what was saved
        // rather than from the controller that saw the tap.
        PushController.instance = null;
        NotifySettingActivity again = open("action_notify_setting://type=1", NotifySettingActivity.class);
        assertFalse(((SwitchButton) again.followSwitch.active).isChecked());
        assertTrue(((SwitchButton) again.likeSwitch.active).isChecked());
    }

    @Test
    public void turningPrivacyOnStartsTheLocationReport() {
        String[] me = logIn(register());
        // The lat and lon asserted below are these same values, so the report found in the store
        // is the one made from them.
        System.setProperty("productshow.latitude", "30.5728");
        System.setProperty("productshow.longitude", "104.0668");
        try {
            // Fetching the location controller first creates it while privacy is still off; the
            // test then checks that a later privacy opt-in still starts the report.
            Controllers.getInstance().getLocationController(); // made at start by MainActivity, refused then
            PrivacySettingActivity screen = open("action_privacy_setting://", PrivacySettingActivity.class);
            SwitchButton privacy = (SwitchButton) screen.privacySwitch.active;
            assertFalse(privacy.isChecked());

            privacy.performClick();
            assertTrue(Controllers.getInstance().getPrivacyController().privacyAllowed);
            // Exact equality, so the coordinate must arrive in the store unchanged, not rounded.
            waitFor(() -> server.store.users.get(me[1]).lat == 30.5728);
            assertEquals(104.0668, server.store.users.get(me[1]).lon, 0);
        } finally {
            // Privacy and the properties are process-wide, so they are reset even when an
            // assertion fails, leaving privacy off for later tests.
            Controllers.getInstance().getPrivacyController().setPrivacyAllowed(false);
            System.clearProperty("productshow.latitude");
            System.clearProperty("productshow.longitude");
        }
    }

    @Test
    public void privacyTurnedOffAndOnAgainStartsTheSdksNoMore() {
        logIn(register());
        PrivacySettingActivity screen = open("action_privacy_setting://", PrivacySettingActivity.class);
        SwitchButton privacy = (SwitchButton) screen.privacySwitch.active;
        try {
            // The first tap turns privacy on, which must initialize CrashReport.
            privacy.performClick();
            assertTrue(CrashReport.initialized);
            // Clearing the flag by hand lets the next steps detect whether any later tap
            // initializes it again.
            CrashReport.initialized = false;

            privacy.performClick();
            assertFalse(Controllers.getInstance().getPrivacyController().privacyAllowed);
            // Turning privacy off does not set the flag, and the second opt-in below must leave it
            // unset too: the SDKs are not started a second time.
            assertFalse(CrashReport.initialized);
            privacy.performClick();
            assertTrue(Controllers.getInstance().getPrivacyController().privacyAllowed);
            assertFalse(CrashReport.initialized);
        } finally {
            Controllers.getInstance().getPrivacyController().setPrivacyAllowed(false);
        }
    }

    @Test
    public void feedbackWithTagTextAndPictureReachesTheBackendAndTextAloneToo() throws Exception {
        String[] me = logIn(register());
        HelpFeedbackActivity screen = open("action_feedback://", HelpFeedbackActivity.class);
        // Tags come from the server, so the screen is not counted or clicked until dataLoaded; it
        // shows one view per tag in the store.
        waitFor(() -> screen.dataLoaded);
        assertEquals(server.store.feedbackTags.size(), screen.binding.tagContainer.getChildCount());
        // Index 2 is picked so that the sent tagId can be matched against feedbackTags.get(2).
        screen.tagViews.get(2).performClick();
        screen.binding.contentEdit.setText("卖家迟迟不发货");
        File picture = File.createTempFile("feedback", ".jpg");
        // The file holds three bytes, not a real JPEG, so the 300 width checked later can only
        // come from the Image passed with it.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        screen.content.add(new Image(picture.getPath(), 300, 200)); // what the picker returns

        screen.binding.submitButton.performClick();
        // The screen finishes only after a successful send, so isFinishing serves as the
        // completion signal.
        waitFor(screen::isFinishing);
        Store.Feedback sent = last(server.store.feedbacks);
        assertEquals(me[1], sent.uid);
        assertEquals(server.store.feedbackTags.get(2).labelId, sent.tagId);
        assertEquals("卖家迟迟不发货", sent.content);
        assertEquals(1, sent.images.size());
        assertEquals(300, sent.images.get(0).width);
        // The image URL in the feedback must be a key in the server's files, which ties the
        // feedback to the upload.
        assertTrue(server.store.files.containsKey(sent.images.get(0).url));

        // The second screen sends with no tag tapped and no picture; the sent tagId equals the
        // first tag's, so the first tag is the default.
        HelpFeedbackActivity second = open("action_feedback://", HelpFeedbackActivity.class);
        waitFor(() -> second.dataLoaded);
        second.binding.contentEdit.setText("希望增加夜间模式");
        second.binding.submitButton.performClick();
        waitFor(second::isFinishing);
        Store.Feedback alone = last(server.store.feedbacks);
        assertEquals(server.store.feedbackTags.get(0).labelId, alone.tagId);
        assertEquals("希望增加夜间模式", alone.content);
        assertTrue(alone.images.isEmpty());
    }

    @Test
    public void anUploadThatFailsShowsTheErrorAndSendsNothing() {
        logIn(register());
        HelpFeedbackActivity screen = open("action_feedback://", HelpFeedbackActivity.class);
        waitFor(() -> screen.dataLoaded);
        screen.binding.contentEdit.setText("图片传不上去");
        // a picked picture deleted before the upload
        screen.content.add(new Image(new File(app.getCacheDir(), "deleted.jpg").getPath(), 300, 200));
        // The count is taken first so the assertion below shows that nothing was added, whatever
        // earlier feedback the store holds.
        int before = server.store.feedbacks.size();

        screen.binding.submitButton.performClick();
        // The missing file makes the upload fail; the screen must show this toast, send no
        // feedback and stay open.
        waitFor(() -> "提交错误，请重试！".equals(latestToastText()));
        assertEquals(before, server.store.feedbacks.size());
        assertFalse(screen.isFinishing());
    }

    // --- helpers

    private static String text(View view) {
        // The cast assumes the view is a TextView and throws ClassCastException otherwise.
        return ((TextView) view).getText().toString();
    }

    private static <T> T last(List<T> items) {
        // An empty list throws IndexOutOfBoundsException here.
        return items.get(items.size() - 1);
    }

    /** Opens route as the app does and starts the screen it resolves to. */
    private <T extends Activity> T open(String route, Class<T> type) {
        // resolve then open fires the route as the app does, and the intent it starts is read back
        // from the shadow application.
        Router.getInstance().resolve(app, route).open();
        return open(shadowOf(app).getNextStartedActivity(), type);
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails before building anything if the intent resolves to an activity other than type.
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Running posted work lets the new screen finish its first steps before the caller
        // inspects it.
        idle();
        return activity;
    }
}
