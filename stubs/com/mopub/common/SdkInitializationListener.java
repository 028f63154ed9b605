// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
