package app.orders4

import app.database.migration.QueryDatabase
import java.util.UUID
import app.sellers.update.SellerType
import kotlinx.datetime.Instant
import app.value.BindingSink
import app.actions.StatementBinder
import app.permissions.Permission

// Variant 0 binds the insert statement; variant 1 runs the update and the insert in a transaction.
class SellerUpsertAction private constructor(
  private val variant: Int,
  private val queries: SellerQueries,
  private val id: UUID,
  private val email: String?,
  private val phoneNumber: String,
  private val role: SellerType,
  private val rights: Set<Permission>?,
  private val isActive: Boolean,
  private val createdAt: Instant,
  private val updatedAt: Instant,
  private val deletedAt: Instant?,
) : Function1<Any?, Unit> {
  /**
   * This argument order selects variant 1, which runs the UPDATE and then the INSERT OR IGNORE.
   */
  constructor(
    queries: SellerQueries,
    email: String?,
    phoneNumber: String,
    role: SellerType,
    rights: Set<Permission>?,
    isActive: Boolean,
    updatedAt: Instant,
    deletedAt: Instant?,
    id: UUID,
    createdAt: Instant,
  ) : this(1, queries, id, email, phoneNumber, role, rights, isActive, createdAt, updatedAt, deletedAt)

  /**
   * Parameters in sellerEntity column order select variant 0, which only binds the insert
   * statement.
   */
  constructor(
    queries: SellerQueries,
    id: UUID,
    email: String?,
    phoneNumber: String,
    role: SellerType,
    rights: Set<Permission>?,
    isActive: Boolean,
    createdAt: Instant,
    updatedAt: Instant,
    deletedAt: Instant?,
  ) : this(0, queries, id, email, phoneNumber, role, rights, isActive, createdAt, updatedAt, deletedAt)

  public override fun invoke(p1: Any?) {
    when (variant) {
      0 -> {
        // Values are bound in the INSERT column order, seller_id at 0 through deleted_at at 8. Any
        // change to the column list must move these indices too.
        val it: BindingSink = p1 as BindingSink
        val adapters = queries.mapper
        it.bindString(0, adapters.sellerIdAdapter.encode(id))
        it.bindString(1, email)
        it.bindString(2, phoneNumber)
        it.bindString(3, adapters.sellerTypeAdapter.encode(role))
        // Null rights or deletedAt bind SQL NULL rather than an encoded value.
        it.bindString(4, if (rights != null) adapters.sellerRightsAdapter.encode(rights) else null)
        it.bindBoolean(5, isActive)
        it.bindString(6, adapters.sellerCreatedAtAdapter.encode(createdAt))
        it.bindString(7, adapters.sellerUpdatedAtAdapter.encode(updatedAt))
        it.bindString(8, if (deletedAt != null) adapters.sellerDeletedAtAdapter.encode(deletedAt) else null)
      }
      else -> {
        // The UPDATE runs before the INSERT OR IGNORE. For an existing seller_id it rewrites every
        // field except created_at, and the insert is then skipped on its constraint conflict. For
        // a new id the update matches no row and the insert creates it with the given created_at.
        (queries.sqlDriver as QueryDatabase).query(
            866253442,
            """
                |UPDATE sellerEntity
                |    SET email = ?,
                |    phone = ?,
                |    seller_type = ?,
                |    rights = ?,
                |    is_active = ?,
                |    updated_at = ?,
                |    deleted_at = ?
                |    WHERE seller_id = ?
                """.trimMargin(),
            StatementBinder(email, phoneNumber, queries, role, rights, isActive, updatedAt, deletedAt, id),
          )
        // The insert reuses every field through a variant 0 instance, so both statements write the
        // same values.
        (queries.sqlDriver as QueryDatabase).query(
            866253443,
            """
                |INSERT OR IGNORE INTO sellerEntity(
                |        seller_id,
                |        email,
                |        phone,
                |        seller_type,
                |        rights,
                |        is_active,
                |        created_at,
                |        updated_at,
                |        deleted_at
                |    )
                |    VALUES(
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?
                |    )
                """.trimMargin(),
            SellerUpsertAction(queries, id, email, phoneNumber, role, rights, isActive, createdAt, updatedAt, deletedAt),
          )
      }
    }
  }
}
