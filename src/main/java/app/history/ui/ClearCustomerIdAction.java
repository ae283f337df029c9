package app.history.ui;

import androidx.lifecycle.SavedStateHandle;

import app.login2.PopBackStack;

import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/**
 * For a PopBackStack event, writes its customer id with the "customer_id" key into the saved state
 * of the previous back stack entry, then pops the back stack.
 */
public final class ClearCustomerIdAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final NavHostController storage;

    public ClearCustomerIdAction(NavHostController navigationHelper, kotlin.coroutines.Continuation continuation) {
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
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        PopBackStack event = (PopBackStack) this.event;
        if (event instanceof PopBackStack) {
            NavHostController storage = this.storage;
            NavBackStackEntry previousEntry = storage.getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                if (savedState != null) {
                    UUID customerId = event.customerId;
                    // A null customer id is written as null, not as the string "null".
                    savedState.set("customer_id", customerId != null ? customerId.toString() : null);
                }
            }
            // Runs even with no entry or saved state; the id is then dropped, but the pop still
            // happens.
            storage.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
