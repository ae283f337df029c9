/*
 * A coroutine body that finishes in one step: when enabled is true and value is empty, it calls
 * the callback with true and then requests focus on the given FocusRequester. create copies the
 * four captured values into a fresh instance bound to the new continuation. invoke builds that
 * instance and runs its body at once with Unit.
 */
package app.conditional;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.compose.ui.focus.FocusRequester;

public final class ConditionalInvoker extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    public final String value;

    public final Function1 callback;

    public final FocusRequester onEmpty;

    public ConditionalInvoker(boolean enabled, String value, Function1 callback, FocusRequester onEmpty, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.value = value;
        this.callback = callback;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new ConditionalInvoker(this.enabled, this.value, this.callback, this.onEmpty, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConditionalInvoker create = (ConditionalInvoker) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is always returned.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result, so the check below runs only on success.
        ResultKt.throwOnFailure(result);
        // The && short-circuits: when enabled is false, value is never read, and nothing happens
        // for any text.
        if (this.enabled && this.value.length() == 0) {
            Boolean flag = Boolean.TRUE;
            this.callback.invoke(flag);
            // Runs after the callback, so focus moves only once the callback has returned
            // normally.
            this.onEmpty.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
