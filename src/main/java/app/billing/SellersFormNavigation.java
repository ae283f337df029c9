/*
 * Coroutine step that takes one emitted navigation item and opens the seller form screen for that
 * item's seller id. create makes a fresh instance that shares the NavController and holds the
 * item. invoke runs that instance at once with a Unit result, so one instance handles one item.
 */
package app.billing;

import app.ui9.WithArgumentsKt;
import app.sellers.NavigateToSellerFormScreen;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavController;

public final class SellersFormNavigation extends SuspendLambda implements
        Function2<Object, Object, Object> {

    public Object item;

    public final NavController navController;

    public SellersFormNavigation(NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the result it resumed with carries a failure.
        ResultKt.throwOnFailure($result);
        NavigateToSellerFormScreen item = (NavigateToSellerFormScreen) this.item;

        // A null item fails this check, so nothing is navigated.
        if (item instanceof NavigateToSellerFormScreen) {
            // The route is the base name sellers_form_screen plus the seller id as its argument.
            String path = WithArgumentsKt.withArguments("sellers_form_screen", new Object[]{item.sellerId});
            navController.navigate(path, null, null);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object item, Continuation completion) {
        var continuation = new SellersFormNavigation(navController, completion);
        continuation.item = item;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to the navigation item and p2 to the continuation before the fresh instance
        // runs.
        return    ((SellersFormNavigation) create((NavigateToSellerFormScreen) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
