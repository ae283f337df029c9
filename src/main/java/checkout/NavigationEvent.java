package checkout;

/** A navigation effect that the order form view model sends to its screen. */
public interface NavigationEvent {
}
