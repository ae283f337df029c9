/*
 * Adapts a CalbeBexViewModel handler to a one-argument function reference: invoke casts its
 * argument to CalbeBexEvent and calls onEvent when kind is 0, and for any other kind casts to
 * CommonEvent and calls onCommonEvent, always returning Unit.
 */
package alarms

import app.debt.details.CalbeBexEvent
import app.debt.details.CalbeBexViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

import app.flow3.CommonEvent

class EventHandlerRef(val kind: Int, receiver: CalbeBexViewModel) :
    FunctionReferenceImpl(1, receiver, CalbeBexViewModel::class.java, if (kind != 1) "onEvent" else "onCommonEvent", if (kind != 1) "onEvent(Lcom/dalsadex/presentation/finance/debt_notebook/details/DebtDetailsEvent;)V" else "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V", 0), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val actualKind = kind
        when (actualKind) {
            0 -> {
                // A wrongly typed argument throws ClassCastException here.
                val event = p1 as CalbeBexEvent
                (receiver as CalbeBexViewModel).onEvent(event)
            }

            else -> {
                val event = p1 as CommonEvent
                (receiver as CalbeBexViewModel).onCommonEvent(event)
            }
        }

        return Unit
    }
}
