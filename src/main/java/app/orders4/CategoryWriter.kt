/*
 * Writes one category row to categoryEntity through a single callable whose behaviour is set by
 * kind. A kind-1 instance, made by the first public constructor, runs an UPDATE by category_id and
 * then an INSERT OR IGNORE, and for the insert it builds a kind-0 copy of itself as the parameter
 * binder. A kind-0 instance, made by the second public constructor, only binds the six insert
 * parameters into the BindingSink it is given. Each id and timestamp is turned into a String by
 * one of the encoders under database.statementSelector before it is bound.
 */
package app.orders4

import app.database.migration.QueryDatabase
import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * kind 0 binds the insert parameters, and any other value runs the update and the insert. The two
 * public constructors take their parameters in different type orders, so overload resolution picks
 * the kind.
 */
class CategoryWriter private constructor(
    private val kind: Int,
    private val database: StoreQueries,
    private val name: String,
    private val categoryId: UUID,
    private val createdAt: Instant,
    private val updatedAt: Instant,
    private val parentCategoryId: UUID?,
    private val deletedAt: Instant?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /** Upserts the category inside a transaction. */
    constructor(
        database: StoreQueries,
        name: String,
        parentCategoryId: UUID?,
        updatedAt: Instant,
        deletedAt: Instant?,
        categoryId: UUID,
        createdAt: Instant,
    ) : this(1, database, name, categoryId, createdAt, updatedAt, parentCategoryId, deletedAt)

    /** Binds the parameters of the category insert. */
    constructor(
        database: StoreQueries,
        categoryId: UUID,
        name: String,
        parentCategoryId: UUID?,
        createdAt: Instant,
        updatedAt: Instant,
        deletedAt: Instant?,
    ) : this(0, database, name, categoryId, createdAt, updatedAt, parentCategoryId, deletedAt)

    /**
     * For kind 0 the input must be a BindingSink or the cast throws; the other branch ignores its
     * input.
     */
    override operator fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val binding = input as BindingSink
                // Indexes 0 to 5 follow the INSERT column list, and a null parent or deletedAt
                // binds null through the safe call.
                binding.bindString(0, database.statementSelector.primaryStatement.encode(categoryId) as String)
                binding.bindString(1, name)
                binding.bindString(2, parentCategoryId?.let { database.statementSelector.statement.encode(it) as String })
                binding.bindString(3, database.statementSelector.firstFallback.encode(createdAt) as String)
                binding.bindString(4, database.statementSelector.secondFallback.encode(updatedAt) as String)
                binding.bindString(5, deletedAt?.let { database.statementSelector.selectPrimary().encode(it) as String })
            }
            else -> {
                val resource = database.resource as QueryDatabase

                // The UPDATE runs first and leaves created_at untouched, so a row that already
                // exists keeps its creation time.
                resource.query(
                    -1504341913,
                    "UPDATE categoryEntity\n    SET name = ?,\n    parent_category_id = ?,\n    updated_at = ?,\n    deleted_at = ?\n    WHERE category_id = ?",
                    { binding: BindingSink ->
                        binding.bindString(0, name)
                        binding.bindString(1, parentCategoryId?.let { database.statementSelector.statement.encode(it) as String })
                        binding.bindString(2, database.statementSelector.secondFallback.encode(updatedAt) as String)
                        binding.bindString(3, deletedAt?.let { database.statementSelector.selectPrimary().encode(it) as String })
                        // categoryId binds last, at index 4, because its placeholder belongs to
                        // the WHERE clause after the four SET values.
                        binding.bindString(4, database.statementSelector.primaryStatement.encode(categoryId) as String)
                    }
                )

                val connection = database.resource as QueryDatabase

                // When this insert meets a constraint conflict it is skipped and the values the
                // UPDATE wrote stay in place; otherwise it adds the row with the given createdAt.
                connection.query(
                    -1504341912,
                    "INSERT OR IGNORE INTO categoryEntity (\n        category_id,\n        name,\n        parent_category_id,\n        created_at,\n        updated_at,\n        deleted_at\n    ) VALUES (\n        ?,\n        ?,\n        ?,\n        ?,\n        ?,\n        ?\n    )",
                    CategoryWriter(
                        kind = 0,
                        database = database,
                        name = name,
                        categoryId = categoryId,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        parentCategoryId = parentCategoryId,
                        deletedAt = deletedAt
                    )
                )
            }
        }
    }
}
