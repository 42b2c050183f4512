/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, not published on Maven Central):
 * only the members the app calls; uploads go over plain HTTP to the stand-in backend. Service settings (recorded; the target is the
 * stand-in backend whatever the region).
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public final String region;
    public final boolean https;

    CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
