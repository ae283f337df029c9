/*
 * Reacts to each support action passed in: for the success action it pops the navigation back
 * stack and then opens the success screen, and any other action does nothing. invoke makes a fresh
 * instance through create, which stores the action in L$0, and runs the body at once with Unit.
 */
package app.support.presentation;

import app.support.model.SupportAction;
import app.support.model.SupportActionKind;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

public final class SupportSuccessScreenAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * This navigation controller is shared by every instance that create makes.
     */
    public final /* synthetic */ NavHostController str;

    public SupportSuccessScreenAction(NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.str = navController;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SupportSuccessScreenAction supportSuccessScreenAction = new SupportSuccessScreenAction(this.str, continuation);
        supportSuccessScreenAction.L$0 = object;
        return supportSuccessScreenAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SupportSuccessScreenAction supportSuccessScreenAction = this;
        return ((SupportSuccessScreenAction)supportSuccessScreenAction.create((SupportAction)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the incoming value is a failed Result, so navigation only runs on a normal
        // start.
        ResultKt.throwOnFailure(object);
        // areEqual is a null-safe equals, so a null action simply falls through to returning Unit.
        if (Intrinsics.areEqual((SupportAction)this.L$0, (Object)SupportActionKind.SUCCESS)) {
            this.str.popBackStack();
            // This runs only for SUCCESS, after the popBackStack() call on the same object, using the fixed
            // route "technical_support_success_screen".
            this.str.navigate("technical_support_success_screen");
        }
        return Unit.INSTANCE;
    }
}
