/*
 * Upserts one product/category link in productCategoryEntity through a callable whose role is set
 * by kind. Kinds 0, 1 and 2 only bind encoded ids into a BindingSink; any other kind runs an
 * UPDATE and then an INSERT OR IGNORE, passing new writers of kind 1 and kind 2 as their binders.
 */
package app.orders4

import app.database.migration.QueryDatabase
import app.entity.ProductCategoryAdapter
import app.value.BindingSink
import java.util.UUID
import kotlin.jvm.internal.Lambda

class ProductCategoryWriter(
    private val repository: SyncQueries,
    private val productId: UUID,
    private val categoryId: UUID,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Each id is encoded once and reused; kind 1 binds the pair twice because the UPDATE names it
     * in both SET and WHERE, while the other kinds bind the two INSERT placeholders.
     */
    fun bindParams(f: BindingSink) {
        when (kind) {
            1 -> {
                val productBind = (repository.mapper as ProductCategoryAdapter).productIdAdapter.encode(productId) as String
                val categoryBind = (repository.mapper as ProductCategoryAdapter).categoryIdAdapter.encode(categoryId) as String

                f.bindString(0, productBind)
                f.bindString(1, categoryBind)
                f.bindString(2, productBind)
                f.bindString(3, categoryBind)
            }
            else -> {
                val productBind = (repository.mapper as ProductCategoryAdapter).productIdAdapter.encode(productId) as String
                val categoryBind = (repository.mapper as ProductCategoryAdapter).categoryIdAdapter.encode(categoryId) as String

                f.bindString(0, productBind)
                f.bindString(1, categoryBind)
            }
        }
    }

    /**
     * Kinds 0, 1 and 2 need a BindingSink as input; the else branch ignores its input.
     */
    override fun invoke(binding: Any?) {
        when (kind) {
            0 -> {
                bindParams(binding as BindingSink)
            }
            1 -> {
                bindParams(binding as BindingSink)
            }
            2 -> {
                bindParams(binding as BindingSink)
            }
            else -> {
                // Both this cast and the one before the insert throw ClassCastException if
                // connection is not a QueryDatabase.
                val resource = repository.connection as QueryDatabase
                val updateStatement =
                    "UPDATE productCategoryEntity\n    SET product_id = ?,\n    category_id = ?\n    WHERE product_id = ? AND category_id = ?"
                val bind: (BindingSink.() -> Unit) = ProductCategoryWriter(
                    repository = repository,
                    productId = productId,
                    categoryId = categoryId,
                    kind = 1
                )
                // The UPDATE comes first; the INSERT OR IGNORE after it adds the pair when it is
                // absent and is skipped on a constraint conflict.
                resource.query(
                    /* identifier = */ -841109228,
                    /* sql = */ updateStatement,
                    /* binder = */ bind
                )
                val connection = repository.connection as QueryDatabase
                val insertStatement =
                    "INSERT OR IGNORE INTO productCategoryEntity(product_id, category_id)\n    VALUES(?,  ?)"
                val mapper = ProductCategoryWriter(
                    repository = repository,
                    productId = productId,
                    categoryId = categoryId,
                    kind = 2
                )
                connection.query(
                    /* identifier = */ -841109227,
                    /* sql = */ insertStatement,
                    /* binder = */ mapper
                )
            }
        }
    }
}
