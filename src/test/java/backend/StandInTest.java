package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.push.Controllers;
import app.push.UserController;

/**
 * Base of the tests that run the app against the stand-in backend: starts it for the class, points
 * the app at it and begins each test logged out with no started activity pending.
 */
public abstract class StandInTest {
    protected static StandInServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedOut() {
        System.setProperty("productshow.server", server.getBaseUrl());
        users().logout();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop intents of earlier tests
        }
    }

    protected static UserController users() {
        return Controllers.getInstance().getUserController();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until condition holds (background HTTP replies arrive through it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
