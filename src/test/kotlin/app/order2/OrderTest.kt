package app.order2

import app.measure.MeasureUnit
import checkout.ProductItem
import java.util.UUID
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import products.form.Product

/** An order's status and commission rules, and a cart line's amount. */
class OrderTest {
    private fun order(isDecline: Boolean, isDebt: Boolean) = Order(
        UUID.fromString("123e4567-e89b-12d3-a456-426614174000"), null, 10.0, 10.0, true, 5.0, null, null,
        null, 2.0, 7L, "A-7", isDecline, isDebt, 999.0, Instant.parse("2026-12-14T10:00:00Z"),
    )

    private fun product(amount: Double, price: Double) =
        Product(UUID.randomUUID(), "M-$price", amount, 1L, price, null, null, MeasureUnit.PIECES, null, false)

    @Test
    fun statusFollowsDeclineThenDebt() {
        assertEquals(OrderStatus.PAID, order(isDecline = false, isDebt = false).status)
        assertEquals(OrderStatus.DEBT, order(isDecline = false, isDebt = true).status)
        assertEquals(OrderStatus.CANCELED, order(isDecline = true, isDebt = true).status)
    }

    @Test
    fun commissionIsTakenFromProductsTotalLessDiscountPlusDelivery() {
        // 2 × 50 = 100; the line with a negative amount adds nothing; the stored totalPrice is not used.
        val products = listOf(product(2.0, 50.0), product(-1.0, 70.0))
        assertEquals(1.9, order(isDecline = false, isDebt = false).calculateCommission(products), 1e-9)
    }

    @Test
    fun aCartLineCountsItsAmountThenTheOldAmountThenOne() {
        assertEquals(2.5, ProductItem(amount = "2.5", oldAmount = "4").amountValue, 0.0)
        // An empty amount falls back to the amount the line had before the edit.
        assertEquals(4.0, ProductItem(amount = "", oldAmount = "4").amountValue, 0.0)
        // Text that does not parse counts as one.
        assertEquals(1.0, ProductItem(amount = "x").amountValue, 0.0)
    }
}
