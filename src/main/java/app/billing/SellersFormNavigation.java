package app.billing;

import app.format.RouteStrings;
import app.sellers.NavigateToSellerFormScreen;

import ay.o_2;

import nx.x_2;

import app.url.g_2;

import rx.d_2;

import tx.h_2;

import u4.b0_2;

public final class SellersFormNavigation extends h_2 implements
        o_2 {

    public Object item;

    public final b0_2 navController;

    public SellersFormNavigation(b0_2 navController, d_2 continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        g_2.O($result);
        NavigateToSellerFormScreen item = (NavigateToSellerFormScreen) this.item;

        // True for every non-null item, because the cast above already fails on other types; a
        // null item is skipped.
        if (item instanceof NavigateToSellerFormScreen) {
            String path = RouteStrings.formatPlaceholders("sellers_form_screen", new Object[]{item.sellerId});
            u4.o_2.m(navController, path, null, 6);
        }

        return x_2.a;
    }

    @Override
    public final d_2 create(Object item, d_2 completion) {
        // A new instance per call, so each item stays in its own field.
        var continuation = new SellersFormNavigation(navController, completion);
        continuation.item = item;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast, so any other argument type fails with ClassCastException.
        return    ((SellersFormNavigation) create((NavigateToSellerFormScreen) p1, (d_2) p2)).invokeSuspend(x_2.a);
    }
}
