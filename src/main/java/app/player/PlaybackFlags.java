/*
 * Mutable playback toggles implementing PlaybackCallback; controls and info start shown, captions,
 * fullscreen, looping and paused start false, and a lazily created logger is shared.
 */
package app.player;

import app.pricing.form.ServiceFactory;

import kotlin.Lazy;

import shared.Loggers;

public final class PlaybackFlags implements PlaybackCallback {
   public static final Lazy logger = Loggers.createLogger(ServiceFactory.fifteenthFactory);
   public boolean captions;
   public boolean fullscreen;
   public boolean looping;
   public boolean paused;
   public boolean showControls = true;
   public boolean showInfo = true;
}
