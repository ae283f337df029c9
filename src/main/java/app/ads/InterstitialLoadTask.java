package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.tb0;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import functions.Action;

import adrequest.AdRequestParams;

import interstitial.AdLoadTask;
import interstitial.LoadedInterstitial;

import checks.Intrinsics;

public final class InterstitialLoadTask extends AdLoadTask {
    /**
     * 0 for the manager constructor, 1 for the tb0 constructor. load and onResult cast the three
     * fields according to this value.
     */
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object adSource;

    public InterstitialLoadTask(InterstitialAdManager interstitialAdManager, Action action, Action action2) {
        this.kind = 0;
        this.target = interstitialAdManager;
        this.callback = action;
        this.adSource = action2;
    }

    public InterstitialLoadTask(tb0 tb0Var, String str, String str2) {
        this.kind = 1;
        this.adSource = tb0Var;
        this.target = str;
        this.callback = str2;
    }

    @Override
    public final void load(AdRequestParams adRequestParams) {
        switch (this.kind) {
            case 0:
                // The first request failed: try a Yandex interstitial instead.
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Action action = (Action) this.callback;
                Action action2 = (Action) this.adSource;
                interstitialAdManager.getClass();
                Intrinsics.checkNotNullParameter(action, "onAdLoaded");
                Intrinsics.checkNotNullParameter(action2, "onAdFailedToLoad");
                // adRequestParams is not used in this branch. The listener gets onAdFailedToLoad
                // in its second slot and onAdLoaded in its third.
                InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(interstitialAdManager.context);
                interstitialAdLoader.setAdLoadListener(new InterstitialEventListener(interstitialAdManager, action2, action));
                interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder("YOUR_YANDEX_AD_UNIT_ID").build());
                break;
            // Here target and callback hold the two strings given to the tb0 constructor.
            default:
                ((tb0) this.adSource).U3(tb0.T3(adRequestParams), (String) this.callback);
                break;
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The ad is stored and isLoading cleared before onAdLoaded runs, so the callback
                // already sees a ready ad.
                LoadedInterstitial loadedInterstitial = (LoadedInterstitial) obj;
                ((InterstitialAdManager) this.target).loader = loadedInterstitial;
                ((InterstitialAdManager) this.target).isLoading.setValue(Boolean.FALSE);
                ((Action) this.callback).invoke();
                break;
            default:
                ((tb0) this.adSource).Q3((String) this.target, (String) this.callback, (LoadedInterstitial) obj);
                break;
        }
    }
}
