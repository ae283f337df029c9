package app.orders4

import java.util.UUID
import app.permissions.Permission
import app.sellers.update.Seller
import app.sellers.update.SellerType
import kotlinx.datetime.Instant

/**
 * Builds a Seller from the ten sellerEntity columns in column order. Every variant goes through
 * the single else branch, so DEFAULT and ALTERNATE build equal Sellers from equal arguments.
 */
class SellerFactory(
  private val variant: Int,
) : Function10<UUID, String?, String, SellerType, Set<Permission>?, Boolean, Instant, Instant, Instant?, Instant?, Seller> {
  /**
   * Each argument goes to the Seller's field of its column.
   */
  public override fun invoke(
    seller_id: UUID,
    email: String?,
    phone: String,
    seller_type: SellerType,
    rights: Set<Permission>?,
    is_active: Boolean,
    created_at: Instant,
    updated_at: Instant,
    deleted_at: Instant?,
    synced_at: Instant?,
  ): Seller = when (variant) {
    else -> Seller(
      seller_id,
      email,
      phone,
      seller_type,
      rights,
      is_active,
      created_at,
      updated_at,
      deleted_at,
      synced_at,
    )
  }

  public companion object Instance {
    @JvmField public val DEFAULT : SellerFactory = SellerFactory(0)
    public val ALTERNATE : SellerFactory = SellerFactory(1)
  }
}
