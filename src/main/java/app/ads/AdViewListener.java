package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;

import functions.Action;

import app.adview.AdViewBase;

import mediation.MediationListener;

public final class AdViewListener extends AdViewBase {
    /**
     * Records which constructor ran. Kind 0 holds two Actions, and kind 1 holds an adapter and a
     * mediation listener.
     */
    public final int kind;
    public final Object firstCallback;
    public final Object secondCallback;

    public AdViewListener(Action action, Action action2) {
        this.kind = 0;
        this.firstCallback = action;
        this.secondCallback = action2;
    }

    public AdViewListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener mediationListener) {
        this.kind = 1;
        this.firstCallback = abstractAdViewAdapter;
        this.secondCallback = mediationListener;
    }
}
