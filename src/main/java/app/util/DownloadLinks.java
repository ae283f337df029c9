/*
 * Recognizes download links. isDownloadUri returns true only when three things hold: the URI's
 * authority is exactly "download", the URI has a "url" query parameter, and the facade is a
 * DivView.
 */
package app.util;

import android.net.Uri;

import com.google.android.gms.internal.ads.dq0;
import ui.view.DivView;
import ts.DivViewFacade;
import xv.Intrinsics;

public abstract class DownloadLinks {
    public static final dq0 helper = new dq0(27);

    public static final boolean isDownloadUri(Uri uri, DivViewFacade divViewFacade) {
        Intrinsics.checkNotNullParameter(divViewFacade, "divViewFacade");
        // A null uri gives a null authority and so returns false. divViewFacade must not be null,
        // and the "url" value is checked only for presence.
        String authority = uri != null ? uri.getAuthority() : null;
        if (authority == null || !Intrinsics.areEqual("download", authority)) {
            return false;
        }
        String queryParameter = uri.getQueryParameter("url");
        if (queryParameter == null) {
            return false;
        }
        DivView divView = divViewFacade instanceof DivView ? (DivView) divViewFacade : null;
        if (divView == null) {
            return false;
        }
        return true;
    }
}
