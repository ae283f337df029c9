/*
 * Collects the repository's category flow, passing each emission to onCategoriesChanged until
 * completion.
 */
package app.sync6

import app.repository.CategoryRepository

internal suspend fun SearchViewModel.connect() {
    (repository as CategoryRepository).observe().collect(::onCategoriesChanged)
}
