/*
 * Suspend lambda that reads the client response body as an iterable of ExpenseEntity and maps each
 * element to a model with UiHelpers.toModel. The resulting list is returned wrapped in Result. Any
 * throwable, including a failed cast of the body or of an element, is caught and returned as a
 * failed Result.
 */
package app.expense.store;

import ay.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nx.Result;
import nx.Unit;

import ox.CollectionsKt;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.SuspendLambda;

import x00.CoroutineScope;

import app.util.UiHelpers;

import app.orders4.ExpenseEntity;

import app.url.ResultKt;

public final class FetchExpensesAction extends SuspendLambda implements Function2 {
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
            // Presizes the list with collectionSizeOrDefault, using 10 as the fallback.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Each element is cast to ExpenseEntity and mapped in order, so an empty body
                // gives an empty list.
                arrayList.add(UiHelpers.toModel((ExpenseEntity) it.next()));
            }
            obj = arrayList;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
