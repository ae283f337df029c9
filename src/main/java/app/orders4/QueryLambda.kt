/*
 * Implements thirty row-mapping and notification functions as one class that switches on a fixed
 * index. Each index selects one of three behaviours: pass a table name to an emit callback, read
 * column 0 of a Cursor2 as a Long or Boolean, or wrap a Double in a result type. The companion
 * object creates one instance per index once, and callers pass these instances as function values.
 * The type of p1 depends on the index, so handing an instance the wrong kind of argument fails
 * with a cast error.
 */
package app.orders4

import app.database.migration.Cursor2

internal class QueryLambda(private val index: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Every branch's value is returned as Any: emit branches give Unit, cursor branches give
        // the column value, and indexes from 23 upward give wrapper objects.
        return when (index) {
            0 -> { emitTable(p1, "paymentEntity"); Unit }
            1 -> { emitTable(p1, "paymentEntity"); Unit }
            2 -> { emitTable(p1, "paymentEntity"); Unit }
            3 -> { emitTable(p1, "productCategoryEntity"); Unit }
            4 -> { emitTable(p1, "productCategoryEntity"); Unit }
            5 -> { emitTable(p1, "productCategoryEntity"); Unit }
            6 -> { emitTable(p1, "productCategoryEntity"); Unit }
            7 -> { emitTable(p1, "productMovementEntity"); Unit }
            8 -> { emitTable(p1, "productMovementEntity"); Unit }
            9 -> { emitTable(p1, "productMovementEntity"); Unit }
            10 -> { emitTable(p1, "productMovementEntity"); Unit }
            11 -> { emitTable(p1, "productMovementEntity"); Unit }
            12 -> { emitTable(p1, "productEntity"); Unit }
            13 -> { emitTable(p1, "productEntity"); Unit }
            14 -> { emitTable(p1, "productEntity"); Unit }
            // The !! throws NullPointerException when column 0 is null.
            15 -> (p1 as Cursor2).getLong(0)!!
            16 -> { emitTable(p1, "productEntity"); Unit }
            17 -> mapBooleanRow(p1 as Cursor2)
            18 -> mapBooleanRow(p1 as Cursor2)
            19 -> { emitTable(p1, "productEntity"); Unit }
            20 -> { emitTable(p1, "productEntity"); Unit }
            21 -> { emitTable(p1, "productEntity"); Unit }
            22 -> { emitTable(p1, "productEntity"); Unit }
            23 -> AmountOfDebtForPeriod(p1 as Double)
            24 -> SoldProductsAmount(p1 as Double)
            25 -> AverageBillForPeriod(p1 as Double)
            26 -> SalesSum(p1 as Double)
            27 -> TotalDebt(p1 as Double)
            // Index 28 is the last explicit case. Index 29, or any other unmatched value such as
            // -1, falls through to the else branch.
            28 -> TotalDiscount(p1 as Double)
            else -> TotalPurchaseAmount(p1 as Double)
        }
    }

    /**
     * Like the Long mapper, this reads only column 0 and throws when it is null.
     */
    fun mapBooleanRow(row: Cursor2): Boolean = row.getBoolean(0)!!

    // Passes the name of the affected table to the given emit callback.
    private fun emitTable(emit: Any, table: String) {
        // At runtime the cast only checks that emit is a Function1. A callback expecting a
        // different parameter type fails later, inside invoke.
        @Suppress("UNCHECKED_CAST")
        val emitter = emit as (String) -> Unit
        emitter.invoke(table)
    }

    companion object {
        val paymentEntityQuery0 = QueryLambda(0)
        val paymentEntityQuery1 = QueryLambda(1)
        val paymentEntityQuery2 = QueryLambda(2)
        val productCategoryQuery0 = QueryLambda(3)
        val productCategoryQuery1 = QueryLambda(4)
        val productCategoryQuery2 = QueryLambda(5)
        val productCategoryQuery3 = QueryLambda(6)
        val productMovementQuery0 = QueryLambda(7)
        val productMovementQuery1 = QueryLambda(8)
        val productMovementQuery2 = QueryLambda(9)
        val productMovementQuery3 = QueryLambda(10)
        val productMovementQuery4 = QueryLambda(11)
        val productQuery0 = QueryLambda(12)
        val productQuery1 = QueryLambda(13)
        val productQuery2 = QueryLambda(14)
        val longRowMapper = QueryLambda(15)
        val productQuery3 = QueryLambda(16)
        val booleanRowMapper0 = QueryLambda(17)
        val booleanRowMapper1 = QueryLambda(18)
        val productQuery4 = QueryLambda(19)
        val productQuery5 = QueryLambda(20)
        val productQuery6 = QueryLambda(21)
        val productQuery7 = QueryLambda(22)
        val doubleRowMapper0 = QueryLambda(23)
        val doubleRowMapper1 = QueryLambda(24)
        val doubleRowMapper2 = QueryLambda(25)
        val doubleRowMapper3 = QueryLambda(26)
        val doubleRowMapper4 = QueryLambda(27)
        val doubleRowMapper5 = QueryLambda(28)
        /**
         * doubleRowMapper6 has no case of its own and relies on the else branch to produce
         * TotalPurchaseAmount.
         */
        val doubleRowMapper6 = QueryLambda(29)
    }
}
