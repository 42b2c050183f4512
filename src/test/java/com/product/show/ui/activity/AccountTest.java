/*
 * Drives the account screens in Robolectric against the server run by StandInTest: registering
 * through the SMS code flow, logging in through the login gate, resetting and changing the
 * password, logging out, a refused connection and an avatar upload. Each test registers a fresh
 * phone number with register(password), which also leaves it logged in, then fills fields with
 * type() and clicks confirm. Outcomes are checked by polling with waitFor for the login state, a
 * finishing activity or the latest toast text, and assertOnlyTheSecondLogsIn proves a password
 * change by trying a refused and then an accepted password.
 */
package com.product.show.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.product.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.market.Image;
import app.push.Controllers;
import app.push.MediaUploader;
import app.push.UserController;
import app.router.Router;
import backend.StandInTest;
import event.EventCenter;

/**
 * Register, login (through the login gate), reset and change password, logout and an upload,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StandInTest {
    /**
     * Incremented on each registration so every number is distinct within the run; being static,
     * it keeps rising across tests.
     */
    private static int phoneSeq = 0;

    @Test
    public void registerThenLoginFromTheGateOpensTheGatedRoute() {
        String phone = register("secret1");
        users().logout();

        // While logged out, the setting route is diverted to the login screen, and that Intent is
        // used to build LoginActivity.
        Router.getInstance().resolve(app, "action_setting://").open();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals("actionlogin", gate.getData().getHost());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        type(login, R.id.account, phone);
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.confirm).performClick();
        waitFor(() -> users().isLoggedIn());

        // The default nickname is the prefix plus the last four digits: for 13900000001,
        // substring(7) is "0001".
        assertEquals("用户" + phone.substring(7), users().getUser().getNickname());
        Intent next = shadowOf(app).getNextStartedActivity();
        // After logging in, the gated route is started again and the login screen finishes.
        assertEquals("productshow://action_setting", next.getDataString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysLoggedOut() {
        String phone = register("secret1");
        users().logout();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, phone);
        type(login, R.id.password, "secret2");
        login.findViewById(R.id.confirm).performClick();
        waitFor(() -> "手机号或密码错误".equals(latestToastText()));

        assertFalse(users().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        String phone = register("secret1");
        users().logout();

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.account, phone);
        reset.findViewById(R.id.requestCodeNumber).performClick();
        // The code is read from what the server recorded for this number, so the wait also covers
        // the request reaching it.
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(reset, R.id.codeNumber, server.lastSmsCode(phone));
        type(reset, R.id.new_password, "secret9");
        reset.findViewById(R.id.confirm).performClick();
        waitFor(reset::isFinishing);

        assertOnlyTheSecondLogsIn(phone, "secret1", "secret9");
    }

    @Test
    public void changePasswordFromItsRouteThenOnlyTheNewOneLogsIn() {
        String phone = register("secret1");
        EditPasswordActivity screen = changePassword("secret1", "secret2", "secret2");
        waitFor(screen::isFinishing);

        users().logout();
        assertOnlyTheSecondLogsIn(phone, "secret1", "secret2");
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() {
        String phone = register("secret1");
        EditPasswordActivity screen = changePassword("secret0", "secret2", "secret2");
        // The server's refusal message is shown and the screen stays open.
        waitFor(() -> "原密码错误".equals(latestToastText()));
        assertFalse(screen.isFinishing());

        users().logout();
        // The arguments are swapped here: the new password is refused and the old one still works.
        assertOnlyTheSecondLogsIn(phone, "secret2", "secret1");
    }

    @Test
    public void aMistypedConfirmationIsRefusedAndKeepsTheOldPassword() {
        String phone = register("secret1");
        EditPasswordActivity screen = changePassword("secret1", "secret2", "secret3");
        waitFor(() -> "两次输入的密码不一致".equals(latestToastText()));
        assertFalse(screen.isFinishing());

        users().logout();
        // The mismatch leaves the old password in force.
        assertOnlyTheSecondLogsIn(phone, "secret2", "secret1");
    }

    /** Opens the change-password screen from its route and sends the old password, the new one and it again. */
    private EditPasswordActivity changePassword(String old, String fresh, String again) {
        Router.getInstance().resolve(app, "action_edit_password://").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        EditPasswordActivity screen = Robolectric.buildActivity(EditPasswordActivity.class, route).setup().get();
        type(screen, R.id.old_password, old);
        type(screen, R.id.new_password, fresh);
        type(screen, R.id.again_password, again);
        screen.findViewById(R.id.confirm).performClick();
        return screen;
    }

    /** On the login screen, the first password is refused and the second logs in. */
    private void assertOnlyTheSecondLogsIn(String phone, String refused, String accepted) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, phone);
        type(login, R.id.password, refused);
        login.findViewById(R.id.confirm).performClick();
        // Waiting for the error toast before typing again keeps the second attempt from
        // overlapping the first.
        waitFor(() -> "手机号或密码错误".equals(latestToastText()));
        type(login, R.id.password, accepted);
        login.findViewById(R.id.confirm).performClick();
        waitFor(() -> users().isLoggedIn());
    }

    @Test
    public void logoutClearsTheSessionAndPostsLogout() {
        register("secret1");
        AtomicReference<Integer> event = new AtomicReference<>();
        EventCenter.EventListener listener = (e, extra, args) -> event.set(e);
        // EventCenter is reached through getInstance, so the listener is removed after delivery to
        // keep it from outliving this test.
        EventCenter.getInstance().addObserver(listener, EventCenter.LOGOUT);

        users().logout();
        // Idling the main looper delivers what logout posted before the assertions run.
        shadowOf(getMainLooper()).idle();
        EventCenter.getInstance().removeListener(listener, EventCenter.LOGOUT);

        assertEquals(Integer.valueOf(EventCenter.LOGOUT), event.get());
        assertFalse(users().isLoggedIn());
        // A newly made UserController also reports logged out, so the cleared session is not held
        // only in users().
        assertFalse(new UserController().isLoggedIn());
    }

    @Test
    public void requestToADownServerReachesOnFailure() throws Exception {
        int port;
        // Port 0 lets the system choose a free port, and closing the socket leaves nothing
        // listening there, so the login request below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("productshow.server", "http://127.0.0.1:" + port);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, "13800000000");
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.confirm).performClick();
        // A refused connection must end in the network error toast and leave the user logged out.
        waitFor(() -> "网络异常，请稍后重试".equals(latestToastText()));

        assertFalse(users().isLoggedIn());
    }

    @Test
    public void uploadedAvatarIsServedUnderItsKey() throws Exception {
        register("secret1");
        File file = File.createTempFile("avatar", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(file.toPath(), bytes);
        Image image = new Image(file.getPath(), 1, 1);
        AtomicReference<List<MediaUploader.UploadItem>> uploaded = new AtomicReference<>();

        // The callback stores the items on success and fails the test on failure, and the wait
        // below polls that reference.
        Controllers.getInstance().getMediaUploader().uploadImages(Collections.singletonList(image), 1, 1,
                users().loginInfo.getUid(), new MediaUploader.UploadCallback() {
                    @Override
                    public void onUploadSuccess(List<MediaUploader.UploadItem> items) {
                        uploaded.set(items);
                    }

                    @Override
                    public void onUploadFailed() {
                        fail("upload failed");
                    }
                });
        waitFor(() -> uploaded.get() != null);

        String key = uploaded.get().get(0).url;
        // The key is the uid, "/av/" and the file name, and the uploader also sets it as the
        // Image's url.
        assertEquals(users().loginInfo.getUid() + "/av/" + file.getName(), key);
        assertEquals(key, image.getUrl());
        // Fetching the key under /files/ must return exactly the bytes written.
        assertArrayEquals(bytes, get(server.getBaseUrl() + "/files/" + key));
    }

    /** Registers a new phone number through the register screen (which logs it in). */
    private String register(String password) {
        // The sequence is padded to four digits, so the twelfth call gives "13900000012", eleven
        // digits in all.
        String phone = "1390000" + String.format("%04d", ++phoneSeq);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.account, phone);
        screen.findViewById(R.id.requestCodeNumber).performClick();
        waitFor(() -> server.lastSmsCode(phone) != null);
        // After a code is sent, the request button is disabled.
        assertFalse(screen.findViewById(R.id.requestCodeNumber).isEnabled());
        type(screen, R.id.codeNumber, server.lastSmsCode(phone));
        type(screen, R.id.password, password);
        screen.findViewById(R.id.confirm).performClick();
        waitFor(() -> users().isLoggedIn());
        // Registering logs the user in and closes the register screen.
        assertTrue(screen.isFinishing());
        return phone;
    }

    /**
     * The cast to EditText throws ClassCastException if the id names a view of another type.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
