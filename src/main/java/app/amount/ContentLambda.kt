/*
 * Stores the arguments for OrderItemRow and calls it when invoked as a (Composer, Int) composable
 * lambda.
 */
package app.amount

import androidx.compose.runtime.Composer
import app.currency2.Currency
import kotlinx.datetime.Instant
import app.ui9.OrderItemRow
import app.util.AppUtils2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val text: String,
    val style: Instant,
    val weight: Double,
    val shape: Currency,
    val enabled: Boolean,
    val content: () -> Unit,
    val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored. The stored flags, with the lowest bit forced on, go through
     * AppUtils2.mixBits instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        OrderItemRow(
            text,
            style,
            weight,
            shape,
            enabled,
            content,
            composer,
            AppUtils2.mixBits(flags or 1),
        )
    }
}
