// Stand-in for the MoPub ad SDK (not served by any registry): only the codes the stand-in reports.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
