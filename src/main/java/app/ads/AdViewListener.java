package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class AdViewListener extends FullScreenContentCallback {
    /**
     * Records which constructor ran. Kind 0 holds two Actions (the ad SDK's own kind 1, an adapter
     * and a mediation listener, is not built: README).
     */
    public final int kind;
    public final Object firstCallback;
    public final Object secondCallback;

    public AdViewListener(Function0 action, Function0 action2) {
        this.kind = 0;
        this.firstCallback = action;
        this.secondCallback = action2;
    }
}
