package app.menu;

import kotlin.jvm.internal.Intrinsics;
import app.account.MenuEvents;
import app.account.ScreenEvent;

import kotlin.jvm.functions.Function2;

import app.render.m_2;

import com.qonversion.android.sdk.Qonversion;

import nx.x_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import u4.b0_2;

/**
 * Handles one menu event per run, mapping it to a route or to a side action.
 */
public final class ScreenNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final b0_2 navController;
    public final m_2 documentOpener;

    public ScreenNavigationEffect(b0_2 navController, m_2 documentOpener, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.documentOpener = documentOpener;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // value is set by create before this runs; an event that matches no branch does nothing.
        ScreenEvent event = (ScreenEvent) value;

        if (Intrinsics.areEqual(event, MenuEvents.OpenCustomers)) {
            u4.o_2.m(navController, "customers_list_screen", null, 6);
        } else if (Intrinsics.areEqual(event, MenuEvents.OpenSettings)) {
            u4.o_2.m(navController, "settings_screen", null, 6);
        } else if (Intrinsics.areEqual(event, MenuEvents.OpenSubscription)) {
            u4.o_2.m(navController, "subscription_screen", null, 6);
        } else if (Intrinsics.areEqual(event, MenuEvents.OpenPromoCode)) {
            u4.o_2.m(navController, "promo_code_reason", null, 6);
        } else if (Intrinsics.areEqual(event, MenuEvents.OpenTraining)) {
            u4.o_2.m(navController, "training_screen", null, 6);
        } else if (Intrinsics.areEqual(event, MenuEvents.PickJsonFile)) {
            // The only branch that passes a MIME type instead of a route.
            documentOpener.a("application/json");
        } else if (Intrinsics.areEqual(event, MenuEvents.Logout)) {
            // Logout only signs out of Qonversion here; no navigation follows.
            Qonversion.Companion.getSharedInstance().logout();
        } else if (Intrinsics.areEqual(event, MenuEvents.OpenTechnicalSupport)) {
            u4.o_2.m(navController, "technical_support_form_screen", null, 6);
        } else if (Intrinsics.areEqual(event, MenuEvents.OpenCategories)) {
            u4.o_2.m(navController, "categories_list_screen", null, 6);

        } else if (Intrinsics.areEqual(event, MenuEvents.OpenSellers)) {
            u4.o_2.m(navController, "sellers_list_screen", null, 6);

        }

        return x_2.a;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call keeps each event in its own field, so separate events never
        // share value.
        var continuation = new ScreenNavigationEffect(navController, documentOpener, completion);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to ScreenEvent, so any other argument type fails with ClassCastException.
        return    ((ScreenNavigationEffect) create((ScreenEvent) p1, (Continuation) p2)).invokeSuspend(x_2.a);
    }
}
