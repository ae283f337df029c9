package app.expense.store;

import app.util.ResultBoxing;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.util.UiHelpers;

import app.orders4.ExpenseEntity;

import kotlin.ResultKt;

/**
 * Suspend block that maps every expense entity in the client response body to a model. Errors come
 * back as a failed Result instead of being thrown.
 */
public final class FetchExpensesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ApiRepository this$0;

    public FetchExpensesAction(ApiRepository apiRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FetchExpensesAction fetchExpensesAction = new FetchExpensesAction(this.this$0, continuation);
        fetchExpensesAction.scope = obj;
        return fetchExpensesAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchExpensesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.scope;
        try {
            Iterable iterable = (Iterable) this.this$0.client.getResponse().getBody();
            // Sized from the iterable when it is a collection, otherwise 10. An empty body yields
            // an empty list.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // An element that is not an ExpenseEntity throws here and is caught below as a
                // failure.
                arrayList.add(UiHelpers.toModel((ExpenseEntity) it.next()));
            }
            obj = arrayList;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(obj);
    }
}
