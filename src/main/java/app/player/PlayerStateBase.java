package app.player;

/**
 * A state of the media player: idle, ready, playing or failed.
 */
public abstract class PlayerStateBase {
}
