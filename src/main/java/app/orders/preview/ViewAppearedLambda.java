/*
 * Coroutine body that sends a ViewAppeared event carrying the stored product items to the
 * CartViewModel. create builds a fresh instance with the same cart and list and ignores its value
 * argument; invoke casts that argument to CoroutineScope, runs create and invokeSuspend
 * immediately and returns Unit without suspending.
 */
package app.orders.preview;

import app.cart.CartViewModel;
import app.cart.ViewAppeared;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewAppearedLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final CartViewModel cart;
    public final List productItems;

    public ViewAppearedLambda(final CartViewModel cart, final List productItems, final Continuation continuation)
    {
        super(2, continuation);
        this.cart = cart;
        this.productItems = productItems;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation)
    {
        return (Continuation) new ViewAppearedLambda(cart, productItems, continuation);
    }

    @Override
    public final Object invoke(final Object value, final Object continuation)
    {
        // Any first argument that is not a CoroutineScope fails this cast with ClassCastException,
        // even though create never keeps it.
        final ViewAppearedLambda lambda = (ViewAppearedLambda)(Continuation)create((CoroutineScope)value, (Continuation<?>) continuation);
        final Unit instance = Unit.INSTANCE;
        lambda.invokeSuspend(instance);

        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure($result);
        // Each run sends a new ViewAppeared holding the same list reference, so repeated runs
        // deliver the same items.
        cart.handleEvent(new ViewAppeared(productItems));

        return Unit.INSTANCE;
    }
}
