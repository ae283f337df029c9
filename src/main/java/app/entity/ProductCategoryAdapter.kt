package app.entity

import app.cash.sqldelight.ColumnAdapter
import java.util.UUID

/** The column adapters of productCategoryEntity that its statements (ProductCategoryWriter) bind with. */
class ProductCategoryAdapter(
    val productIdAdapter: ColumnAdapter<UUID, String>,
    val categoryIdAdapter: ColumnAdapter<UUID, String>,
)
