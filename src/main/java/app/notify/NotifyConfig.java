package app.notify;

/**
 * The notification settings under the name PushController uses; see {@link config.NotifyConfig}.
 */
public class NotifyConfig extends config.NotifyConfig {
}
