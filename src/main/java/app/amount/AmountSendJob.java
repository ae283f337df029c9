/*
 * Coroutine body that passes a text amount to a callback in BigDecimal's string form, but only
 * when the text parses as a number and the enabled flag is set. invoke runs a fresh copy made by
 * create with the same three values, and the body returns Unit without suspending.
 */
package app.amount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.math.BigDecimal;

import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

public final class AmountSendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String amount;
    public final boolean enabled;
    public final Function1 onAmount;

    public AmountSendJob(String str, boolean enabled, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.amount = str;
        this.enabled = enabled;
        this.onAmount = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AmountSendJob(this.amount, this.enabled, this.onAmount, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((AmountSendJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.amount;
        // toBigDecimalOrNull gives null for text that is not a number, such as an empty string or
        // "12a", so nothing is sent then; when enabled is false nothing is sent either.
        if (StringsKt.toBigDecimalOrNull(str) != null && this.enabled) {
            // BigDecimal.toString keeps the scale of the text, so "1.50" is sent as "1.50", not
            // "1.5"; it switches to exponent form for very small values, so "0.0000001" is sent as
            // "1E-7".
            String normalized = new BigDecimal(str).toString();
            Intrinsics.checkNotNullExpressionValue(normalized, "amount.toBigDecimal().toString()");
            this.onAmount.invoke(normalized);
        }
        return Unit.INSTANCE;
    }
}
