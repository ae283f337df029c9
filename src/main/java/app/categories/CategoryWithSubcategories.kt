package app.categories

import categories.Category

/** A parent category with its subcategories, as the category pickers and the product list show them. */
data class CategoryWithSubcategories(
    val category: Category,
    val subcategories: List<Category>,
)
