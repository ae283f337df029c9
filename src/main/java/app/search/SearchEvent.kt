package app.search

/** An event of the search bar: CloseSearch, UpdateSearchQuery and the search view model's own. */
interface SearchEvent
