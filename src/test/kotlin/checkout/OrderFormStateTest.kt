package checkout

import app.currency2.CurrencyDefaults
import app.measure.MeasureUnit
import app.payment.PaymentTerms
import app.payment.ValueType
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import products.form.Product

/** The order form's totals (lines, discount, delivery, commission) and its change and debt rules. */
class OrderFormStateTest {
    private val blankRow = ProductItem()

    private fun product(price: Double, discountProhibited: Boolean = false) =
        Product(UUID.randomUUID(), "M-$price", 10.0, 1L, price, 4.0, null, MeasureUnit.PIECES, null, discountProhibited)

    private fun line(product: Product, amount: String, price: Double = product.price) =
        ProductItem(selectedProduct = product, model = product.model, amount = amount, price = price, purchasePrice = 4.0)

    private fun form(
        lines: List<ProductItem>, discount: String = "",
        delivery: String = "", commission: String = "",
    ) = OrderFormState(
        false, false, false, 1L, "1", PaymentTerms.PAYMENT_IMMEDIATELY, persistentListOf<Any>(), persistentListOf<Any>(), null, null,
        true, "", null, "", commission, delivery, discount, null, ValueType.CURRENCY, false,
        persistentListOf(*(lines + blankRow).toTypedArray()), null, null, persistentListOf<Any>(), persistentListOf<Any>(), null,
        false, CurrencyDefaults.EMPTY, false, false, false, "", null, false, false, false,
    )

    @Test
    fun totalIsTheSumOfTheLinesLessTheDiscountThenDeliveryAndCommission() {
        val lines = listOf(line(product(15.0), "2"), line(product(10.0), "3"))
        // 2 x 15 + 3 x 10 = 60; the blank trailing row adds nothing.
        assertEquals(60.0, form(lines).calculateGrandTotal(), 1e-9)
        assertEquals(0.0, form(lines).calculateTotal(), 1e-9)
        // A fixed discount of 5: 55; the discount is what the order stores as its calculated discount.
        assertEquals(55.0, form(lines, discount = "5").calculateGrandTotal(), 1e-9)
        assertEquals(5.0, form(lines, discount = "5").calculateTotal(), 1e-9)
        // Delivery 5 then 10 % commission on the sum with delivery: (60 + 5) * 1.1.
        assertEquals(71.5, form(lines, delivery = "5", commission = "10").calculateGrandTotal(), 1e-9)
    }

    @Test
    fun aLinePricedBelowItsProductCountsAtTheLinePrice() {
        // Product price 15, line price 12: the order totals 2 x 12, the 6 below list counts as discount.
        val state = form(listOf(line(product(15.0), "2", price = 12.0)))
        assertEquals(24.0, state.calculateGrandTotal(), 1e-9)
        assertEquals(6.0, state.calculateTotal(), 1e-9)
    }

    @Test
    fun changesAndDebtOrderRules() {
        val lines = listOf(line(product(15.0), "2"))
        assertFalse(form(lines).hasChanges(form(lines)))
        assertTrue(form(lines, discount = "1").hasChanges(form(lines)))
        // allowsDebtOrders: true only when every selected product prohibits a discount, false with none.
        assertFalse(form(emptyList()).allowsDebtOrders())
        assertFalse(form(lines).allowsDebtOrders())
        assertTrue(form(listOf(line(product(5.0, discountProhibited = true), "1"))).allowsDebtOrders())
    }
}
