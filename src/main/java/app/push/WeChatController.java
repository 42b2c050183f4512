/*
 * Singleton holder, obtained through Controllers, for a WeChat IWXAPI handle kept in the public
 * api field.
 */
package app.push;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.compat.BaseController;

public class WeChatController extends BaseController {
    public static volatile WeChatController instance;
    public IWXAPI api;

    public WeChatController() {
        super(10);
    }

}
