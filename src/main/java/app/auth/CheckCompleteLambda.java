/*
 * Suspend lambda that reports whether the five local tables are all empty. It reads them through
 * its owner's settings field, which is cast to AppDatabase for each query. A thrown error does not
 * escape and ends as false.
 */
package app.auth;

import kotlin.jvm.functions.Function2;

import app.ui9.ListFactory;

import app.settings.SettingsFactory;

import app.data.AppDatabase;

import kotlin.Unit;
import nx.j_2;

import app.url.g_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class CheckCompleteLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    /**
     * Holds the scope object passed to create; invokeSuspend never reads it.
     */
    public Object L$0;
    public final AuthComponents this$0;

    public CheckCompleteLambda(AuthComponents authComponents, Continuation continuation) {
        super(2, continuation);
        this.this$0 = authComponents;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckCompleteLambda checkCompleteLambda = new CheckCompleteLambda(this.this$0, continuation);
        // Each invoke runs on a fresh instance made here, so one run's state never leaks into
        // another.
        checkCompleteLambda.L$0 = obj;
        return checkCompleteLambda;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((CheckCompleteLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g_2.O(obj);
        SettingsFactory settingsFactory = this.this$0.auth;
        try {
            // True only when every local table is empty; any failure yields false
            Iterable iterable = (Iterable) ListFactory.listOf((Object[]) new Boolean[]{Boolean.valueOf(((AppDatabase) settingsFactory).products.dao().all().isEmpty()), Boolean.valueOf(((AppDatabase) settingsFactory).categories.dao().all().isEmpty()), Boolean.valueOf(((AppDatabase) settingsFactory).customers.dao().all().isEmpty()), Boolean.valueOf(((AppDatabase) settingsFactory).orders.dao().all().isEmpty()), Boolean.valueOf(((AppDatabase) settingsFactory).stock.dao().all().isEmpty())});
            // All five queries have already run when the list was built, so a full row load
            // happens for each table even if the first one is non-empty.
            boolean allEmpty = true;
            // Example: products, categories, customers and stock empty but orders holding one row
            // gives [true, true, true, false, true]. The loop stops at the fourth entry and the
            // result is false.
            for (Object isEmpty : iterable) {
                if (!((Boolean) isEmpty)) {
                    allEmpty = false;
                    break;
                }
            }
            // Boxing into obj lets the success and the catch path share the one result check
            // below.
            obj = Boolean.valueOf(allEmpty);
        } catch (Throwable th) {
            obj = g_2.q(th);
        }
        // A value that is not a j_2 is the boxed Boolean from the try block and is returned as is.
        if (!(obj instanceof j_2)) {
            return obj;
        }
        // Reached only when obj is a j_2, which is what the catch branch leaves after an
        // exception.
        return Boolean.FALSE;
    }
}
