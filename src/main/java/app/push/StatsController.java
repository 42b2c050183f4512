/*
 * Adds nothing to BaseController except passing 10 and a static instance slot.
 */
package app.push;

import app.compat.BaseController;

public class StatsController extends BaseController {
    public static volatile StatsController instance = null;

    public StatsController() {
        super(10);
    }
}
