/*
 * Finds the newest last-known location across all enabled location providers, gated by the
 * locationEnabled flag and by location permission. It also creates a Geocoder on demand, in
 * English locale, through a GeocoderHelper that is created on first use. Every failure path
 * returns null instead of throwing.
 */
package app.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker {
    public final Context context;
    public boolean geocodingEnabled;
    public boolean locationEnabled;
    public GeocoderHelper geocoder;

    public LocationTracker(Context context, boolean locationEnabled, boolean geocodingEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The true defaults are replaced by the constructor arguments just below, so the caller's
        // flags decide.
        this.locationEnabled = true;
        this.geocodingEnabled = true;
        this.locationEnabled = locationEnabled;
        this.geocodingEnabled = geocodingEnabled;
    }

    /**
     * Builds a new Geocoder on each call, always in English locale, from the tracker's context.
     */
    public static final Geocoder createGeocoder(LocationTracker $this) {
        $this.getClass();
        return new Geocoder($this.context, Locale.ENGLISH);
    }

    public final GeocoderHelper getGeocoder() {
        // Created on first call and reused after that.
        if (geocoder == null) {
            geocoder = new GeocoderHelper(this);
        }
        return geocoder;
    }

    public final Location getMostRecentLocation() {
        boolean enabled = locationEnabled;
        Location mostRecent = null;
        if (!enabled) {
            return null;
        }
        Context appContext = context;
        // A result of 0 means granted; the method bails out only when neither coarse nor fine
        // location is granted, so either one suffices.
        if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return null;
        }
        Object systemService = appContext.getSystemService("location");
        LocationManager manager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
        if (manager == null) {
            return null;
        }

        List<String> providers = null;
        try {
            // true asks for enabled providers only; a failure leaves providers null, and the
            // method then returns null.
            providers = manager.getProviders(true);
        } catch (Exception e) {
        }

        if (providers == null) {
            return null;
        }

        List locations = new ArrayList();
        for (String provider : providers) {
            Location last;
            try {
                Intrinsics.checkNotNull(provider);
                last = manager.getLastKnownLocation(provider);
            } catch (Exception e) {
                // A provider that throws is logged and skipped, so the remaining providers are
                // still read.
                AmplitudeLogger.instance.warn("Failed to get most recent location");
                last = null;
            }
            if (last != null) {
                locations.add(last);
            }
        }

        // Starting at -1 lets a fix stamped 0 still win. The strict comparison keeps the earlier
        // provider's fix on a tie, and with no fixes the result is null.
        long maxTime = -1L;
        for (Location location : (List<Location>) locations) {
            if (location.getTime() > maxTime) {
                maxTime = location.getTime();
                mostRecent = location;
            }
        }

        return mostRecent;
    }
}
