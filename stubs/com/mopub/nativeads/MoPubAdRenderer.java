// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
// A renderer only carries its ad network's binder (layout and view ids); no ad is drawn.
package com.mopub.nativeads;

public class MoPubAdRenderer {
    public final ViewBinder viewBinder;

    MoPubAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
