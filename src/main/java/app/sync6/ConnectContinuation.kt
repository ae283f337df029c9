package app.sync6

import app.category.CategoryRepository

/**
 * Suspends while the flow runs; each emission goes to onCategoriesChanged.
 */
internal suspend fun SearchViewModel.connect() {
    (categoryRepository as CategoryRepository).observe().collect(::onCategoriesChanged)
}
