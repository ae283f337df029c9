package app.sync6

import kotlinx.coroutines.delay

internal suspend fun SearchViewModel.runSearch(searchQuery: String?) {
    // Short pause before emitting a non-empty query.
    if (!searchQuery.isNullOrEmpty()) delay(100L)
    // Whitespace-only queries still wait, then emit as empty after trimming.
    events.send(
        Search(
            searchQuery?.trim(),
        ),
    )
}
