/*
 * Two shared control events, clear and toggle, compared by identity because equals is not
 * overridden.
 */
package app.sync6;

public final class SearchControlEvent implements SearchEvent {
    public static final SearchControlEvent clear = new SearchControlEvent();
    public static final SearchControlEvent toggle = new SearchControlEvent();
}
