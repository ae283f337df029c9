package app.export;

import app.data.AppDatabase;

import app.orders4.EntityFactory;
import app.orders4.ExpenseEntity;
import app.orders4.RowMapper2;
import app.orders4.SyncQueries;

import app.util.ScreenComposablesKt;
import app.util.UiHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Reads every expense row and maps each one to its model for export.
 */
public final class FetchExpensesToExport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductRepository repository;

    public FetchExpensesToExport(ProductRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchExpensesToExport(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance, so separate runs never share state.
        return ((FetchExpensesToExport) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        SyncQueries query = ((AppDatabase) this.repository.database).expenseQueries;
        EntityFactory creator = EntityFactory.EXPENSE_CREATOR;
        // The query has no filter and no ORDER BY, so rows come back in whatever order SQLite
        // returns them.
        java.lang.Iterable iterable = (java.lang.Iterable) ScreenComposablesKt.createDatabaseQuery(1078282969, new String[]{"expenseEntity"}, query.driver, "expense.sq", "getExpensesToExport", "SELECT * FROM expenseEntity", new RowMapper2(creator, query, 1)).c();
        ArrayList arrayList = new ArrayList(CollectionsKt.A(iterable, 10));
        // Produces one output per row, in row order. An empty table gives an empty list.
        for (ExpenseEntity expenseEntity : (java.lang.Iterable<ExpenseEntity>) iterable) {
            arrayList.add(UiHelpers.toModel(expenseEntity));
        }
        return arrayList;
    }
}
