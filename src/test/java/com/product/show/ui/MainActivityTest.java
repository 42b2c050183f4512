/*
 * Starts MainActivity under Robolectric with the StandInTest backend and checks its bottom
 * navigation. Home must be selected and shown on start, and the untitled centre item must never
 * become selected. The login-only tabs must start the login route while logged out, or switch
 * destination once logged in. The publish button's popup must open the product release route.
 * Every tap is followed by idling the main looper, so queued navigation and activity starts run
 * before the checks.
 */
package com.product.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.product.show.R;

import androidx.fragment.app.Fragment;

import com.product.show.ui.fragment.CircleFragment;
import com.product.show.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.market.LoginSession;
import app.push.Controllers;
import backend.StandInTest;

/**
 * MainActivity's tabs: the home tab on start, and the login gate of the login-only tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the start-up work queued on the main looper run before a test looks at tabs
        // or destinations.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsOnTheHomeTab() {
        MainActivity activity = start();

        // The selected menu item, the NavController destination and the shown fragment must all
        // agree on Home.
        assertEquals(R.id.homeButton, activity.bottomNavigation.getSelectedItemId());
        assertEquals(R.id.homeButton, activity.navController.getCurrentDestination().getId());
        View home = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        assertTrue(home.isShown());
    }

    @Test
    public void loggedOutTapOnMeOpensLoginAndKeepsTheTab() {
        MainActivity activity = start();

        activity.bottomNavigation.findViewById(R.id.meButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Logged out, the tap must start the actionlogin route while the bar item and the
        // destination both stay on Home.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("actionlogin", login.getData().getHost());
        assertEquals(R.id.homeButton, activity.bottomNavigation.getSelectedItemId());
        assertEquals(R.id.homeButton, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void loggedInTapsSwitchToTheCircleAndMeTabs() {
        // A registered user is logged in before start, so the tabs open instead of starting the
        // login route.
        logIn(register());
        MainActivity activity = start();

        activity.bottomNavigation.findViewById(R.id.momentButton).performClick();
        idle();
        assertTrue(shownTab(activity) instanceof CircleFragment);

        // The first tap on 我的 starts the chat login; once it is in, the tab opens.
        activity.bottomNavigation.findViewById(R.id.meButton).performClick();
        // The first 我的 tap starts the chat login asynchronously, so the test waits for the session
        // flag before tapping again.
        waitFor(() -> Controllers.getInstance().getImSession().loggedIn);
        activity.bottomNavigation.findViewById(R.id.meButton).performClick();
        idle();
        assertTrue(shownTab(activity) instanceof MeFragment);
        assertEquals(R.id.meButton, activity.navController.getCurrentDestination().getId());
    }

    /**
     * Returns the fragment the nav host currently shows, which is how a tab switch is observed.
     */
    private static Fragment shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theUntitledCentreItemIsNeverSelected() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.bottomNavigation;

        // Asking the bar to select item 2 must be refused: Home stays selected and item 2 stays
        // unchecked.
        bar.setSelectedItemId(bar.getMenu().getItem(2).getItemId());

        assertEquals(R.id.homeButton, bar.getSelectedItemId());
        assertFalse(bar.getMenu().getItem(2).isChecked());
    }

    @Test
    public void publishOpensProductReleaseWhenLoggedIn() {
        // Logs in locally from a JSON session with token t1 and uid u1, without any backend user.
        Controllers.getInstance().getUserController().saveLoginInfo(
                new Gson().fromJson("{\"token\":\"t1\",\"uid\":\"u1\"}", LoginSession.class));
        MainActivity activity = start();

        activity.publishButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The publish tap opens a dialog, and its entry with the text 发布宝贝 must start the release
        // route.
        Dialog popup = ShadowDialog.getLatestDialog();
        findText(popup.getWindow().getDecorView(), "发布宝贝").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent release = shadowOf(app).getNextStartedActivity();
        assertEquals("action_product_release", release.getData().getHost());
    }
}
