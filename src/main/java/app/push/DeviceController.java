/*
 * Adds nothing to BaseController beyond passing 10 and a volatile static instance slot.
 */
package app.push;

import app.compat.BaseController;

public class DeviceController extends BaseController {
    // 单例实例
    public static volatile DeviceController instance = null;

    public DeviceController() {
        super(10);
    }
}
