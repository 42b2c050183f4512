/*
 * Checks Router.resolve and Action.open against the application context under Robolectric. A known
 * key starts the activity registered for its host, with the query pairs as string extras. A
 * login-gated key while logged out starts the login screen, carrying the original route. An
 * unknown key starts nothing. Started intents are read back from the shadow application's queue.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.Controllers;

/**
 * The Router as the app registers it (MyApp.onCreate), opening routes from the application context.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeStartsTheActivityOfItsHostWithQueryExtras() {
        // The key is matched case-insensitively; query values keep their case.
        Router.getInstance()
                .resolve(app, "Action_Product_Details_Preview://product_id=42&product_title=RedShoe")
                .open();

        Intent intent = shadowOf(app).getNextStartedActivity();
        // The data uri uses the lowercased key as its host, while the extras below keep "RedShoe"
        // in its original case.
        assertEquals("productshow://action_product_details_preview", intent.getDataString());
        assertEquals("42", intent.getStringExtra("product_id"));
        assertEquals("RedShoe", intent.getStringExtra("product_title"));
        // The manifest resolves that data uri to the product details activity.
        assertEquals("com.product.show.ui.product_details.ProductDetailsActivity",
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void loginGatedRouteWhenLoggedOutOpensLoginWithTheAction() {
        // Logging out first makes the checkout route hit the login gate.
        Controllers.getInstance().getUserController().logout();

        Router.getInstance().resolve(app, "action_checkout://order_id=7&price=9.9").open();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("actionlogin", intent.getData().getHost());
        assertEquals("action_checkout://order_id=7&price=9.9", intent.getStringExtra("ACTION"));
        // Starting an activity from the application context rather than an activity requires
        // NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Only the login intent is started; the checkout screen is not opened as well.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unknownRouteStartsNothing() {
        Action action = Router.getInstance().resolve(app, "action_nowhere://id=1");
        action.open();

        // An unmatched key yields an Action whose action field is "action_null", and opening it
        // does nothing.
        assertEquals("action_null", action.action);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
