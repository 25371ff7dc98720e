// Stand-in for the store's ad SDK (not served by any registry): the SDK init options.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    private final boolean debug;
    private final boolean staging;

    private MIMOAdSdkConfig(boolean debug, boolean staging) {
        this.debug = debug;
        this.staging = staging;
    }

    @Override
    public String toString() {
        return "MIMOAdSdkConfig{debug=" + debug + ", staging=" + staging + "}";
    }

    public static class Builder {
        private boolean debug;
        private boolean staging;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setStaging(boolean staging) {
            this.staging = staging;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig(debug, staging);
        }
    }
}
