package checkout

import java.util.UUID

/**
 * Applies the product stored for [debtId] to the current item row. Nothing changes if
 * loading fails or no product exists.
 */
internal suspend fun CheckoutViewModel.selectDebt(debtId: UUID) {
  val fetched = analytics.findById(debtId).getOrNull() ?: return

  // Uses the row state as read after the lookup completes.
  applyProductVariant(fetched, `itemState$delegate`.value as ProductItem)
}
