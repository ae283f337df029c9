/*
 * Receives the AdMob load result for InterstitialAdManager.loadAd. Success stores the ad in the
 * manager's loader, clears isLoading and runs the success callback; failure starts a Yandex load
 * whose InterstitialEventListener finishes the job, so isLoading stays true until that second
 * request answers.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadTask extends InterstitialAdLoadCallback {
    /**
     * 0 for the manager constructor (the ad SDK's own second use of this class, kind 1, is not
     * built: README). onAdFailedToLoad and onAdLoaded cast the three fields according to it.
     */
    public final int kind;
    /**
     * The manager, the success callback and the failure callback, kept as Object and cast back in
     * each callback method.
     */
    public final Object target;
    public final Object callback;
    public final Object adSource;

    public InterstitialLoadTask(InterstitialAdManager interstitialAdManager, Function0 action, Function0 action2) {
        this.kind = 0;
        this.target = interstitialAdManager;
        this.callback = action;
        this.adSource = action2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adRequestParams) {
        // Only kind 0 is handled; any other kind does nothing.
        switch (this.kind) {
            case 0:
                // The first request failed: try a Yandex interstitial instead.
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Function0 action = (Function0) this.callback;
                Function0 action2 = (Function0) this.adSource;
                interstitialAdManager.getClass();
                Intrinsics.checkNotNullParameter(action, "onAdLoaded");
                Intrinsics.checkNotNullParameter(action2, "onAdFailedToLoad");
                InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(interstitialAdManager.context);
                // The callbacks go in reversed order because InterstitialEventListener's load path
                // runs its second constructor argument on success and its first on failure.
                interstitialAdLoader.setAdLoadListener(new InterstitialEventListener(interstitialAdManager, action2, action));
                interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder("YOUR_YANDEX_AD_UNIT_ID").build());
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.kind) {
            case 0:
                // showAd checks loader before the Yandex ad, so an AdMob ad stored here wins.
                InterstitialAd loadedInterstitial = obj;
                ((InterstitialAdManager) this.target).loader = loadedInterstitial;
                ((InterstitialAdManager) this.target).isLoading.setValue(Boolean.FALSE);
                ((Function0) this.callback).invoke();
                break;
        }
    }
}
