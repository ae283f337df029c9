package app.flow3;

/**
 * The common event of a dismissed dialog or message; FormViewModel answers it with a refresh.
 */
public final class DismissEvent implements CommonEvent {
	public static final DismissEvent instance = new DismissEvent();
}
