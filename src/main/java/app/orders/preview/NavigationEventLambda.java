package app.orders.preview;

import androidx.lifecycle.s0_2;

import checkout.ProductItem;

import java.util.List;

import app.cart.NavigateToFullSizeImageScreen;
import app.cart.NavigateToOrderFormScreen;
import app.cart.NavigateToProductFormScreen;
import app.cart.NavigationEvent;

import app.route.BarcodeLinkFormatter;
import app.route.BarcodeUrlBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import u4.b0_2;
import u4.k_2;

public final class NavigationEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read by invokeSuspend; each run works on its own instance.
     */
    public Object event;
    public final b0_2 navController;

    public NavigationEventLambda(final b0_2 navController, final Continuation continuation)
    {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Continuation<Unit> create(final Object event, final Continuation<?> continuation)
    {
        NavigationEventLambda lambda = new NavigationEventLambda(navController, continuation);
        lambda.event = event;

        return (Continuation)lambda;
    }

    @Override
    public final Object invoke(final Object event, final Object continuation)
    {
        // Anything other than a NavigationEvent fails this cast.
        final NavigationEventLambda lambda = (NavigationEventLambda)create((NavigationEvent) event, (Continuation<?>) continuation);
        final Unit instance = Unit.INSTANCE;
        lambda.invokeSuspend(instance);

        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        final NavigationEvent event = (NavigationEvent)this.event;
        final boolean isFullSizeImage = event instanceof NavigateToFullSizeImageScreen;

        String url;
        // Events of any other type fall through and do nothing.
        if (isFullSizeImage)
        {
            final b0_2 navController = this.navController;
            final BarcodeLinkFormatter instance = BarcodeLinkFormatter.INSTANCE;
            url = ((NavigateToFullSizeImageScreen)event).imageUri;
            instance.getClass();
            u4.o_2.m(navController, BarcodeLinkFormatter.format(url), null, 6);
        }
        else if (event instanceof NavigateToProductFormScreen)
        {
            final b0_2 navController2 = this.navController;
            final BarcodeUrlBuilder instance2 = BarcodeUrlBuilder.INSTANCE;
            url = ((NavigateToProductFormScreen)event).model;
            // Mask 29 defaults the first, third, fourth and fifth arguments. Only the product
            // model, passed second, is used.
            u4.o_2.m(navController2, BarcodeUrlBuilder.build$default(instance2, null, url, null, null, null, 29), null, 6);
        }
        else if (event instanceof NavigateToOrderFormScreen)
        {
            // Each write runs only when both the entry and its handle are non-null. A miss skips
            // that write but never the n() call below.
            final k_2 backStackEntry = this.navController.i();

            if (backStackEntry != null) {
                s0_2 savedStateHandle = backStackEntry.b();

                if (savedStateHandle != null) {
                    final o10.c_2 instance3 = o10.c_2.d;
                    final List<ProductItem> productItems = ((NavigateToOrderFormScreen)event).productItems;
                    instance3.getClass();
                    // The list is stored serialized under "products_ids", a different key from the
                    // single "product_id" set next.
                    savedStateHandle.c(instance3.b(new n10.d_2(ProductItem.Companion.serializer(), 0), productItems), "products_ids");
                }
            }

            final k_2 backStackEntry2 = this.navController.i();
            if (backStackEntry2 != null) {
                s0_2 savedStateHandle2 = backStackEntry2.b();
                if (savedStateHandle2 != null) {
                    // Stores null under "product_id", replacing any earlier value.
                    savedStateHandle2.c(null, "product_id");
                }
            }

            navController.n();
        }
        return Unit.INSTANCE;
    }
}
