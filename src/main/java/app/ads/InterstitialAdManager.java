/*
 * Loads and shows one interstitial ad, first from AdMob and, when that load fails, from Yandex
 * through InterstitialLoadTask's fallback. loadAd raises isLoading and hands its two callbacks to
 * an InterstitialLoadTask; the AdMob path stores its ad in loader, the Yandex path through
 * InterstitialEventListener stores its ad in interstitialAd, and both lower isLoading. showAd
 * belongs after a load has finished: it shows the AdMob ad if present, otherwise the Yandex one,
 * and with neither it invokes no callback.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;


import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class InterstitialAdManager {
    public final Context context;
    /**
     * Compose state that is true from construction until a load callback lowers it, so readers can
     * wait on the first load.
     */
    public final MutableState isLoading;
    public InterstitialAd loader;
    public com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.isLoading = (MutableState) SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void loadAd(Function0 action, Function0 action2) {
        Intrinsics.checkNotNullParameter(action, "onAdLoaded");
        Intrinsics.checkNotNullParameter(action2, "onAdFailedToLoad");
        this.isLoading.setValue(Boolean.TRUE);
        // The AdMob request gives up its HTTP work after 5000 milliseconds.
        AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(5000).build();
        InterstitialLoadTask interstitialLoadTask = new InterstitialLoadTask(this, action, action2);
        InterstitialAd.load(this.context, "YOUR_ADMOB_AD_UNIT_ID", adRequest, interstitialLoadTask);
    }

    public final void showAd(Function0 action, Function0 action2) {
        Intrinsics.checkNotNullParameter(action, "onInterstitialAdShown");
        Intrinsics.checkNotNullParameter(action2, "onAdFailedToShow");
        InterstitialAd loadedInterstitial = this.loader;
        Context context = this.context;
        if (loadedInterstitial != null) {
            // Showing needs an Activity; a non-Activity context reports failure through action2
            // without showing anything.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity == null || loadedInterstitial == null) {
                action2.invoke();
            } else {
                AdViewListener adViewListener = new AdViewListener(action, action2);
                loadedInterstitial.setFullScreenContentCallback(adViewListener);
                loadedInterstitial.show(activity);
            }
        } else {
            com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                Activity activity2 = context instanceof Activity ? (Activity) context : null;
                if (activity2 == null) {
                    action2.invoke();
                } else {
                    interstitialAd.setAdEventListener(new InterstitialEventListener(this, action, action2));
                    interstitialAd.show(activity2);
                }
            }
        }
    }
}
