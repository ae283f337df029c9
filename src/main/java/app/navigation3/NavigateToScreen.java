/*
 * Turns each UI state it receives into one navigation call on the shared ScreenNavigator. HOME
 * goes to the main route, MENU to the menu screen, and a CustomerDetails state to a details route
 * built from its customer id. invoke makes a fresh copy through create that holds the state, then
 * runs it at once. Any other state navigates nowhere and still returns Unit.
 */
package app.navigation3;

import app.customer.viewmodel.CustomerDetails;
import app.customer.viewmodel.CustomerNavigation;
import app.customer.viewmodel.UiState;

import app.navigation.NavigationHelper;
import app.navigation.ScreenNavigator;

import app.route.Routes;

import app.ui2.NavigationBuilderLambda;

import app.ui9.TipsScreensKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToScreen extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenNavigator navigator;
    public Object state;

    public NavigateToScreen(ScreenNavigator screenNavigator, Continuation continuation) {
        super(2, continuation);
        navigator = screenNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigateToScreen navigateToScreen = new NavigateToScreen(navigator, continuation);
        // The state arrives as the first lambda argument and is kept on the copy, since
        // invokeSuspend receives only the resume value.
        navigateToScreen.state = obj;
        return navigateToScreen;
    }

    @Override
    public final Object invoke(Object uiState, Object continuation) {
        return ((NavigateToScreen) create(uiState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) state;

        // HOME and MENU are matched by equality, while details need a type check because each such
        // state carries its own customer id.
        if (Intrinsics.areEqual(uiState, CustomerNavigation.HOME)) {
            NavigationHelper.navigate$default(navigator, Routes.MAIN.route, null, 6);
        } else if (Intrinsics.areEqual(uiState, CustomerNavigation.MENU)) {
            NavigationHelper.navigate$default(navigator, "menu_screen", null, 6);
        } else if (uiState instanceof CustomerDetails) {
            Object[] args = new Object[1];
            args[0] = ((CustomerDetails) uiState).customerId;
            // The id is the single format argument, and this route is opened with its own builder
            // rather than the defaulted call used for the other two.
            String route = TipsScreensKt.format("customer_details_screen", args);
            navigator.navigate(NavigationBuilderLambda.detailsBuilder, route);
        }
        return Unit.INSTANCE;
    }
}
