package com.product.show;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.product.show.route.RouteAction;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import app.push.PrivacyAuthInitializer;
import app.router.Router;

/**
 * The application: publishes the app context and main-thread handler the code reads statically,
 * registers the routes and starts the SDKs, which wait for the user's privacy consent.
 */
public class MyApp extends Application {
    public static Context context;
    public static Context appContext;
    /** The same application context, under the name ReleaseMomentPresenter reads. */
    public static Context b;
    public static MyApp instance;
    /** Posts to the main thread. */
    public static Handler handler;

    @Override
    public void onCreate() {
        // Set first: controllers created from here on read preferences through these.
        instance = this;
        context = appContext = b = TUIChatService.m = this;
        handler = new Handler(Looper.getMainLooper());
        super.onCreate();
        Router.getInstance().actionHandler = new RouteAction();
        // SDK start-up; runs now if privacy was already agreed, else once EVENT_PRIVACY_CHANGED comes.
        PrivacyAuthInitializer.instance = new PrivacyAuthInitializer();
    }
}
