/*
 * Maps page names to activity classes in one static table, and starts the registered activity from
 * the application context with any extras copied into the intent. A missing page or a missing
 * application context only logs and returns.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.product.show.MyApp;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

/**
 * Opens a page by its name, as TUIKit's TUICore.startActivity does: the page (e.g. the chat page
 * "TUIC2CChatActivity") registers its activity class under its name; an unregistered name only
 * logs.
 */
public class PageRouter {
    public static final Map<String, Class<?>> pages = new HashMap<>();

    public static void register(String name, Class<?> activity) {
        pages.put(name, activity);
    }

    public static void startActivity(String name, Bundle extras) {
        Class<?> page = pages.get(name);
        Context context = MyApp.appContext;
        if (page == null || context == null) {
            Logger2.log("ProductShow", "no page named " + name);
            return;
        }
        Intent intent = new Intent(context, page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Needed because the start comes from the application context, not an activity, and
        // Android then requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
