// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
package com.mopub.common;

/**
 * Builder copies the ad unit id and legitimate-interest flag, false unless set, into final fields.
 */
public final class SdkConfiguration {
    public final String adUnitId;
    public final boolean legitimateInterestAllowed;

    SdkConfiguration(String adUnitId, boolean legitimateInterestAllowed) {
        this.adUnitId = adUnitId;
        this.legitimateInterestAllowed = legitimateInterestAllowed;
    }

    public static final class Builder {
        private final String adUnitId;
        private boolean legitimateInterestAllowed;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            legitimateInterestAllowed = allowed;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, legitimateInterestAllowed);
        }
    }
}
