/*
 * Gives each controller its kind and a reference to the Controllers singleton, taken at
 * construction. Subclasses reach sibling controllers, such as the privacy state, through that
 * reference.
 */
package app.compat;

import app.push.Controllers;
import app.push.PrivacyController;

/**
 * Base of the app's controllers (the singletons Controllers hands out).
 */
public class BaseController {
    /** The kind the subclass passes; every controller passes 10. */
    public final int type;
    /** The Controllers instance, through which subclasses reach their siblings. */
    public Controllers controllers;

    public BaseController(int type) {
        this.type = type;
        this.controllers = Controllers.getInstance();
    }

    /** The privacy consent state, from Controllers. */
    public PrivacyController getPrivacyController() {
        // Looks the singleton up again on each call instead of using the stored controllers field.
        return Controllers.getInstance().getPrivacyController();
    }
}
