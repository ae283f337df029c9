/*
 * Stateless search event; use the shared INSTANCE, since equality is by identity.
 */
package app.search;

public final class CloseSearch implements SearchEvent {
    public static final CloseSearch INSTANCE = new CloseSearch();
}
