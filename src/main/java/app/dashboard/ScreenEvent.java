package app.dashboard;

/**
 * Marker interface with no members. NavigateToWelriZaEvent implements it.
 */
public interface ScreenEvent {
}
