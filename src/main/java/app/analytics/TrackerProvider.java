/*
 * Hands out a Logger2 built lazily from e1_2.C on first request; the amplitude argument is only
 * null-checked and does not change which tracker is returned.
 */
package app.analytics;

import androidx.compose.ui.platform.e1_2;

import app.log.Logger2;
import app.misc.AmplitudeEvent;
import app.util.LazyFactory;

import base.Lazy;

import checks.NullChecks;

public final class TrackerProvider {
    public final Lazy trackerLazy;

    public TrackerProvider() {
        trackerLazy = LazyFactory.create(e1_2.C);
    }

    public final Logger2 getTracker(AmplitudeEvent amplitude) {
        NullChecks.checkParameter(amplitude, "amplitude");
        return (Logger2) trackerLazy.getValue();
    }
}
