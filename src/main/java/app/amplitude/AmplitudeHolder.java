/*
 * Plain wrapper that keeps one AmplitudeEvent, set once in the constructor.
 */
package app.amplitude;

import app.misc.AmplitudeEvent;

public final class AmplitudeHolder {
    public final AmplitudeEvent amplitude;

    public AmplitudeHolder(AmplitudeEvent amplitudeEvent) {
        this.amplitude = amplitudeEvent;
    }
}
