/*
 * Routes one NavigationEvent to the NavHostController. OnPopBackStack hands its product id back to
 * the previous screen under "product_id" and then pops. NavigateWithBarcode goes to a route built
 * by BarcodeLinkFormatter, and NavigateToUpsertProduct opens the product route in UPSERT_PRODUCT
 * mode; any other event is ignored. create stores the incoming event on a fresh instance, which
 * invoke then runs.
 */
package app.product.form;

import androidx.lifecycle.SavedStateHandle;

import app.product2.NavigateToUpsertProduct;
import app.product2.NavigateWithBarcode;
import app.product2.OnPopBackStack;
import app.product4.ProductAction;
import app.route.ProductRoute;
import app.route.BarcodeLinkFormatter;
import app.product2.NavigationEvent;

import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

public final class HandleProductResultAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final NavHostController storage;

    public HandleProductResultAction(NavHostController navigationHelper, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = navigationHelper;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        HandleProductResultAction action = new HandleProductResultAction(this.storage, completion);
        // invokeSuspend reads the event only from this field, so it must be set before the body
        // runs.
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        HandleProductResultAction action = (HandleProductResultAction) create(value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // A value of another type throws ClassCastException; a null passes the cast and then
        // matches no branch, so nothing happens.
        NavigationEvent event = (NavigationEvent) this.event;
        NavHostController storage = this.storage;
        // Stays null when the event carries no id, so the previous entry receives null under
        // "product_id" rather than keeping an older value.
        String productId = null;
        if (event instanceof OnPopBackStack) {
            UUID id = ((OnPopBackStack) event).productId;
            if (id != null) {
                productId = id.toString();
            }
            NavBackStackEntry previousEntry = storage.getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                if (savedState != null) {
                    savedState.set("product_id", productId);
                }
            }
            // Pops even when there is no previous entry or saved state, so in that case the id is
            // simply dropped.
            storage.popBackStack();
        } else if (event instanceof NavigateWithBarcode) {
            storage.navigate(BarcodeLinkFormatter.format(((NavigateWithBarcode) event).barcode));
        } else if (event == NavigateToUpsertProduct.INSTANCE) {
            // The scanner for the form, with no order's id.
            storage.navigate(ProductRoute.INSTANCE.createRoute(ProductAction.UPSERT_PRODUCT, null));
        }
        return Unit.INSTANCE;
    }
}
