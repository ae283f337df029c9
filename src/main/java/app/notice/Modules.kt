/*
 * Holds composable lambda instances in a companion object: one kept in a static field, another
 * created during class initialization and not stored.
 */
package app.notice

import app.invoice.ui.InvoiceContent
import app.invoice.ui.composableLambdaInstance
import app.notify.ComposableLambdas

abstract class Modules {
    companion object {
        @JvmField
        val module = composableLambdaInstance(InvoiceContent, false, 1004431843)

        init {
            composableLambdaInstance(ComposableLambdas.contentSlot14, false, 684021427)
        }
    }
}
