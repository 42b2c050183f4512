package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.pay.StringUtils;
import logging.Logger2;

public abstract class Action {

    public String pageUrl;
    public String action;
    public Bundle extras;
    public Context context;
    /** 可选项，用于 startActivityForResult */
    public int requestCode = 0;

    public Action(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    public void open() {

        // action is dereferenced here, so it must not be null even though later checks use
        // TextUtils.isEmpty.
        if (action.equals("action_null")) {
               Logger2.log("ProductShow", "Action" + "没有找到该字典[" + action + "]");
        } else {
            Intent intent = new Intent("android.intent.action.PRODUCTSHOW_PAGE");
            // The login redirect carries the original action in an ACTION extra; if context is
            // null, nothing is launched and normal handling continues.
            if (!isAllowed()) {
                boolean redirected = false;
                if (context != null) {
                    Bundle loginExtras = new Bundle();
                    intent.setData(Uri.parse("productshow://actionlogin://"));
                    loginExtras.putString("ACTION", action);
                    intent.putExtras(loginExtras);
                    if (!(context instanceof Activity)) {
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    redirected = true;
                }
                if (redirected) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(action)) {
                if (action.contains("&preview=1") || action.contains("preview=1")) {
                    if (action.contains("&preview=1")) {
                        action = action.replace("&preview=1", "");
                    } else {
                        action = action.replace("preview=1", "");
                    }
                }
                // Any occurrence of "floor" triggers parsing. For example, floor=3 with an empty
                // pageUrl gives "floor=3", and with pageUrl "p" gives "p#floor=3".
                if (action.contains("floor")) {
                    String floor = StringUtils.parseUrlParams(action).get("floor");
                    if (TextUtils.isEmpty(pageUrl)) {
                        pageUrl = "floor=" + floor;
                    } else {
                        pageUrl += "#floor=" + floor;
                    }
                }
            }

            // pageUrl is passed as buildExtras' localType with a null value, and the returned
            // entries overwrite entries with the same key already in extras.
            Bundle bundle = buildExtras(pageUrl, null);
            if (bundle != null) {
                if (this.extras == null) {
                    this.extras = bundle;
                } else {
                    this.extras.putAll(bundle);
                }
            }
            if (this.extras == null) {
                this.extras = new Bundle();
            }
            intent.putExtras(this.extras);
            int requestCode = this.requestCode;

            int index = this.action.indexOf("://");
            if (index != -1) {
                this.action = this.action.substring(0, index);
            }
            intent.setData(Uri.parse("productshow://" + this.action));
            // A requestCode of 0 means no result is wanted; a nonzero code is used only with an
            // Activity context and is otherwise ignored.
            if (context instanceof Activity) {
                if (requestCode == 0) {
                    launchIntent(intent);
                } else {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            } else {
                launchIntent(intent);
            }
        }
    }

    /** Callers use these names for {@link #open()}. */
    public void start() { open(); }

    public void navigate() { open(); }

    public void go() { open(); }

    /**
     * Starts the intent only when some activity resolves for it, and adds FLAG_ACTIVITY_NEW_TASK
     * in every such case; otherwise it only logs.
     */
    public final void launchIntent(Intent intent) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null
                    && packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Logger2.log("ProductShow", "Action" + " no " + action + " filter in androidManifest.xml ");
            }
        }
    }

    /**
     * Permits by default; returning false sends open through the login redirect.
     */
    public boolean isAllowed() {
        return true;
    }

    /**
     * Returns extra values for the intent, or null for none; open passes pageUrl and null.
     */
    public abstract Bundle buildExtras(String localType, String value);

}
