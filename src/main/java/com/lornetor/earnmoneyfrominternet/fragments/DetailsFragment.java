/*
 * Shows one record chosen by the id in the fragment arguments, observing it as LiveData through
 * DetailsObserver, and hides the activity's bottom navigation. It also loads a banner and an
 * interstitial ad and registers a BackPressCallback that reads the public interstitial field. The
 * shared AdsState flag and timer connect these pieces. The interstitial is loaded and shown only
 * when ads are allowed and the screen was not opened from a notification. Dismissing it turns ads
 * off, restarts the countdown and leaves the screen. Both ads are destroyed with the view.
 */
package com.lornetor.earnmoneyfrominternet.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lornetor.earnmoneyfrominternet.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import app.ads.AdsCountdownTimer;
import app.ads.AdsState;
import app.ui.DetailsFragmentArgs;
import app.ui.DetailsObserver;
import app.viewmodel.DetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public final class DetailsFragment extends Fragment {


    public DetailsViewModel viewModel;
    /**
     * Set in onCreateView and read by BackPressCallback to decide whether to show the ad.
     */
    public MoPubInterstitial interstitial;
    public MoPubView bannerView;

    public final static int DEFAULT_FLAG = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        viewModel = new ViewModelProvider(this).get(DetailsViewModel.class);
        // Found as a BottomNavigationView and held as its FrameLayout supertype; with no activity
        // it is null and nothing is hidden.
        FrameLayout navigationView = Optional.ofNullable(getActivity())
                .map(activity -> (BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).orElse(null);
        if (navigationView != null) {
            navigationView.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        int id = DetailsFragmentArgs.Factory.fromBundle(arguments).id;
        boolean comeFromNotification = DetailsFragmentArgs.Factory.fromBundle(arguments).comeFromNotification;
        // Each step yields null if its link is missing, so without a view model, repository or DAO
        // nothing is observed.
        final LiveData liveData = Optional.ofNullable(viewModel)
                .map(viewModel -> viewModel.repository)
                .map(recipeRepository -> recipeRepository.informationDao).map(informationDao -> informationDao.getLiveById(id))
                .orElse(null);
        Optional.ofNullable(liveData).ifPresent(data -> {
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so it never updates a dead view.
            data.observe(getViewLifecycleOwner(), new DetailsObserver(view, this));
        });

        bannerView = view.findViewById(R.id.detailsBannerView);
        Optional.ofNullable(bannerView).ifPresent(moPubView -> {
            moPubView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        });
        Optional.ofNullable(bannerView).ifPresent(MoPubView::loadAd);

        interstitial = new MoPubInterstitial(this.requireActivity(), "YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Same condition BackPressCallback checks before showing, so the ad is loaded only when it
        // could be shown.
        if (AdsState.adsAllowed && !comeFromNotification) {
            interstitial.load();
        }


        Optional.ofNullable(this.interstitial).ifPresent(it -> {
            it.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    // Turning ads off first means the back press below, and later ones, pass
                    // through BackPressCallback without showing an ad.
                    AdsState.adsAllowed = false;

                    // Any earlier timer is cancelled so only one countdown runs at a time.
                    Optional.ofNullable(AdsState.countdownTimer).ifPresent(CountDownTimer::cancel);

                    // 120000 ms is two minutes.
                    AdsState.countdownTimer = new AdsCountdownTimer(120000L);

                    AdsState.countdownTimer.start();

                    // If the fragment is no longer attached, requireActivity throws; the error is
                    // printed instead of escaping the listener.
                    try {
                        requireActivity().onBackPressed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }
            });
        });

        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(comeFromNotification, this));

        return view;
    }

    @Override
    public void onDestroyView() {
        Optional.ofNullable(interstitial).ifPresent(MoPubInterstitial::destroy);
        Optional.ofNullable(bannerView).ifPresent(MoPubView::destroy);
        // Calls through to the superclass callback.
        super.onDestroyView();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // The up button goes through the activity's back handling, so it reaches BackPressCallback
        // just like a hardware back press.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        }

        return false;
    }
}
