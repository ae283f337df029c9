package app.menu;

import app.account.MenuEvents;
import app.account.ScreenEvent;

import ay.o_2;

import app.render.m_2;

import com.qonversion.android.sdk.Qonversion;

import nx.x_2;

import app.url.g_2;

import rx.d_2;

import tx.h_2;

import u4.b0_2;

/**
 * Handles one menu event per run, mapping it to a route or to a side action.
 */
public final class ScreenNavigationEffect extends h_2 implements o_2 {
    public Object value;

    public final b0_2 navController;
    public final m_2 documentOpener;

    public ScreenNavigationEffect(b0_2 navController, m_2 documentOpener, d_2 continuation) {
        super(2, continuation);
        this.navController = navController;
        this.documentOpener = documentOpener;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        g_2.O($result);
        // value is set by create before this runs; an event that matches no branch does nothing.
        ScreenEvent event = (ScreenEvent) value;

        if (xv.a_2.f(event, MenuEvents.OpenCustomers)) {
            u4.o_2.m(navController, "customers_list_screen", null, 6);
        } else if (xv.a_2.f(event, MenuEvents.OpenSettings)) {
            u4.o_2.m(navController, "settings_screen", null, 6);
        } else if (xv.a_2.f(event, MenuEvents.OpenSubscription)) {
            u4.o_2.m(navController, "subscription_screen", null, 6);
        } else if (xv.a_2.f(event, MenuEvents.OpenPromoCode)) {
            u4.o_2.m(navController, "promo_code_reason", null, 6);
        } else if (xv.a_2.f(event, MenuEvents.OpenTraining)) {
            u4.o_2.m(navController, "training_screen", null, 6);
        } else if (xv.a_2.f(event, MenuEvents.PickJsonFile)) {
            // The only branch that passes a MIME type instead of a route.
            documentOpener.a("application/json");
        } else if (xv.a_2.f(event, MenuEvents.Logout)) {
            // Logout only signs out of Qonversion here; no navigation follows.
            Qonversion.Companion.getSharedInstance().logout();
        } else if (xv.a_2.f(event, MenuEvents.OpenTechnicalSupport)) {
            u4.o_2.m(navController, "technical_support_form_screen", null, 6);
        } else if (xv.a_2.f(event, MenuEvents.OpenCategories)) {
            u4.o_2.m(navController, "categories_list_screen", null, 6);

        } else if (xv.a_2.f(event, MenuEvents.OpenSellers)) {
            u4.o_2.m(navController, "sellers_list_screen", null, 6);

        }

        return x_2.a;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // A new instance per call keeps each event in its own field, so separate events never
        // share value.
        var continuation = new ScreenNavigationEffect(navController, documentOpener, completion);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to ScreenEvent, so any other argument type fails with ClassCastException.
        return    ((ScreenNavigationEffect) create((ScreenEvent) p1, (d_2) p2)).invokeSuspend(x_2.a);
    }
}
