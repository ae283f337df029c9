/*
 * Abstract PlatformHelper base, built by passing null up to PlatformHelper, that hands out a
 * CookieManager only outside the system and root processes and builds au_2 loaders from the
 * caller's arguments.
 */
package app.ads2;

import android.os.Process;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.au_2;
import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.nb_2;
import com.google.android.gms.internal.ads.ut_2;

import app.platform.PlatformHelper;
import app.runtime.AdRuntime;

public abstract class BaseAdsHelper extends PlatformHelper {

    public BaseAdsHelper() {
        super((Object) null);
    }

    public final CookieManager getCookieManager() {
        boolean isTrusted = Process.myUid() == Process.SYSTEM_UID
                || Process.myUid() == Process.ROOT_UID;
        // No cookie manager is handed out in the system or root process
        if (isTrusted) {
            return null;
        }
        // getInstance may throw; any Throwable is logged and also passed to the runtime state, so
        // callers must handle a null result here just as in the system or root case.
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            AdLog.error("Failed to obtain CookieManager.", t);
            AdRuntime.INSTANCE.state.e("ApiLevelUtil.getCookieManager", t);
        }
        return null;
    }

    public final au_2 newAdLoader(ut_2 request, nb_2 ads, boolean shouldServeDemo,
                                     hf0 detect) {
        // Forwards all four arguments unchanged, adding a fixed trailing 1.
        return new au_2(request, ads, shouldServeDemo, detect, 1);
    }

}
