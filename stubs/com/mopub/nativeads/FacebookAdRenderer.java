// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
package com.mopub.nativeads;

public class FacebookAdRenderer extends MoPubAdRenderer {
    public FacebookAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }

    public static final class FacebookViewBinder {
        public static class Builder extends ViewBinder.Builder {
            public Builder(int layoutId) {
                super(layoutId);
            }
        }
    }
}
