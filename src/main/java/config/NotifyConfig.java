/*
 * Plain holder of the notification switches; every field starts as true, so a freshly constructed
 * instance has every switch on.
 */
package config;

/**
 * 通知设置: the master switch and one switch per kind of notification, all on by default. Kept as
 * JSON in the "NotifyConfig" preferences under "notifyData".
 */
public class NotifyConfig {
    // 总开关: off means no push token is handed to IM
    public boolean enabled = true;
    public boolean likeEnabled = true;
    public boolean commentEnabled = true;
    public boolean followEnabled = true;
    public boolean messageEnabled = true;
    public boolean systemEnabled = true;
}
