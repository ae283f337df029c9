/*
 * Maps an 8-value row by position into a SortedOrder for variant 0, or a CustomerPayment for any
 * other variant, casting each value to the type its slot expects.
 */
package app.orders4

import app.payment2.PaymentType
import kotlinx.datetime.Instant
import java.util.UUID
import kotlin.jvm.functions.Function8

// Row mapper; variant 0 builds an order summary, the other builds a payment.
class PaymentEntityFactory(private val variant:Int):Function8<Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?
    ): Any {
        return when(variant){
            0->{
                // Only p4 and p8 go through Number, to Double and to Long, so only those two
                // accept any boxed numeric type.
                SortedOrder(
                    p1 as UUID,
                    p2 as UUID?,
                    p3 as String,
                    (p4 as Number).toDouble(),
                    p5 as Boolean,
                    p6 as Boolean,
                    p7 as Instant,
                    (p8 as Number).toLong()
                )
            }
            else->{
                // The arguments are reordered to p4, p7, p5, p6, p1, p2, p3, p8. p5 must be a
                // Double or null because it gets no conversion. p8 is read as a Boolean here,
                // whereas variant 0 reads it as a number.
                CustomerPayment(
                    (p4 as Number).toDouble(),
                    p7 as PaymentType,
                    p5 as Double?,
                    p6 as String?,
                    p1 as UUID?,
                    p2 as UUID,
                    p3 as Instant?,
                    p8 as Boolean
                )
            }
        }
    }
    /**
     * Two shared instances; paymentVariant1 takes the else branch.
     */
    companion object{
        val paymentVariant0 = PaymentEntityFactory(0)
        val paymentVariant1 = PaymentEntityFactory(1)
    }
}
