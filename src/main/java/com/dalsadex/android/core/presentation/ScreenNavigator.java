/*
 * Turns each MainAction it receives into a navigation call on one NavController. create copies the
 * action into event on a fresh instance, and invoke runs that copy at once, so each object handles
 * a single action. reset opens the support form and initial opens the countdown timer. An
 * OnAuthStateChanged picks a route from its auth state and clears the back stack, and any other
 * action is ignored.
 */
package com.dalsadex.android.core.presentation;

import kotlin.jvm.functions.Function2;

import app.route.OrderLinks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavController;

import kotlin.NoWhenBranchMatchedException;

import app.seller.state.MainAction;
import app.seller.state.NoAuthAction;
import app.seller.state.OnAuthStateChanged;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScreenNavigator extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Mutable because create sets it after construction; it stays null until then.
   */
  public Object event;
  public final NavController navigator;

  public ScreenNavigator(NavController p1, Continuation p2) {
    super(2, p2);
    navigator = p1;
  }

  @Override
  public final Continuation create(
      Object object,
      Continuation continuation) {
    ScreenNavigator navigator = new ScreenNavigator(this.navigator, continuation);
    navigator.event = object;
    return navigator;
  }

  @Override
  public final Object invoke(
      Object p1,
      Object p2) {
    return ((ScreenNavigator) create((MainAction) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(object);
    MainAction actionTypeToId = (MainAction) event;
    // Actions are matched with areEqual, so equals decides a match rather than identity.
    if (Intrinsics.areEqual(actionTypeToId, NoAuthAction.reset)) {
      navigator.navigate("technical_support_form_screen");
    } else if (!Intrinsics.areEqual(actionTypeToId, NoAuthAction.initial)) {
      if (actionTypeToId instanceof OnAuthStateChanged) {
        // Routes by ordinal, so reordering the auth-state enum changes the target: 0 goes to the
        // orders start route, 1 to auth, 2 to upgrade required and 3 to account conflict.
        int ordinal = ((OnAuthStateChanged) actionTypeToId).authState.ordinal();
        String route;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                // An ordinal above 3 has no route and throws.
                throw new NoWhenBranchMatchedException();
              }

              route = "account_conflict_screen";
            } else {
              route = "upgrade_required_screen";
            }
          } else {
            route = "auth";
          }
        } else {
          route = OrderLinks.start.route;
        }

        NavController controller = navigator;
        // Pops the whole back stack (up to the graph, inclusive): after a signed-out start the start
        // destination is no longer on it, and the sign-in would stay below the orders list.
        controller.navigate(route, options -> {
          options.popUpTo(controller.getGraph().getId(), popUpTo -> {
            popUpTo.setInclusive(true);
            return Unit.INSTANCE;
          });
          return Unit.INSTANCE;
        });
      }
    } else {
      navigator.navigate("count_down_timer_screen");
    }
    return Unit.INSTANCE;
  }

}
