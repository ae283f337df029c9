/*
 * Receives Yandex interstitial load and show events for InterstitialAdManager and writes the
 * results back into it. One instance serves either role: InterstitialLoadTask builds it as the
 * load listener with the failure callback first, while showAd builds it as the event listener with
 * the shown callback first, so onShown and onLoaded hold different callbacks in each case.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import kotlin.jvm.functions.Function0;

import registration.DefaultValueLambda;

public final class InterstitialEventListener implements InterstitialAdLoadListener, InterstitialAdEventListener {
    public final InterstitialAdManager manager;
    public final Function0 onLoaded;
    public final Function0 onShown;

    public InterstitialEventListener(InterstitialAdManager interstitialAdManager, Function0 action, Function0 action2) {
        this.manager = interstitialAdManager;
        this.onShown = action;
        this.onLoaded = action2;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissed() {
        // After a dismissal a fresh load starts with the NO_OP_5 and NO_OP_6 values as its
        // callbacks; that load tries AdMob first again.
        DefaultValueLambda defaultValueLambda = DefaultValueLambda.Companion.getNO_OP_5();
        DefaultValueLambda defaultValueLambda2 = DefaultValueLambda.Companion.getNO_OP_6();
        this.manager.loadAd(defaultValueLambda, defaultValueLambda2);
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "adRequestError");
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.isLoading.setValue(Boolean.FALSE);
        // Clearing interstitialAd keeps showAd from showing an earlier Yandex ad after a failed
        // reload.
        interstitialAdManager.interstitialAd = null;
        this.onShown.invoke();
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.onLoaded.invoke();
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialAdManager interstitialAdManager = this.manager;
        // The ad is stored before isLoading drops, so a reader that sees loading end finds the ad
        // already present.
        interstitialAdManager.interstitialAd = interstitialAd;
        interstitialAdManager.isLoading.setValue(Boolean.FALSE);
        this.onLoaded.invoke();
    }

    @Override
    public final void onAdShown() {
        this.onShown.invoke();
    }
}
