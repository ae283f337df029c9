package app.product.form;

import androidx.lifecycle.s0_2;

import app.product2.NavigateToUpsertProduct;
import app.product2.NavigateWithBarcode;
import app.product2.OnPopBackStack;
import app.product2.ProductResultEvent;

import app.product4.ProductAction;

import app.route.BarcodeLinkFormatter;
import app.route.ProductFormRoute;

import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import androidx.navigation.k_2;

/**
 * Handles one product result: returning with an id, opening a barcode route, or opening the upsert
 * form.
 */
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
        ProductResultEvent event = (ProductResultEvent) this.event;
        u4.o_2 storage = this.storage;
        // Stays null when the event carries no product id, so null is written under "product_id".
        String productId = null;
        if (event instanceof OnPopBackStack) {
            UUID id = ((OnPopBackStack) event).productId;
            if (id != null) {
                productId = id.toString();
            }
            k_2 previousEntry = storage.i();
            if (previousEntry != null) {
                s0_2 savedState = previousEntry.b();
                if (savedState != null) {
                    savedState.c(productId, "product_id");
                }
            }
            // Called even when there is no entry or saved state to write to.
            storage.n();
        } else {
            String route;
            if (event instanceof NavigateWithBarcode) {
                route = BarcodeLinkFormatter.format(((NavigateWithBarcode) event).barcode);
                u4.o_2.m(storage, route, null, 6);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, NavigateToUpsertProduct.INSTANCE)) {
                // The upsert form route is built with no product id.
                route = ProductFormRoute.format(ProductAction.UPSERT_PRODUCT, null);
                u4.o_2.m(storage, route, null, 6);
            }
        }
        return Unit.INSTANCE;
    }
}
