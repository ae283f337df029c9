package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.google.android.gms.internal.ads.gj_2;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import requestbuilder.AdRequestBuilder;

import functions.Action;

import adrequest.AdRequest;

import adclient.RequestConfig;
import adclient.ShowCallback;
import adclient.ShowCallbackWrapper;

import interstitial.LoadedInterstitial;

import app.adlog.AdLog;

import state.StateFactory;

import checks.Intrinsics;

/**
 * Holds at most one ad from each loader. showAd prefers loader over interstitialAd.
 */
public final class InterstitialAdManager {
    public final Context context;
    public final ParcelableSnapshotMutableState isLoading;
    public LoadedInterstitial loader;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Starts true, so observers see a loading state before any request has finished.
        this.isLoading = StateFactory.mutableState(Boolean.TRUE);
    }

    public final void loadAd(Action action, Action action2) {
        Intrinsics.checkNotNullParameter(action, "onAdLoaded");
        Intrinsics.checkNotNullParameter(action2, "onAdFailedToLoad");
        // Set before the request starts. A listener or onResult clears it later.
        this.isLoading.setValue(Boolean.TRUE);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(13, 0);
        ((RequestConfig) adRequestBuilder.config).timeoutMillis = 5000;
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        InterstitialLoadTask interstitialLoadTask = new InterstitialLoadTask(this, action, action2);
        LoadedInterstitial.load(this.context, "YOUR_ADMOB_AD_UNIT_ID", adRequest, interstitialLoadTask);
    }

    public final void showAd(Action action, Action action2) {
        Intrinsics.checkNotNullParameter(action, "onInterstitialAdShown");
        Intrinsics.checkNotNullParameter(action2, "onAdFailedToShow");
        LoadedInterstitial loadedInterstitial = this.loader;
        Context context = this.context;
        // If neither ad is held, neither callback runs.
        if (loadedInterstitial != null) {
            // Showing needs an Activity. With any other Context, the failure is reported through
            // action2.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity == null || loadedInterstitial == null) {
                action2.invoke();
            } else {
                AdViewListener adViewListener = new AdViewListener(action, action2);
                try {
                    ShowCallback showCallback = ((gj_2) loadedInterstitial).c;
                    if (showCallback != null) {
                        showCallback.setFullScreenListener(new ShowCallbackWrapper(adViewListener));
                    }
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                loadedInterstitial.show(activity);
            }
        } else {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                Activity activity2 = context instanceof Activity ? (Activity) context : null;
                if (activity2 == null) {
                    action2.invoke();
                } else {
                    // The listener's onShown slot gets action and its onLoaded slot gets action2.
                    interstitialAd.setAdEventListener(new InterstitialEventListener(this, action, action2));
                    interstitialAd.show(activity2);
                }
            }
        }
    }
}
