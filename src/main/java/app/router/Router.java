/*
 * Maps an action string to an Action by reflection over two handler objects. resolve normalises
 * the string and passes it through every Interceptor in order. It then scans the ActionHandler's
 * UrlRoute methods and the ActivityHandler's ActivityRoute methods, invoking a method with
 * (context, action) when the action starts with one of its keys. Activity routes apply only when
 * context is an Activity. When nothing matches, resolve returns a placeholder Action whose action
 * is "action_null", so callers never receive null.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class Router {

    public ActionHandler actionHandler;
    public ActivityHandler activityHandler;

    public List<Interceptor> interceptors;

    /**
     * Created lazily by getInstance with both handlers null, so it routes nothing until handlers
     * are assigned.
     */
    public static Router instance;

    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router(null, null);
        }
        return instance;
    }

    public Router(ActivityHandler activityHandler, ActionHandler actionHandler) {
        this.activityHandler = activityHandler;
        this.actionHandler = actionHandler;
        // Interceptors run in list order, each receiving the previous one's output.
        interceptors = new ArrayList<>();
    }

    public Action resolve(Context context, String action) {
        Object resolvedAction = null;
        if (!TextUtils.isEmpty(action)) {
            // The action is normalised before interceptors see it. Matching is case-sensitive
            // against the lowercased key, so keys containing uppercase letters never match it.
            // Only the key before "://" is lowercased; query values keep their case.
            action = action.trim()
                    .replace("\n", "")
                    .replace("：", ":");
            int keyEnd = action.indexOf("://");
            action = keyEnd == -1 ? action.toLowerCase()
                    : action.substring(0, keyEnd).toLowerCase() + action.substring(keyEnd);
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    // If an interceptor returns null or an empty string, routing below is skipped,
                    // and later interceptors still receive that value.
                    action = interceptor.intercept(context, action);
                }
            }
        }
        resolve:
        {
            if (!TextUtils.isEmpty(action)) {
                if (actionHandler != null) {
                    if (URLUtil.isHttpUrl(action)) {
                        Logger2.log("ProductShow", "Router请将字典前的url截取后跳转 " + actionHandler.getClass().getSimpleName());
                        // HTTP URLs are not routed; the null action is returned.
                        break resolve;
                    }
                    for (Method method : actionHandler.getClass().getDeclaredMethods()) { // 遍历所有方法
                        Annotation annotation = method.getAnnotation(UrlRoute.class);
                        if (annotation != null) {
                            UrlRoute actionRoute = (UrlRoute) annotation;
                            String actionUrl = action;
                            if (URLUtil.isHttpUrl(actionUrl)) {
                                for (String url : actionRoute.key()) {
                                    int start = actionUrl.indexOf(url);
                                    if (start != -1) {
                                        actionUrl = actionUrl.substring(start);
                                        break;
                                    }
                                }
                            }
                            // Keys are tried in order, and a successful invoke ends this method's
                            // key loop. Later annotated methods are still scanned, though, and a
                            // later match replaces resolvedAction. Since getDeclaredMethods
                            // returns methods in no fixed order, which of several matches wins is
                            // not fixed either.
                            for (String key : actionRoute.key()) { // 遍历所有传值
                                if (actionUrl.startsWith(key)) {
                                    method.setAccessible(true); // 允许访问 private 级别以内的方法
                                    try {
                                        // The full normalised action is passed, not actionUrl. The
                                        // method must accept (Context, String) and return an
                                        // Action, or the cast below throws ClassCastException; if
                                        // invoke throws, the next key is tried.
                                        resolvedAction = method.invoke(actionHandler, context, action);
                                        break;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }

                // Activity routes run after action routes, so a match here replaces one found
                // above.
                if (activityHandler != null) {
                    for (Method method : activityHandler.getClass().getDeclaredMethods()) {
                        Annotation annotation = method.getAnnotation(ActivityRoute.class);
                        if (annotation != null) {
                            ActivityRoute actionRoute = (ActivityRoute) annotation;
                            String actionUrl = action;
                            if (URLUtil.isHttpUrl(actionUrl)) {
                                for (String url : actionRoute.key()) {
                                    int start = actionUrl.indexOf(url);
                                    if (start != -1) {
                                        actionUrl = actionUrl.substring(start);
                                        break;
                                    }
                                }
                            }
                            if (context instanceof Activity) {
                                for (String key : actionRoute.key()) {
                                    if (actionUrl.startsWith(key)) {
                                        method.setAccessible(true);
                                        try {
                                            resolvedAction = method.invoke(activityHandler, context, action);
                                            break;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // Logged once for each annotated method when context is not an
                                // Activity.
                                Logger2.log("ProductShow", "Router" + "context not is Activity");
                            }
                        }
                    }
                }
            }
            if (resolvedAction == null) {
                Logger2.log("ProductShow", "Router" + " no[" + action + "] Annotations in class "
                        + (actionHandler == null ? null : actionHandler.getClass().getSimpleName()));
            }

            Logger2.log("ProductShow", "Router" + "action = -------|" + (action == null ? "" : action));
        }
        Action result = (Action) resolvedAction;
        // For the placeholder, open only logs, because its action is "action_null", and
        // buildExtras returns null.
        return result == null ? new Action(context, "action_null") {
            @Override
            public Bundle buildExtras(String localType, String value) {
                return null;
            }
        } : result;
    }
}
