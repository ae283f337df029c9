/*
 * Reacts to one cart navigation event by driving a NavHostController. A full-size image event
 * navigates with BarcodeLinkFormatter.format of its URL, and a product form event navigates with
 * BarcodeUrlBuilder.build. An order form event writes its product list as JSON into the previous
 * back-stack entry's saved state, stores null under product_id there and pops the back stack.
 * create copies the controller into a new instance carrying the event, invoke runs create and then
 * invokeSuspend at once, and invokeSuspend never suspends.
 */
package app.orders.preview;

import androidx.lifecycle.SavedStateHandle;

import checkout.ProductItem;

import java.util.List;

import app.cart.NavigateToFullSizeImageScreen;
import app.cart.NavigateToOrderFormScreen;
import app.cart.NavigateToProductFormScreen;
import app.cart.CartNavigation;

import app.route.BarcodeLinkFormatter;
import app.route.BarcodeUrlBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class NavigationEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the event for one run; create sets it and invokeSuspend reads it.
     */
    public Object event;
    public final NavHostController navController;

    public NavigationEventLambda(final NavHostController navController, final Continuation continuation)
    {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Continuation<Unit> create(final Object event, final Continuation<?> continuation)
    {
        NavigationEventLambda lambda = new NavigationEventLambda(navController, continuation);
        // The event goes on the new instance, leaving this one untouched, so each run keeps its
        // own event.
        lambda.event = event;

        return (Continuation)lambda;
    }

    @Override
    public final Object invoke(final Object event, final Object continuation)
    {
        // Anything other than a CartNavigation fails this cast.
        final NavigationEventLambda lambda = (NavigationEventLambda)(Continuation)create((CartNavigation) event, (Continuation<?>) continuation);
        final Unit instance = Unit.INSTANCE;
        // Unit is passed as the prior result, which throwOnFailure accepts; whatever invokeSuspend
        // returns is dropped and Unit is returned instead.
        lambda.invokeSuspend(instance);

        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        final CartNavigation event = (CartNavigation)this.event;
        final boolean isFullSizeImage = event instanceof NavigateToFullSizeImageScreen;

        String url;
        if (isFullSizeImage)
        {
            final NavHostController navController = this.navController;
            final BarcodeLinkFormatter instance = BarcodeLinkFormatter.INSTANCE;
            url = ((NavigateToFullSizeImageScreen)event).component1();
            instance.getClass();
            // Navigates with whatever BarcodeLinkFormatter.format produces from the event's first
            // component.
            navController.navigate(BarcodeLinkFormatter.format(url));
        }
        else if (event instanceof NavigateToProductFormScreen)
        {
            final NavHostController navController2 = this.navController;
            final BarcodeUrlBuilder instance2 = BarcodeUrlBuilder.INSTANCE;
            url = ((NavigateToProductFormScreen)event).component1();
            // Only the product model, passed second, is used.
            navController2.navigate(BarcodeUrlBuilder.build(null, url, null, null, null));
        }
        else if (event instanceof NavigateToOrderFormScreen)
        {
            // Each write runs only when both the entry and its handle are non-null. A miss skips
            // that write but never the popBackStack() call below.
            final NavBackStackEntry backStackEntry = this.navController.getPreviousBackStackEntry();

            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();

                if (savedStateHandle != null) {
                    final Json instance3 = Json.Default;
                    final List<ProductItem> productItems = ((NavigateToOrderFormScreen)event).getProductItems();
                    instance3.getClass();
                    // The whole list is encoded with a list serializer built from ProductItem's
                    // serializer, so the previous screen receives one JSON string under
                    // products_ids rather than the objects.
                    savedStateHandle.set("products_ids", instance3.encodeToString(BuiltinSerializersKt.ListSerializer(ProductItem.Companion.serializer()), productItems));
                }
            }

            // The entry is looked up again rather than reused; nothing between the two lookups
            // touches the back stack here.
            final NavBackStackEntry backStackEntry2 = this.navController.getPreviousBackStackEntry();
            if (backStackEntry2 != null) {
                SavedStateHandle savedStateHandle2 = backStackEntry2.getSavedStateHandle();
                if (savedStateHandle2 != null) {
                    // Stores null under product_id in the previous entry, replacing any earlier
                    // value there.
                    savedStateHandle2.set("product_id", null);
                }
            }

            // Runs after both writes, so the entry that received the state is the one left on top.
            navController.popBackStack();
        }
        // Event types matched by none of the three branches do nothing and still yield Unit.
        return Unit.INSTANCE;
    }
}
