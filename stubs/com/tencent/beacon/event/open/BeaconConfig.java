// Stand-in for the Tencent Beacon analytics SDK's BeaconConfig (com.tencent.beacon:beacon-android-release),
// which is not served by a public registry. It only records the settings it is given.
package com.tencent.beacon.event.open;

/**
 * Settings passed to {@link BeaconReport#start}. Built with {@link #builder()}.
 */
public class BeaconConfig {
    public boolean auditEnable = true;
    public boolean bidEnable = true;
    public boolean qmspEnable = true;
    public boolean pagePathEnable = true;
    public long normalPollingTime = 2000L;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public final BeaconConfig config = new BeaconConfig();

        public Builder auditEnable(boolean enable) {
            config.auditEnable = enable;
            return this;
        }

        public Builder bidEnable(boolean enable) {
            config.bidEnable = enable;
            return this;
        }

        public Builder qmspEnable(boolean enable) {
            config.qmspEnable = enable;
            return this;
        }

        public Builder pagePathEnable(boolean enable) {
            config.pagePathEnable = enable;
            return this;
        }

        /** Interval, in milliseconds, between uploads of normal events. */
        public Builder setNormalPollingTime(long millis) {
            config.normalPollingTime = millis;
            return this;
        }

        public BeaconConfig build() {
            return config;
        }
    }
}
