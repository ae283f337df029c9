package app.seller.state;

/**
 * A one-off action of the main session state.
 */
public interface MainAction {
}
