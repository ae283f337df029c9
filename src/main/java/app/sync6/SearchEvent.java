package app.sync6;

/**
 * What the search bar sends to SearchViewModel.onEvent: a changed query, or clear or toggle.
 */
public interface SearchEvent {
}
