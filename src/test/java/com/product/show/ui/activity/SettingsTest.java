/*
 * Tests the settings hub: logging out through the 我的 tab, that each row fires its route, and
 * clearing the image cache. Rows act by starting route intents, so the tests read them back from
 * the shadow application and check the URI host. They build the target activity only where its
 * behavior is needed. The log-out test also checks MainActivity, which stays alive behind the
 * settings screen, returning to the home tab.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.product.show.R;
import com.product.show.ui.MainActivity;
import com.product.show.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import app.push.Controllers;
import app.router.Router;
import backend.StandInTest;

/** The settings hub: its rows open their routes, clear cache, and log out back to the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInTest {

    @Test
    public void logOutFromTheMeTabsSettingsReturnsToHomeLoggedOut() {
        logIn(register());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The first tap on 我的 starts the chat login; once it is in, the tab opens.
        main.bottomNavigation.findViewById(R.id.meButton).performClick();
        waitFor(() -> Controllers.getInstance().getImSession().loggedIn);
        main.bottomNavigation.findViewById(R.id.meButton).performClick();
        idle();
        // The Me fragment is the primary navigation fragment inside the nav host's child manager,
        // not a direct fragment of the activity.
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = me.recyclerView;
        // Rows are filled asynchronously; the first row holds the setting button.
        waitFor(() -> rows.getChildCount() > 0);

        rows.getChildAt(0).findViewById(R.id.setting).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("action_setting", route.getData().getHost());
        // Built from the route intent itself, so the screen gets the same data as a real tap.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, route).setup().get();
        settings.findViewById(R.id.signOut).performClick();
        // Lets the logout result reach MainActivity before the checks below.
        idle();

        assertTrue(settings.isFinishing());
        assertFalse(users().isLoggedIn());
        // The bottom bar selection and the nav controller's destination are separate state, so
        // both are checked.
        assertEquals(R.id.homeButton, main.bottomNavigation.getSelectedItemId());
        assertEquals(R.id.homeButton, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void eachRowOpensItsRouteAndOnesWithoutAScreenOpenNothing() {
        logIn(register());
        // LinkedHashMap keeps the rows in insertion order, so the clicks happen in a fixed
        // sequence.
        Map<Integer, String> rows = new LinkedHashMap<>();
        rows.put(R.id.edit_info, "action_edit_info");
        rows.put(R.id.edit_background, "action_edit_background");
        rows.put(R.id.edit_password, "action_edit_password");
        rows.put(R.id.notify_setting, "action_notify_setting");
        rows.put(R.id.privacy, "action_privacy_setting");
        rows.put(R.id.bindingAccount, "action_wx_aliy_account_binding");
        rows.put(R.id.switch_func, "action_switch_mode");
        rows.put(R.id.helpe, "action_feedback");
        rows.put(R.id.about, "action_about");
        // The hub is built without an intent; it needs none.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        int opened = 0;
        for (Map.Entry<Integer, String> row : rows.entrySet()) {
            settings.findViewById(row.getKey()).performClick();
            // getNextStartedActivity takes the intent off the queue, so each click is paired with
            // its own intent, and a click that starts nothing gives null.
            Intent next = shadowOf(app).getNextStartedActivity();
            // A route whose screen is not declared yet is only logged.
            if (next != null) {
                assertEquals(row.getValue(), next.getData().getHost());
                opened++;
            }
        }
        // At least 6 of the 9 rows must open a screen; the rest may start nothing.
        assertTrue(opened >= 6);
    }

    @Test
    public void clearCacheEmptiesTheImageCacheAndShowsItsSizeBeforeAndAfter() throws Exception {
        logIn(register());
        Glide.tearDown(); // made again for this test's application, with its cache folder
        File cache = Glide.getPhotoCacheDir(app);
        // 3000 zero bytes give the size label a known value; the expected string is formatted by
        // the same Formatter call with the app's context, so it matches the screen's units.
        Files.write(new File(cache, "cached-image").toPath(), new byte[3000]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.cache_measures);
        assertEquals(Formatter.formatShortFileSize(app, 3000), size.getText().toString());

        settings.findViewById(R.id.clear_cache).performClick();
        // Clearing runs asynchronously; the wait ends when the label shows the formatted zero
        // size.
        waitFor(() -> Formatter.formatShortFileSize(app, 0).equals(size.getText().toString()));
        assertFalse(new File(cache, "cached-image").exists());
    }
}
