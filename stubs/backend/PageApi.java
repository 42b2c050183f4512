/*
 * Stand-in for the app backend's web pages: the user agreement and the privacy policy the About
 * screen and the login screen's privacy link open (/user.html, /privacy.html on the api hosts).
 * They are this server's own reference content, served as HTML by StandInServer.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class PageApi {
    /** Path → page. */
    public static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/user.html", page("用户协议",
                "欢迎使用宝贝秀。注册或使用本应用即表示你同意遵守本协议：发布的宝贝与动态须真实合法，"
                        + "交易双方应诚信履约，平台有权处理违规内容与账号。"));
        PAGES.put("/privacy.html", page("隐私政策",
                "我们仅在提供服务所必需的范围内收集你的手机号、位置与上传的图片，"
                        + "不会向第三方出售你的个人信息；你可以在设置中关闭隐私授权或注销账号。"));
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
