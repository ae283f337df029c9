package app.orders4

import java.util.UUID
import kotlin.jvm.functions.Function10
import app.sellers.update.SellerType
import kotlinx.datetime.Instant

/**
 * Builds a Seller from the ten sellerEntity columns in column order. Every variant goes through
 * the single else branch, so DEFAULT and ALTERNATE build equal Sellers from equal arguments.
 */
class SellerFactory(
  private val variant: Int,
) : Function10<UUID, String?, String, SellerType, Set<Right>?, Boolean, Instant, Instant, Instant?, Instant?, Seller> {
  /**
   * The phone column maps to phoneNumber and seller_type maps to role.
   */
  public override fun invoke(
    seller_id: UUID,
    email: String?,
    phone: String,
    seller_type: SellerType,
    rights: Set<Right>?,
    is_active: Boolean,
    created_at: Instant,
    updated_at: Instant,
    deleted_at: Instant?,
    synced_at: Instant?,
  ): Seller = when (variant) {
    else -> Seller(
      id = seller_id,
      email = email,
      phoneNumber = phone,
      role = seller_type,
      rights = rights,
      isActive = is_active,
      createdAt = created_at,
      updatedAt = updated_at,
      deletedAt = deleted_at,
      syncedAt = synced_at,
    )
  }

  public companion object Instance {
    public val DEFAULT : SellerFactory = SellerFactory(0)
    public val ALTERNATE : SellerFactory = SellerFactory(1)
  }
}
