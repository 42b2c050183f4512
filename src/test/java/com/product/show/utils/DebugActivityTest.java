/*
 * Tests the debug route console, reached through its own route, which opens whatever route is
 * picked from the sample popup or typed into the input field. Choosing a sample only fills the
 * input; submit sends the input's text through the router. Because each started intent is taken
 * from the queue as it is checked, an empty input starting nothing shows as a null next intent.
 */
package com.product.show.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.product.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.Router;
import backend.StandInTest;

/** The route console: a route picked from the sample list or typed opens through the router. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest extends StandInTest {

    @Test
    public void opensAPickedRouteAndATypedOneAndIgnoresAnEmptyOne() {
        Router.getInstance().resolve(app, "actiondebug://").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        // The console's route has to resolve to DebugActivity through the package manager.
        assertEquals(DebugActivity.class.getName(), app.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        DebugActivity console = Robolectric.buildActivity(DebugActivity.class, route).setup().get();

        // The pinned button opens a popup with the sample routes, found from the app's shadow as
        // the latest popup window.
        console.findViewById(R.id.smartPinned).performClick();
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Picking the SWITCH_MODE sample writes its route into the input but does not open it
        // until submit is tapped.
        findText(popup.getContentView(), "SWITCH_MODE").performClick();
        idle();
        assertEquals("action_switch_mode://", console.inputField.getText().toString());
        console.submitButton.performClick();
        assertEquals("action_switch_mode", shadowOf(app).getNextStartedActivity().getData().getHost());

        // A typed route carries a query-like part after the scheme; the router passes uid=AbC42 on
        // as the intent's uid extra.
        console.inputField.setText("action_me_home://uid=AbC42");
        console.submitButton.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("action_me_home", home.getData().getHost());
        assertEquals("AbC42", home.getStringExtra("uid"));

        console.inputField.setText("");
        console.submitButton.performClick();
        // Submitting with an empty input starts nothing, so no intent is left in the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
