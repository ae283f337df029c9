/*
 * Maps a 19-value row to an entity by position, and the variant fixed at construction decides what
 * gets built. invoke casts each positional value to its expected type, converting numeric columns
 * through Number. For every variant except 6, it passes the results to createOrder in a fixed
 * order, and createOrder then builds an OrderEntity with named arguments. Variant 6 skips
 * createOrder and builds a ProductMovementEntity directly from the positions. Shared instances sit
 * in the companion, and an instance has no state besides variant.
 */
package app.orders4

import app.enums.Operation
import kotlinx.datetime.Instant
import java.util.UUID
import kotlin.jvm.functions.Function19

// Row mapper; variant 6 builds a product movement, every other variant builds an order.
class OrderEntityFactory(private val variant:Int): Function19<Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?,
    Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?> {
    /**
     * Holds eight shared instances for variants 0 to 7. orderVariant6 yields a
     * ProductMovementEntity from invoke, and the other seven yield an OrderEntity. orderVariant7
     * has no case of its own, so it goes through the else branches of both invoke and createOrder.
     */
    companion object{
        val orderVariant0 = OrderEntityFactory(0)
        val orderVariant1 = OrderEntityFactory(1)
        val orderVariant2 = OrderEntityFactory(2)
        val orderVariant3 = OrderEntityFactory(3)
        val orderVariant4 = OrderEntityFactory(4)
        val orderVariant5 = OrderEntityFactory(5)
        val orderVariant6 = OrderEntityFactory(6)
        val orderVariant7 = OrderEntityFactory(7)
    }
    /**
     * Returns Any because the result type depends on variant. Positions cannot be swapped: each p
     * is cast to a single type, so a row with its columns in another order fails with
     * ClassCastException. A null in a non-null slot throws rather than producing a default.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?,
        p10: Any?,
        p11: Any?,
        p12: Any?,
        p13: Any?,
        p14: Any?,
        p15: Any?,
        p16: Any?,
        p17: Any?,
        p18: Any?,
        p19: Any?
    ): Any {
        // Going through Number lets the five money columns and userId arrive as any boxed numeric
        // type. For example, a Long 150 in p3 becomes 150.0, and a Double 7.9 in p11 becomes
        // userId 7, because toLong truncates toward zero. p2 gets no such conversion, so it must
        // be an Int or null, and a Long there throws.
        return when(variant){
            0->{
                // The order columns sit in these positions: p1 orderId, p2 number, p3
                // customerDiscount, p4 calculatedCustomerDiscount, p5 isDecline, p6
                // percentDiscount, p7 comment, p8 photo, p9 customerId, p10 delivery, p11 userId,
                // p12 displayNumber, p13 totalPrice, p14 isRecalculated, p15 isDraft, p16
                // createdAt, p17 updatedAt, p18 deletedAt and p19 syncRequestedAt. The list below
                // follows createOrder's parameter order rather than the column order.
                createOrder(
                    (p3 as Number).toDouble(),
                    (p4 as Number).toDouble(),
                    (p6 as Number).toDouble(),
                    (p10 as Number).toDouble(),
                    (p13 as Number).toDouble(),
                    (p11 as Number).toLong(),
                    p2 as Int?,
                    p7 as String?,
                    p8 as String?,
                    p12 as String,
                    p1 as UUID,
                    p9 as UUID?,
                    p16 as Instant,
                    p17 as Instant,
                    p18 as Instant?,
                    p19 as Instant?,
                    p5 as Boolean,
                    p14 as Boolean,
                    p15 as Boolean,
                )
            }
            1->{
                // Variant 1 uses the same positions as variant 0. Each branch is a separate copy,
                // so a column change must be made in every branch, or the variants will read
                // different columns for the same field.
                createOrder(
                        (p3 as Number).toDouble(),
                        (p4 as Number).toDouble(),
                        (p6 as Number).toDouble(),
                        (p10 as Number).toDouble(),
                        (p13 as Number).toDouble(),
                        (p11 as Number).toLong(),
                        p2 as Int?,
                        p7 as String?,
                        p8 as String?,
                        p12 as String,
                        p1 as UUID,
                        p9 as UUID?,
                        p16 as Instant,
                        p17 as Instant,
                        p18 as Instant?,
                        p19 as Instant?,
                        p5 as Boolean,
                        p14 as Boolean,
                        p15 as Boolean,
                    )
            }
            2->{
                // Variant 2 is another copy of the same mapping, and its values go to
                // createOrder's case 2, which builds an identical OrderEntity.
                createOrder(
                        (p3 as Number).toDouble(),
                        (p4 as Number).toDouble(),
                        (p6 as Number).toDouble(),
                        (p10 as Number).toDouble(),
                        (p13 as Number).toDouble(),
                        (p11 as Number).toLong(),
                        p2 as Int?,
                        p7 as String?,
                        p8 as String?,
                        p12 as String,
                        p1 as UUID,
                        p9 as UUID?,
                        p16 as Instant,
                        p17 as Instant,
                        p18 as Instant?,
                        p19 as Instant?,
                        p5 as Boolean,
                        p14 as Boolean,
                        p15 as Boolean,
                    )
            }
            3->{
                // Variant 3 passes the same values in the same positions; only its createOrder
                // branch lists the named arguments in a different order.
                createOrder(
                        (p3 as Number).toDouble(),
                        (p4 as Number).toDouble(),
                        (p6 as Number).toDouble(),
                        (p10 as Number).toDouble(),
                        (p13 as Number).toDouble(),
                        (p11 as Number).toLong(),
                        p2 as Int?,
                        p7 as String?,
                        p8 as String?,
                        p12 as String,
                        p1 as UUID,
                        p9 as UUID?,
                        p16 as Instant,
                        p17 as Instant,
                        p18 as Instant?,
                        p19 as Instant?,
                        p5 as Boolean,
                        p14 as Boolean,
                        p15 as Boolean,
                    )
            }
            4->{
                // createOrder has no case 4, so the order for variant 4 is built by createOrder's
                // else branch. The result still matches the other variants, because every branch
                // there passes the same named values.
                createOrder(
                        (p3 as Number).toDouble(),
                        (p4 as Number).toDouble(),
                        (p6 as Number).toDouble(),
                        (p10 as Number).toDouble(),
                        (p13 as Number).toDouble(),
                        (p11 as Number).toLong(),
                        p2 as Int?,
                        p7 as String?,
                        p8 as String?,
                        p12 as String,
                        p1 as UUID,
                        p9 as UUID?,
                        p16 as Instant,
                        p17 as Instant,
                        p18 as Instant?,
                        p19 as Instant?,
                        p5 as Boolean,
                        p14 as Boolean,
                        p15 as Boolean,
                    )
            }
            5->{
                // Variant 5 reaches createOrder's case 5, which is one more copy of the same
                // construction.
                createOrder(
                        (p3 as Number).toDouble(),
                        (p4 as Number).toDouble(),
                        (p6 as Number).toDouble(),
                        (p10 as Number).toDouble(),
                        (p13 as Number).toDouble(),
                        (p11 as Number).toLong(),
                        p2 as Int?,
                        p7 as String?,
                        p8 as String?,
                        p12 as String,
                        p1 as UUID,
                        p9 as UUID?,
                        p16 as Instant,
                        p17 as Instant,
                        p18 as Instant?,
                        p19 as Instant?,
                        p5 as Boolean,
                        p14 as Boolean,
                        p15 as Boolean,
                    )
            }
            6->{
                // The movement positions are: p1 and p2 non-null UUIDs, p3 a nullable UUID, p4 an
                // Operation, p5 and p6 converted through Number to Double and Long, p7 to p11
                // nullable Doubles, p12 and p13 nullable Strings, p14 to p16 non-null Instants,
                // p17 and p18 nullable Instants, and p19 a nullable String. Unlike p5, the casts
                // for p7 to p11 do no conversion, so a boxed Int or Long there throws while a null
                // passes.
                ProductMovementEntity(
                    p1 as UUID,
                    p2 as UUID,
                    p3 as UUID?,
                    p4 as Operation,
                    (p5 as Number).toDouble(),
                    (p6 as Number).toLong(),
                    p7 as Double?,
                    p8 as Double?,
                    p9 as Double?,
                    p10 as Double?,
                    p11 as Double?,
                    p12 as String?,
                    p13 as String?,
                    p14 as Instant,
                    p15 as Instant,
                    p16 as Instant,
                    p17 as Instant?,
                    p18 as Instant?,
                    p19 as String?
                )
            }
            else->{
                // Variant 7 and any other unlisted integer, including negative ones, map the row
                // exactly as variant 0 does.
                createOrder(
                    (p3 as Number).toDouble(),
                    (p4 as Number).toDouble(),
                    (p6 as Number).toDouble(),
                    (p10 as Number).toDouble(),
                    (p13 as Number).toDouble(),
                    (p11 as Number).toLong(),
                    p2 as Int?,
                    p7 as String?,
                    p8 as String?,
                    p12 as String,
                    p1 as UUID,
                    p9 as UUID?,
                    p16 as Instant,
                    p17 as Instant,
                    p18 as Instant?,
                    p19 as Instant?,
                    p5 as Boolean,
                    p14 as Boolean,
                    p15 as Boolean,
                )
            }
        }
    }
    /**
     * Builds one OrderEntity from values that are already typed, forwarding each one by name
     * without changing it. It is public, so it can also be called directly, and that is the only
     * way to reach its case 6.
     */
    fun createOrder(
        customerDiscount:Double,
        calculatedCustomerDiscount:Double,
        percentDiscount:Double,
        delivery:Double,
        totalPrice:Double,
        userId: Long,
        number: Int?,
        comment:String?,
        photo:String?,
        displayNumber:String,
        orderId:UUID,
        customerId:UUID?,
        createdAt:Instant,
        updatedAt:Instant,
        deletedAt:Instant?,
        syncRequestedAt:Instant?,
        isDecline:Boolean,
        isRecalculated:Boolean,
        isDraft:Boolean,
    ):OrderEntity{
        // Every branch passes the same 19 named arguments, so the variant does not change the
        // result here. Variants 4 and 7, and any value without a case, use the else branch.
        return when(variant){
            0->{
                OrderEntity(
                    customerDiscount = customerDiscount,
                    calculatedCustomerDiscount = calculatedCustomerDiscount,
                    percentDiscount = percentDiscount,
                    delivery = delivery,
                    totalPrice = totalPrice,
                    userId = userId,
                    number = number,
                    comment = comment,
                    photo = photo,
                    displayNumber = displayNumber,
                    orderId = orderId,
                    customerId = customerId,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    deletedAt = deletedAt,
                    syncRequestedAt = syncRequestedAt,
                    isDecline = isDecline,
                    isRecalculated = isRecalculated,
                    isDraft = isDraft
                )
            }
            1->{
                OrderEntity(
                    customerDiscount = customerDiscount,
                    calculatedCustomerDiscount = calculatedCustomerDiscount,
                    percentDiscount = percentDiscount,
                    delivery = delivery,
                    totalPrice = totalPrice,
                    userId = userId,
                    number = number,
                    comment = comment,
                    photo = photo,
                    displayNumber = displayNumber,
                    orderId = orderId,
                    customerId = customerId,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    deletedAt = deletedAt,
                    syncRequestedAt = syncRequestedAt,
                    isDecline = isDecline,
                    isRecalculated = isRecalculated,
                    isDraft = isDraft
                )
            }
            2->{
                OrderEntity(
                        customerDiscount = customerDiscount,
                        calculatedCustomerDiscount = calculatedCustomerDiscount,
                        percentDiscount = percentDiscount,
                        delivery = delivery,
                        totalPrice = totalPrice,
                        userId = userId,
                        number = number,
                        comment = comment,
                        photo = photo,
                        displayNumber = displayNumber,
                        orderId = orderId,
                        customerId = customerId,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt,
                        syncRequestedAt = syncRequestedAt,
                        isDecline = isDecline,
                        isRecalculated = isRecalculated,
                        isDraft = isDraft
                )
            }
            3->{
                // This branch has the same fields as the others, just listed in another order.
                // Named arguments bind by name, and each value is a plain parameter with no side
                // effects, so the order makes no difference.
                OrderEntity(
                        userId = userId,
                        comment = comment,
                        photo = photo,
                        orderId = orderId,
                        customerId = customerId,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                    percentDiscount = percentDiscount,
                    delivery = delivery,
                    totalPrice = totalPrice,
                    customerDiscount = customerDiscount,
                    calculatedCustomerDiscount = calculatedCustomerDiscount,
                    number = number,
                    displayNumber = displayNumber,
                    deletedAt = deletedAt,
                    syncRequestedAt = syncRequestedAt,
                    isDecline = isDecline,
                    isRecalculated = isRecalculated,
                    isDraft = isDraft
                )
            }
            5->{
                OrderEntity(
                        customerDiscount = customerDiscount,
                        calculatedCustomerDiscount = calculatedCustomerDiscount,
                        percentDiscount = percentDiscount,
                        delivery = delivery,
                        totalPrice = totalPrice,
                        userId = userId,
                        number = number,
                        comment = comment,
                        photo = photo,
                        displayNumber = displayNumber,
                        orderId = orderId,
                        customerId = customerId,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt,
                        syncRequestedAt = syncRequestedAt,
                        isDecline = isDecline,
                        isRecalculated = isRecalculated,
                        isDraft = isDraft
                    )

            }
            6->{
                // invoke sends variant 6 to ProductMovementEntity, so this branch runs only when
                // createOrder is called directly on orderVariant6.
                OrderEntity(
                        customerDiscount = customerDiscount,
                        calculatedCustomerDiscount = calculatedCustomerDiscount,
                        percentDiscount = percentDiscount,
                        delivery = delivery,
                        totalPrice = totalPrice,
                        userId = userId,
                        number = number,
                        comment = comment,
                        photo = photo,
                        displayNumber = displayNumber,
                        orderId = orderId,
                        customerId = customerId,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt,
                        syncRequestedAt = syncRequestedAt,
                        isDecline = isDecline,
                        isRecalculated = isRecalculated,
                        isDraft = isDraft
                    )
            }
            else->{
                // Reached by variants 4 and 7 and by any value without a case. The trailing comma
                // after isDraft is allowed in Kotlin calls and changes nothing.
                OrderEntity(
                        customerDiscount = customerDiscount,
                        calculatedCustomerDiscount = calculatedCustomerDiscount,
                        percentDiscount = percentDiscount,
                        delivery = delivery,
                        totalPrice = totalPrice,
                        userId = userId,
                        number = number,
                        comment = comment,
                        photo = photo,
                        displayNumber = displayNumber,
                        orderId = orderId,
                        customerId = customerId,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt,
                        syncRequestedAt = syncRequestedAt,
                        isDecline = isDecline,
                        isRecalculated = isRecalculated,
                    isDraft = isDraft,
                )
            }
        }

    }
}
