/*
 * Turns two-argument callbacks into event objects passed to eventHandler. eventId chooses both the
 * event type and the expected argument types. The ids come in pairs: 3 and 4, 1 and 6, and 7 and 8
 * each reach one shared helper, which tells them apart by eventId again. Only id 0 returns
 * something other than nx.x_2.a.
 */
package app.lazygrid

import checkout.g1_2
import java.util.UUID
import kotlin.jvm.internal.Lambda
import app.util.a2_2

class ProductEventLambda(
    @JvmField val eventHandler: ay.l_2,
    @JvmField val eventId: Int,
) : Lambda<Any?>(2), ay.o_2 {

    fun onProductItemChecked(productItem: g1_2, checked: Boolean) {
        when (eventId) {
            // Id 3 builds di.c_2, and its partner id 4 builds di.q_2.
            3 -> eventHandler.invoke(di.c_2(productItem, checked))
            else -> eventHandler.invoke(di.q_2(productItem, checked))
        }
    }

    fun onValueChanged(value: String, productItem: g1_2) {
        when (eventId) {
            // Id 1 builds di.b_2, and id 6 builds di.t_2.
            1 -> eventHandler.invoke(di.b_2(value, productItem))
            else -> eventHandler.invoke(di.t_2(value, productItem))
        }
    }

    fun onCategoryChecked(category: yf.c_2, checked: Boolean) {
        when (eventId) {
            // Id 7 builds pi.e_2, and id 8 builds ri.b_2.
            7 -> eventHandler.invoke(pi.e_2(category, checked))
            else -> eventHandler.invoke(ri.b_2(category, checked))
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = nx.x_2.a
        when (eventId) {
            0 -> {
                val state = p1 as s_2
                (p2 as Number).toInt()

                // The handler's result must be an e_2. Its a is rewrapped into a new e_2, which is
                // returned.
                val clickEventResult = eventHandler.invoke(state) as e_2
                return e_2(clickEventResult.a)
            }
            1 -> onValueChanged(p1 as String, p2 as g1_2)
            2 -> {
                val product = p1 as bg.d_2
                val item = p2 as g1_2

                eventHandler.invoke(di.s_2(product, item))
            }
            3 -> {
                val itemVisible = p1 as Boolean
                onProductItemChecked(p2 as g1_2, itemVisible)
            }
            4 -> {
                val itemVisible = p1 as Boolean
                onProductItemChecked(p2 as g1_2, itemVisible)
            }
            5 -> {
                val categoryId = p1 as UUID
                val isVisible = p2 as Boolean

                eventHandler.invoke(di.d_2(categoryId, isVisible))
            }
            6 -> onValueChanged(p1 as String, p2 as g1_2)
            7 -> onCategoryChecked(p1 as yf.c_2, p2 as Boolean)
            8 -> onCategoryChecked(p1 as yf.c_2, p2 as Boolean)
            9 -> {
                val event = p1 as l2.u_2
                (p2 as Number).toFloat()

                val scrollXY = event.c

                // The event's c is split with a2.c_2.e and f, rebuilt through a2_2.c, and wrapped
                // in ls.a_2.
                eventHandler.invoke(ls.a_2(a2_2.c(a2.c_2.e(scrollXY), a2.c_2.f(scrollXY))))
            }
            else -> {
                val warningMsg = p1 as String
                val evaluable = p2 as fu.i_2

                // Any id above 9 lands here. The message is wrapped in a Throwable and handed to
                // the handler, not thrown.
                eventHandler.invoke(Throwable("Warning occurred while evaluating '${evaluable.a}': $warningMsg"))
            }

        }
        return unit
    }
}
