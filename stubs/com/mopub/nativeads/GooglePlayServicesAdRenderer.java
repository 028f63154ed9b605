// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer extends MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
