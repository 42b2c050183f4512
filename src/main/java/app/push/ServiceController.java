/*
 * Adds nothing to BaseController beyond passing 10 and a volatile static instance slot.
 */
package app.push;

import app.compat.BaseController;

public class ServiceController extends BaseController {
    public static volatile ServiceController instance = null;

    public ServiceController() {
        super(10);
    }
}
