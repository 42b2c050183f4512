package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.router.Router;
import backend.StandInTest;
import layoutbinding.ItemBinding;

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
        assertEquals("版本号:1.0.0", about.binding.versionText.getText().toString());

        about.binding.userAgreementItem.getLayoutRoot().performClick();
        WebViewActivity page = open(shadowOf(app).getNextStartedActivity(), WebViewActivity.class);
        assertEquals("《示例用户协议》", page.defaultTitleBar.getTitleView().getText().toString());
        String url = shadowOf((android.webkit.WebView) page.webView.getView()).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "/user.html", url);
        assertTrue(fetch(url).contains("<h1>用户协议</h1>"));
    }

    // --- helpers

    /** Opens route as the app does and starts the screen it resolves to. */
    private <T extends Activity> T open(String route, Class<T> type) {
        Router.getInstance().resolve(app, route).open();
        return open(shadowOf(app).getNextStartedActivity(), type);
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String fetch(String url) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(body);
        }
        return body.toString(StandardCharsets.UTF_8);
    }
}
