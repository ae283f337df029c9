/*
 * Turns a NavigateToCategoryForm event into navigation to the category form screen. Each invoke
 * call builds a fresh instance through create, which stores the event in the event field and
 * shares the same NavController. invoke then runs invokeSuspend once with Unit. That body never
 * suspends, so invoke returns Unit straight away.
 */
package analytics2;

import app.category.state.NavigateToCategoryForm;

import app.ui9.WithArgumentsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavController;

public final class FormEventTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;

    public final NavController tracker;

    public FormEventTracker(NavController navController, Continuation continuation) {
        super(2, continuation);
        this.tracker = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FormEventTracker coroutine = new FormEventTracker(this.tracker, continuation);
        coroutine.event = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormEventTracker vm = (FormEventTracker) create((NavigateToCategoryForm) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value can be dropped because invokeSuspend ends with Unit or throws, so
        // nothing is ever left pending.
        vm.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before the event is read.
        ResultKt.throwOnFailure(obj);
        NavigateToCategoryForm navigation = (NavigateToCategoryForm) this.event;
        // This is false only when event is null, since the cast above lets null through; in that
        // case no navigation happens.
        if (navigation instanceof NavigateToCategoryForm) {
            Object[] args = {navigation.categoryId};
            // The route is the category_form_screen base with categoryId as its single argument;
            // navigate then gets no options and no extras.
            String normalizePlaceholder = WithArgumentsKt.withArguments("category_form_screen", args);
            this.tracker.navigate(normalizePlaceholder, null, null);
        }
        return Unit.INSTANCE;
    }
}
