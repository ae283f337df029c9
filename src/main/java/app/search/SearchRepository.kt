package app.search

/**
 * The source that a search bar's view model (app.sync6.SearchViewModel) listens to: its change
 * signals run the current search again. The instance given is the action bus
 * (app.repository.CategoryRepository) that the view model observes.
 */
interface SearchRepository
