/*
 * Holds the user's privacy consent. It is loaded from SharedPreferences at construction, false
 * when never saved, and updated through setPrivacyAllowed.
 */
package app.push;

import android.content.Context;

import com.product.show.MyApp;

import app.compat.BaseController;
import event.EventCenter;

public class PrivacyController extends BaseController {
    public static volatile PrivacyController instance = null;
    public boolean privacyAllowed = false;

    public PrivacyController() {
        super(10);
        privacyAllowed = MyApp.instance.getSharedPreferences("privacyController", Context.MODE_PRIVATE).getBoolean("privacy_is_allow", false);
    }

    public void setPrivacyAllowed(boolean allowed) {
        // commit writes synchronously before the field changes and the event is posted, so
        // listeners reading privacyAllowed see the new value. The event fires even when the value
        // is unchanged.
        MyApp.instance.getSharedPreferences("privacyController", Context.MODE_PRIVATE).edit().putBoolean("privacy_is_allow", allowed).commit();
        this.privacyAllowed = allowed;
        EventCenter.getInstance().postEvent(EventCenter.EVENT_PRIVACY_CHANGED, Boolean.valueOf(allowed));

    }

}
