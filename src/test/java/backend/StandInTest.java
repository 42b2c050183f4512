/*
 * Base for tests that run app code against a StandInServer. The class-level hooks start and stop
 * the server. Before each test, the app is pointed at it through a system property, the user is
 * logged out and pending started intents are drained. Other users act over plain HTTP form posts:
 * register, push, order and pay all go through call and reply. logIn lets the app take over one of
 * those accounts. waitFor idles the main looper until a condition holds, and the find and toast
 * helpers read text out of view trees.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.market.LoginResult;

import app.push.Controllers;
import app.push.UserController;

/**
 * Base of the tests that run the app against the stand-in backend: starts it for the class, points
 * the app at it and begins each test logged out with no started activity pending.
 */
public abstract class StandInTest {
    /**
     * Shared by all tests of a class; set in startServer and used by every HTTP helper.
     */
    protected static StandInServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started with 0 as its argument; getBaseUrl then gives the address actually in use.
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedOut() {
        // Set before each test, so app code that reads this property during the test finds this
        // server's address.
        System.setProperty("productshow.server", server.getBaseUrl());
        users().logout();
        // Each call pops one intent, so looping until null empties the queue and later assertions
        // see only this test's intents.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop intents of earlier tests
        }
    }

    protected static UserController users() {
        return Controllers.getInstance().getUserController();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until condition holds (background HTTP replies arrive through it). */
    protected static void waitFor(BooleanSupplier condition) {
        // The ten seconds are wall-clock time, because replies come from real background threads
        // rather than the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            try {
                // The short sleep gives background threads time to post their replies before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The fragment with these arguments, on its own activity. */
    protected static <T extends Fragment> T shown(T fragment, String... arguments) {
        Bundle args = new Bundle();
        // Arguments are read as key/value pairs, and an odd last entry is ignored: ("a", "1", "b")
        // puts only a=1.
        for (int i = 0; i + 1 < arguments.length; i += 2) {
            args.putString(arguments[i], arguments[i + 1]);
        }
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // setup has already resumed the host, and commitNow adds the fragment synchronously, so
        // its views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Counts registrations for the whole run so each one gets a new phone number; being static, it
     * is never reset between tests or subclasses.
     */
    private static int phoneSeq = 0;

    /** Logs the app in with a session the backend issued (what the login screen saves). */
    protected static String[] logIn(String[] account) {
        // account[2] is the LoginResult JSON that register returns, so an account from register
        // can be passed straight in.
        LoginResult result = new Gson().fromJson(account[2], LoginResult.class);
        users().saveLoginInfo(result.getLogin());
        users().setUser(result.getUserInfo());
        return account;
    }

    // --- other users' apps, over plain HTTP

    /** A new account: {token, uid, LoginResult json}. */
    protected static String[] register() {
        // The sequence is zero-padded to four digits, so the third registration ends in 0003.
        String phone = "1390000" + String.format("%04d", ++phoneSeq);
        call("sendSmsCode", null, "phone", phone);
        // The code is read back from the server's record of the last code sent to that phone, so
        // sendSmsCode must come first.
        JsonObject result = call("register", null, "phone", phone, "code", server.lastSmsCode(phone),
                "password", "pw" + phone).getAsJsonObject();
        JsonObject login = result.getAsJsonObject("login");
        return new String[]{login.get("token").getAsString(), login.get("uid").getAsString(), result.toString()};
    }

    /** Publishes a product with one image at the price in cents (extra: more form pairs); returns its id. */
    protected static String push(String token, String title, int price, String... extra) {
        // The images field is a JSON array string holding one 300x300 image whose url is built
        // from the title.
        String[] form = {"title", title, "description", title + "，九成新", "price", String.valueOf(price),
                "images", "[{\"url\":\"img/" + title + "\",\"width\":300,\"height\":300}]"};
        // extra is appended after the fixed pairs, so the form is sent in that order.
        String[] all = java.util.Arrays.copyOf(form, form.length + extra.length);
        System.arraycopy(extra, 0, all, form.length, extra.length);
        return call("pushProduct", token, all).getAsJsonObject().get("product_id").getAsString();
    }

    /** The seller publishes a product (99.00), the buyer adds an address and orders it: the order id. */
    protected static String order(String[] seller, String[] buyer, String title) throws Exception {
        // 9900 cents is a price of 99.00.
        String productId = push(seller[0], title, 9900);
        String receiptId = call("addReceipt", buyer[0], "receipt_name", "张三", "receipt_phone", "13912345678",
                "city", "北京市朝阳区", "detailed_address", "建国路1号", "is_default", "1")
                .getAsJsonObject().get("receipt_id").getAsString();
        return call("createOrder", buyer[0], "product_id", productId, "receipt_id", receiptId, "remark", "")
                .getAsJsonObject().get("order_id").getAsString();
    }

    /** The buyer pays the order from the wallet (credited by the stand-in's admin call first). */
    protected static void pay(String[] buyer, String orderId) throws Exception {
        // The wallet is credited on every call, without a token, before the pay request.
        call("creditWallet", null, "uid", buyer[1], "money", "100000");
        call("pay", buyer[0], "order_id", orderId, "pay_channel", "3");
    }

    /** Posts a form to /api/name and returns data; a non-zero code fails the test. */
    protected static JsonElement call(String name, String token, String... keyValues) {
        JsonObject reply = reply(name, token, keyValues);
        // The whole reply serves as the assertion message, so a failing call shows the server's
        // code and msg.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("data");
    }

    /** The whole reply {code, msg, data} of /api/name. */
    protected static JsonObject reply(String name, String token, String... keyValues) {
        try {
            // When a token is given it becomes the first form field, and the separator check below
            // then puts '&' before every later pair.
            StringBuilder form = new StringBuilder(token == null ? "" : "token=" + token);
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // Only values are URL-encoded; keys go out as given, so they must already be
                // form-safe.
                form.append(form.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws IOException on an HTTP error status, and that surfaces here as
            // UncheckedIOException.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text of the latest toast: the app's toasts carry it in a TextView of their own view. */
    protected static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The shadow's text is null for a toast built around its own view, so the first TextView
        // inside that view is read instead.
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    protected static String findText(View view) {
        // The search is depth-first in child order, and the first TextView found wins, including
        // subclasses such as EditText or Button.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    protected static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The status is checked before reading, so a non-200 reply fails the assertion instead of
        // throwing from getInputStream.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The TextView under view showing text, or null. */
    protected static View findText(View view, String text) {
        // contentEquals compares characters with the CharSequence, so styled text matches by its
        // plain content.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first, returning the first match in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
