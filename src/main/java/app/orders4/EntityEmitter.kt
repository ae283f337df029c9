/*
 * Turns one argument into a result picked by the integer variant fixed at construction. Most
 * variants treat the argument as a (String)->Unit callback and pass it to emit, which calls it
 * with one or two entity key strings. Variants 2, 9 and 21 wrap a nullable Double or Long in
 * ProductRepository, ExpenseAmount or OrdersMaxNumber. Variant 13, and every variant not named in
 * invoke, read column 0 of a Cursor2. invoke decides which variants reach emit, but only emit
 * holds the key table, so a variant sent there without its own entry gets paymentEntity.
 */
package app.orders4

import app.database.migration.Cursor2
import kotlin.jvm.functions.Function1

// Query listener keys and single-column mappers; variant picks which one this instance is.
class EntityEmitter(private val variant:Int): Function1<Any?,Any?> {
    /**
     * Callback variants return whatever emit returns, which is Unit; the others return the wrapper
     * object, the Boolean or the Long. If the argument is not the type the variant expects, the
     * cast throws ClassCastException. A null passed to a callback or cursor variant also throws,
     * because those casts are to non-null types.
     */
    override fun invoke(p1: Any?): Any? {
        return when(variant){
            0->{
                emit(p1 as (String)->Unit)
            }
            1->{
                emit(p1 as (String)->Unit)

            }
            2->{
                // The cast is to Double? and does no numeric conversion. A null passes through to
                // ProductRepository, but a boxed Int such as 5 is not widened to 5.0 and throws.
                val productCost = p1 as Double?
                return ProductRepository(productCost)

            }
            3->{
                emit(p1 as (String)->Unit)
            }
            4->{
                emit(p1 as (String)->Unit)
            }
            5->{
                emit(p1 as (String)->Unit)
            }
            6->{
                emit(p1 as (String)->Unit)
            }
            7->{
                emit(p1 as (String)->Unit)
            }
            8->{
                emit(p1 as (String)->Unit)

            }
            9->{
                // ExpenseAmount gets the same Double? handling as variant 2, and a null amount is
                // passed on unchanged.
                val amount = p1 as Double?
                return ExpenseAmount(amount)

            }
            10->{
                emit(p1 as (String)->Unit)

            }
            11->{
                emit(p1 as (String)->Unit)

            }
            12->{
                emit(p1 as (String)->Unit)

            }
            14->{
                emit(p1 as (String)->Unit)

            }
            15->{
                emit(p1 as (String)->Unit)

            }
            16->{
                emit(p1 as (String)->Unit)

            }
            17->{
                emit(p1 as (String)->Unit)

            }
            18->{
                emit(p1 as (String)->Unit)

            }
            19->{
                emit(p1 as (String)->Unit)
            }
            20->{
                emit(p1 as (String)->Unit)
            }
            21->{

                // This follows the variant 2 rule for Long?. A null reaches OrdersMaxNumber
                // unchanged, while a boxed Int such as 12 throws instead of becoming 12L.
                val maxNumber = p1 as Long?
                return OrdersMaxNumber(maxNumber)
            }
            22->{
                emit(p1 as (String)->Unit)
            }
            23->{
                emit(p1 as (String)->Unit)

            }
            24->{
                emit(p1 as (String)->Unit)

            }
            25->{
                emit(p1 as (String)->Unit)

            }

            26->{
                emit(p1 as (String)->Unit)

            }
            27->{
                emit(p1 as (String)->Unit)

            }
            28->{
                emit(p1 as (String)->Unit)

            }
            // when matches by value, so listing 13 after 28 changes nothing. This branch reads
            // column 0 as a Boolean, and the else below reads it as a Long for variant 29 or any
            // unlisted value. In both, !! makes a null column value throw instead of returning
            // null.
            13->{
                return (p1 as Cursor2).getBoolean(0)!!
            }
            else->{
                (p1 as Cursor2).getLong(0)!!

            }
        }
    }
    /**
     * Calls the callback synchronously, once per key for this instance's variant, and returns
     * nothing. Variants with no case here, including 2, 9, 13, 21 and 29, land in the else branch
     * and get paymentEntity.
     */
    fun emit(eventEmitter: (String)->Unit){
        return when(variant){
            0->{
                eventEmitter("customerEntity")
            }
            1->{
                eventEmitter("customerEntity")
            }
            3->{
                eventEmitter("customerEntity")
            }
            4->{
                eventEmitter("customerEntity")
            }
            5->{
                eventEmitter("customerEntity")
            }
            6->{
                eventEmitter("customerEntity")
            }
            7->{
                eventEmitter("expenseEntity")
            }
            8->{
                eventEmitter("expenseEntity")
            }
            10->{
                eventEmitter("expenseEntity")
            }
            11->{
                eventEmitter("expenseEntity")
            }
            12->{
                eventEmitter("orderHistoryEntity")
            }
            14->{
                eventEmitter("orderHistoryEntity")
            }
            15->{
                eventEmitter("orderHistoryEntity")
            }
            16->{
                eventEmitter("orderProductEntity")
            }
            17->{
                eventEmitter("orderProductEntity")
            }
            18->{
                // Variant 18 is the only one that passes two keys, orderEntity first and then
                // productEntity, so the callback runs twice.
                eventEmitter("orderEntity")
                eventEmitter("productEntity")
            }
            19->{
                eventEmitter("orderEntity")
            }
            20->{
                eventEmitter("orderEntity")
            }
            22->{
                eventEmitter("productEntity")
            }
            23->{
                eventEmitter("orderEntity")
            }
            24->{
                eventEmitter("orderEntity")
            }
            25->{
                eventEmitter("orderEntity")
            }
            26->{
                eventEmitter("orderProductEntity")
            }
            27->{
                eventEmitter("paymentEntity")
            }
            28->{
                eventEmitter("paymentEntity")
            }
            else->{
                // This branch is reached by 29 and by any number outside the listed cases,
                // including negative ones.
                eventEmitter("paymentEntity")
            }
        }
    }
    /**
     * Holds thirty ready instances, emitter0 to emitter29, one for each variant handled above.
     * They can be shared because the only state is the immutable variant. emitter29 falls to
     * invoke's else branch and so reads a Long from the cursor.
     */
    companion object{
        val emitter0 = EntityEmitter(0)
        val emitter1 = EntityEmitter(1)
        val emitter2 = EntityEmitter(2)
        val emitter3 = EntityEmitter(3)
        val emitter4 = EntityEmitter(4)
        val emitter5 = EntityEmitter(5)
        val emitter6 = EntityEmitter(6)
        val emitter7 = EntityEmitter(7)
        val emitter8 = EntityEmitter(8)
        val emitter9 = EntityEmitter(9)
        val emitter10 = EntityEmitter(10)
        val emitter11 = EntityEmitter(11)
        val emitter12 = EntityEmitter(12)
        val emitter13 = EntityEmitter(13)
        val emitter14 = EntityEmitter(14)
        val emitter15 = EntityEmitter(15)
        val emitter16 = EntityEmitter(16)
        val emitter17 = EntityEmitter(17)
        val emitter18 = EntityEmitter(18)
        val emitter19 = EntityEmitter(19)
        val emitter20 = EntityEmitter(20)
        val emitter21 = EntityEmitter(21)
        val emitter22 = EntityEmitter(22)
        val emitter23 = EntityEmitter(23)
        val emitter24 = EntityEmitter(24)
        val emitter25 = EntityEmitter(25)
        val emitter26 = EntityEmitter(26)
        val emitter27 = EntityEmitter(27)
        val emitter28 = EntityEmitter(28)
        val emitter29 = EntityEmitter(29)
    }
}
