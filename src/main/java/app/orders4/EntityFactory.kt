/*
 * Turns one row of seven loosely typed column values into a typed entity, and the integer kind
 * fixed at construction decides which entity is built and which casts apply. Kinds 0 to 5 build a
 * CategoryEntity and kinds 6 to 8 build an ExpenseEntity through the two helper methods. Kinds 9,
 * 10 and 11 build Debtor, ProductForPeriod and GetOrderInfo inline, and any other kind builds a
 * SalesPdfReport. The companion holds one shared instance for each kind from 0 to 12, so callers
 * pass a ready-made seven-argument function.
 */
package app.orders4

import app.measure.MeasureUnit
import java.util.UUID

/**
 * Row mappers building entities from seven column values; [kind] selects the entity.
 */
class EntityFactory(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(7),
    (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each argument is cast to the type its position has for the chosen kind, so a value of the
     * wrong type fails with ClassCastException and is never converted. Only the columns cast to
     * Number accept any numeric type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any {
        when (kind) {
            // All six category kinds take this branch and give identical results. The first,
            // second, fourth and fifth values must be non-null, or the cast fails; the other three
            // may be null.
            0, 1, 2, 3, 4, 5 -> return createCategory(
                p1 as UUID, p2 as String, p3 as UUID?, p4 as kotlinx.datetime.Instant,
                p5 as kotlinx.datetime.Instant, p6 as kotlinx.datetime.Instant?, p7 as kotlinx.datetime.Instant?
            )
            // The amount may arrive as any Number, so a Long 12 becomes 12.0. A null amount fails
            // the cast, while the description and the four timestamps may be null.
            6, 7, 8 -> return createExpense(
                p1 as UUID, p2 as String?, (p3 as Number).toDouble(), p4 as kotlinx.datetime.Instant?,
                p5 as kotlinx.datetime.Instant?, p6 as kotlinx.datetime.Instant?, p7 as kotlinx.datetime.Instant?
            )
            9 -> {
                val customerId = p1 as UUID
                val flag = p2 as Boolean
                val name = p3 as String
                val details = p4 as String?
                val phones = p5 as List<String>
                // The balance must already be a Double or null, so a boxed Integer or Long here
                // fails the cast, unlike the Number columns.
                val balance = p6 as Double?
                val debtStatus = p7 as String
                return Debtor(customerId, flag, name, details, phones, balance, debtStatus)
            }
            10 -> {
                val productId = p1 as UUID
                val model = p2 as String
                // Quantity and price accept any Number and are widened to Double, while cost below
                // must already be a Double or null.
                val quantity = (p3 as Number).toDouble()
                val price = (p4 as Number).toDouble()
                val description = p5 as String?
                val unit = p6 as MeasureUnit
                val cost = p7 as Double?
                return ProductForPeriod(productId, model, quantity, price, description, unit, cost)
            }
            11 -> {
                // The count accepts any Number and keeps only its whole part through toLong, so
                // 3.7 becomes 3. The total is widened to Double, while paid, discount and balance
                // must be Double or null.
                val createdAt = p1 as kotlinx.datetime.Instant
                val label = p2 as String?
                val count = (p3 as Number).toLong()
                val total = (p4 as Number).toDouble()
                val paid = p5 as Double?
                val discount = p6 as Double?
                val balance = p7 as Double?
                return GetOrderInfo(createdAt, label, count, total, paid, discount, balance)
            }
            else -> {
                // This branch is taken for kind 12 and for any kind outside 0 to 11. The last four
                // columns accept any Number, and none of the seven values may be null.
                val orderId = p1 as UUID
                val model = p2 as String
                val unit = p3 as MeasureUnit
                val quantity = (p4 as Number).toDouble()
                val price = (p5 as Number).toDouble()
                val discount = (p6 as Number).toDouble()
                val total = (p7 as Number).toDouble()
                return SalesPdfReport(orderId, model, unit, quantity, price, discount, total)
            }
        }
    }

    /**
     * Forwards the seven values by position to CategoryEntity, so the order of the parameters here
     * must stay in step with that constructor's parameter order.
     */
    fun createCategory(
        categoryId: UUID,
        name: String,
        categoryUuid: UUID?,
        createdAt: kotlinx.datetime.Instant,
        updatedAt: kotlinx.datetime.Instant,
        converterId: kotlinx.datetime.Instant?,
        timestamp: kotlinx.datetime.Instant?
    ): CategoryEntity {
        return CategoryEntity(
            categoryId, name, categoryUuid, createdAt,
            updatedAt, converterId, timestamp
        )
    }

    /**
     * Forwards the seven values by position to ExpenseEntity, in the same order as they are
     * received.
     */
    fun createExpense(
        expenseId: UUID,
        description: String?,
        amount: Double,
        expenseDate: kotlinx.datetime.Instant?,
        categoryId: kotlinx.datetime.Instant?,
        createdAt: kotlinx.datetime.Instant?,
        updatedAt: kotlinx.datetime.Instant?
    ): ExpenseEntity {
        return ExpenseEntity(expenseId, description, amount, expenseDate, categoryId, createdAt, updatedAt)
    }

    /**
     * The six CATEGORY instances behave identically, and so do the three EXPENSE instances,
     * because invoke branches only on ranges of kind. JvmField exposes each instance as a plain
     * static field.
     */
    companion object {
        @JvmField
        val CATEGORY_1 = EntityFactory(0)
        @JvmField
        val CATEGORY_2 = EntityFactory(1)
        @JvmField
        val CATEGORY_3 = EntityFactory(2)
        @JvmField
        val CATEGORY_4 = EntityFactory(3)
        @JvmField
        val CATEGORY_5 = EntityFactory(4)
        @JvmField
        val CATEGORY_6 = EntityFactory(5)
        @JvmField
        val EXPENSE_1 = EntityFactory(6)
        @JvmField
        val EXPENSE_2 = EntityFactory(7)
        @JvmField
        val EXPENSE_3 = EntityFactory(8)
        @JvmField
        val CUSTOMER = EntityFactory(9)
        @JvmField
        val PRODUCT = EntityFactory(10)
        @JvmField
        val ITEM = EntityFactory(11)
        @JvmField
        val ORDER = EntityFactory(12)
    }
}
