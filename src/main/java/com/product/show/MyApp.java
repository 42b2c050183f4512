/*
 * Starts the application. It first publishes itself and a main-thread Handler in static fields
 * that other code reads. It then installs the route action handler, registers a named chat page
 * and starts emoji preloading. Last, it creates the privacy-gated SDK initializer.
 */
package com.product.show;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.product.show.route.RouteAction;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import app.emoji.EmojiPreloader;
import app.push.PrivacyAuthInitializer;
import app.router.Router;
import router.PageRouter;

/**
 * The application: publishes the app context and main-thread handler the code reads statically,
 * registers the routes and starts the SDKs, which wait for the user's privacy consent.
 */
public class MyApp extends Application {
    public static Context context;
    public static Context appContext;
    public static MyApp instance;
    /** Posts to the main thread. */
    public static Handler handler;

    @Override
    public void onCreate() {
        // Set first: controllers created from here on read preferences through these.
        instance = this;
        // One Application object is assigned to every static context field, so they all stay valid
        // for the life of the process.
        context = appContext = TUIChatService.m = this;
        // Bound to the main looper, so a Runnable posted from any thread runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        super.onCreate();
        // Set before any route is dispatched, so routes opened from startup on find the handler
        // installed.
        Router.getInstance().actionHandler = new RouteAction();
        // Maps the name "TUIC2CChatActivity" to its activity class so the page router can open it
        // by that name.
        PageRouter.register("TUIC2CChatActivity", TUIC2CChatActivity.class);
        new EmojiPreloader().start();
        // SDK start-up; runs now if privacy was already agreed, else once EVENT_PRIVACY_CHANGED comes.
        PrivacyAuthInitializer.instance = new PrivacyAuthInitializer();
    }
}
