package util;

/**
 * The web page shortcut under the name AboutActivity uses; see {@link app.pay.LogConfig#openWebPage}.
 */
public class WebPageHelper extends app.pay.LogConfig {
}
