/*
 * mu_2 subclass that may answer a request through GmsCoreFontsProviderClient before deferring to
 * super.b. The client is asked only when params.c is 0, params.d matches the regex held under flag
 * ge_2.N3, and the services availability check returns 0. A null response, or any failed
 * condition, falls through to super.b, so this class only ever adds answers and never blocks a
 * request.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.ge_2;
import com.google.android.gms.internal.ads.mu_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.r_2;

import java.util.regex.Pattern;

import app.config.FlagRegistry;
import app.gms.GmsCoreFontsProviderClient;
import app.gms.ServicesAvailability;

public final class GmsCoreAssetInterceptor extends mu_2 {

    public final Context context;

    public GmsCoreAssetInterceptor(Context context, r_2 delegate) {
        super(delegate);
        this.context = context;
    }

    @Override
    public final o5_2 b(
            p5_2 params) {
        boolean requestForAssets = params.c == 0;
        if (requestForAssets) {
            String fontUrl = params.d;

            // Pattern.matches requires the whole string to match, not just a part, and compiles
            // the regex again on every call.
            if (Pattern.matches((String) FlagRegistry.INSTANCE.flags.get(ge_2.N3), fontUrl)) {

                ServicesAvailability apiAvailability = ServicesAvailability.INSTANCE;
                boolean googlePlayServicesAvailable =
                        apiAvailability.checkAvailability(context, 13400000) == 0;

                if (googlePlayServicesAvailable) {
                    GmsCoreFontsProviderClient downloader = new GmsCoreFontsProviderClient(context, 1);

                    // A new client is created per request, so nothing is cached between calls.
                    o5_2 response = downloader.request(params);

                    if (response != null) {
                        AdLog.debug("Got gmscore asset response: " + fontUrl);
                        return response;
                    } else {
                        AdLog.debug("Failed to get gmscore asset response: " + fontUrl);
                    }

                }
            }

        }

        return super.b(params);
    }
}
