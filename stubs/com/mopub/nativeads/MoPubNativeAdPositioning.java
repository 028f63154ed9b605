// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.List;

public final class MoPubNativeAdPositioning {
    public static MoPubClientPositioning clientPositioning() {
        return new MoPubClientPositioning();
    }

    /** Where ads may go in the combined list: fixed positions, then every repeatInterval after the last. */
    public static final class MoPubClientPositioning {
        public final List<Integer> fixedPositions = new ArrayList<>();
        public int repeatInterval;

        public MoPubClientPositioning addFixedPosition(int position) {
            fixedPositions.add(position);
            return this;
        }

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            repeatInterval = interval;
            return this;
        }
    }
}
