package app.location;

import android.location.Geocoder;

import kotlin.jvm.functions.Function0;

/**
 * Makes the tracker's Geocoder when it is first asked for one.
 */
public final class GeocoderHelper implements Function0<Geocoder> {
    public final LocationTracker tracker;

    public GeocoderHelper(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Geocoder invoke() {
        return LocationTracker.createGeocoder(tracker);
    }
}
