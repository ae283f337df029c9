package categories

import app.orders4.CategoryEntity

/** The stored category row as the app's category. */
fun CategoryEntity.toDomainModel(): Category = Category(
    category_id,
    name,
    parent_category_id,
    created_at,
    updated_at,
    deleted_at,
    synced_at,
)

/** The stored link of a product to a category as the app's link. */
fun app.orders4.ProductCategory.toDomainModel(): ProductCategory = ProductCategory(categoryId, productId)
