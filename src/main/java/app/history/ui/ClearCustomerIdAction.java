package app.history.ui;

import androidx.lifecycle.s0_2;

import app.login2.PopBackStack;

import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.Unit;

import u4.b0_2;
import u4.k_2;

/**
 * For a PopBackStack event, writes its customer id with the "customer_id" key into the saved state
 * from storage.i(), then calls storage.n().
 */
public final class ClearCustomerIdAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object event;
    public final b0_2 storage;

    public ClearCustomerIdAction(b0_2 navigationHelper, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = navigationHelper;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ClearCustomerIdAction action = new ClearCustomerIdAction(this.storage, completion);
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ClearCustomerIdAction action = (ClearCustomerIdAction) create(value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        PopBackStack event = (PopBackStack) this.event;
        if (event instanceof PopBackStack) {
            u4.o_2 storage = this.storage;
            k_2 previousEntry = storage.i();
            if (previousEntry != null) {
                s0_2 savedState = previousEntry.b();
                if (savedState != null) {
                    UUID customerId = event.customerId;
                    // A null customer id is written as null, not as the string "null".
                    savedState.c(customerId != null ? customerId.toString() : null, "customer_id");
                }
            }
            // Runs even with no entry or saved state; the id is then dropped, but storage.n()
            // still happens.
            storage.n();
        }
        return Unit.a;
    }
}
