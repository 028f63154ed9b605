/*
 * Builds one native-ad renderer per network (MoPub, Facebook, AdMob) and registers all three on a
 * MoPub recycler adapter. Each renderer is bound to the layout the caller passes for that network
 * and to fixed view IDs, so every layout must contain the IDs its binder names. Registration runs
 * in a fixed order: AdMob, then Facebook, then MoPub.
 */
package app.ads;

import com.lornetor.earnmoneyfrominternet.R;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

public final class AdRendererRegistrar {
    /**
     * All three renderers are built before the adapter is checked, so with a null adapter they are
     * built and then dropped, and nothing is registered.
     */
    public static final void registerRenderers(MoPubRecyclerAdapter mAdAdapter, int mopubLayout, int admobLayout, int fbLayout) {
        MoPubStaticNativeAdRenderer moPubAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(mopubLayout)
                        .titleId(R.id.mopub_native_ads_title)
                        .textId(R.id.mopub_native_ads_text)
                        .mainImageId(R.id.mopub_native_ads_main_image)
                        .iconImageId(
                                R.id.mopub_native_ads_icon)
                        .callToActionId(R.id.mopub_native_ads_button)
                        .privacyInformationIconImageId(R.id.mopub_native_ads_info)
                        .build());
// Facebook
        final FacebookAdRenderer fbAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(fbLayout)
                        .titleId(R.id.facebook_native_ads_title)
                        .textId(R.id.facebook_native_ads_text)
                        .mediaViewId(R.id.facebook_native_ads_main_image)
                        .adIconViewId(R.id.facebook_native_ads_icon)
                        .callToActionId(R.id.facebook_native_ads_button)
                        .adChoicesRelativeLayoutId(R.id.facebook_native_ads_info)
                        .build());
        // The AdMob binder fills the main image slot through a media layout ID, where the MoPub
        // binder uses a plain image view and the Facebook binder uses a media view.
        final GooglePlayServicesAdRenderer admobAdRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(admobLayout)
                        .mediaLayoutId(R.id.admob_native_ads_main_image)
                        .iconImageId(R.id.admob_native_ads_icon)
                        .titleId(R.id.admob_native_ads_title)
                        .textId(R.id.admob_native_ads_text)
                        .callToActionId(R.id.admob_native_ads_button)
                        .privacyInformationIconImageId(R.id.admob_native_ads_info)
                        .build());
        // Each registration repeats its own null check; the three checks always agree because the
        // parameter is never reassigned.
        if (mAdAdapter != null) {
            mAdAdapter.registerAdRenderer(admobAdRenderer);
        }
        if (mAdAdapter != null) {
            mAdAdapter.registerAdRenderer(fbAdRenderer);
        }
        if (mAdAdapter != null) {
            mAdAdapter.registerAdRenderer(moPubAdRenderer);
        }
    }
}
