/*
 * Holds one serializable product row of the checkout list, keeping typed input such as amount as
 * strings. amountValue turns the entered or previous amount into a number.
 */
package checkout

import app.flow6.InputError
import app.flow6.parseDouble
import java.util.UUID
import kotlinx.serialization.Serializable
import products.form.Product
import products.form.ProductSerializer
import uuid.UuidSerializer

@Serializable
data class ProductItem(
  @Serializable(with = UuidSerializer::class)
  public val productItemId: UUID = UUID.randomUUID(),
  @Serializable(with = ProductSerializer::class)
  public val selectedProduct: Product? = null,
  public val model: String = "",
  public val amount: String = "",
  public val oldAmount: String = "",
  public val price: Double = 0.0,
  public val inStock: String? = null,
  public val purchasePrice: Double = 0.0,
  public val showProductHints: Boolean = false,
  public val error: InputError? = null,
) {
  /**
   * This uses oldAmount only when amount is empty; for example, amount "" and oldAmount "3" parses
   * "3". If parseDouble returns null, the value counts as 1.0.
   */
  val amountValue: Double
    get() {
      var amountStr = amount
      if (amountStr.isEmpty() && oldAmount.isNotEmpty()) {
        amountStr = oldAmount
      }
      return parseDouble(amountStr) ?: 1.0
    }
}
