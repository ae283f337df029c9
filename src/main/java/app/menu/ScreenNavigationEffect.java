/*
 * Coroutine step that turns one menu screen event into an action. Each run gets its event through
 * create and compares it by equality with the MenuEventsB constants in order. The first match
 * wins: most constants navigate the NavHostController to a named route, one starts the document
 * opener and one logs out of Qonversion. invoke builds a fresh instance that holds the event and
 * runs it at once with a Unit result, so no instance is reused across events.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;
import app.account.MenuEventsB;
import app.dashboard.ScreenEvent;

import kotlin.jvm.functions.Function2;

import androidx.activity.result.ActivityResultLauncher;

import com.qonversion.android.sdk.Qonversion;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavHostController;

public final class ScreenNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Event placed here by create and read once per run.
     */
    public Object value;

    public final NavHostController navController;
    /**
     * Launcher started with a MIME-type string when ObjectEventF arrives.
     */
    public final ActivityResultLauncher<String> documentOpener;

    public ScreenNavigationEffect(NavHostController navController, ActivityResultLauncher<String> documentOpener, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.documentOpener = documentOpener;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ScreenEvent event = (ScreenEvent) value;

        // An event that matches none of the constants, null included, falls through every branch
        // and nothing happens.
        if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventA)) {
            navController.navigate("customers_list_screen", null, null);
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventB)) {
            navController.navigate("settings_screen", null, null);
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventC)) {
            navController.navigate("subscription_screen", null, null);
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventD)) {
            navController.navigate("promo_code_reason", null, null);
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventE)) {
            navController.navigate("training_screen", null, null);
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventF)) {
            // Launches the registered activity with application/json as its input instead of
            // navigating.
            documentOpener.launch("application/json");
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventG)) {
            // Logs out the shared Qonversion instance; no navigation follows in this branch.
            Qonversion.Companion.getSharedInstance().logout();
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventH)) {
            navController.navigate("technical_support_form_screen", null, null);
        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventI)) {
            navController.navigate("categories_list_screen", null, null);

        } else if (Intrinsics.areEqual(event, MenuEventsB.ObjectEventJ)) {
            navController.navigate("sellers_list_screen", null, null);

        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        var continuation = new ScreenNavigationEffect(navController, documentOpener, completion);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to a ScreenEvent and p2 to the continuation; the result of invokeSuspend,
        // which is Unit here, is returned.
        return    ((ScreenNavigationEffect) create((ScreenEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
