/*
 * Soft-deletes one payment in a coroutine by stamping deleted_at and updated_at on its
 * paymentEntity row. It then calls notifyQueries with the payment tables and the same identifier
 * used for the update. The row itself is not removed, and the queries shown elsewhere skip it
 * through deleted_at IS NULL. The result is a kotlin Result holding Unit on success or the thrown
 * exception on failure.
 */
package app.data2;

import java.util.UUID;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders4.CustomerBinder;
import app.orders4.EntityEmitter;
import app.orders4.PaymentQueries;

import app.time.Timestamp;

import app.ui9.UiHelpers2;

@SuppressWarnings("ALL")
public final class MarkPaymentDeletedAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final UUID paymentId;
    public final PaymentRepository repository;

    public MarkPaymentDeletedAction(PaymentRepository repository, UUID paymentId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.paymentId = paymentId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MarkPaymentDeletedAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MarkPaymentDeletedAction action = new MarkPaymentDeletedAction(repository, paymentId, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj2;
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            PaymentQueries queries = this.repository.store;
            // Two separate clock reads, so deleted_at and updated_at can differ slightly.
            Timestamp deletedAt = UiHelpers2.currentInstant();
            Timestamp updatedAt = UiHelpers2.currentInstant();
            // The same identifier goes to the update and to notifyQueries below; change both
            // together.
            Integer identifier = -1939894842;
            // The statement's three placeholders are deleted_at, updated_at and payment_id, in
            // that order, and the binder is built from exactly those values.
            CustomerBinder binder = new CustomerBinder(deletedAt, updatedAt, queries, this.paymentId);
            ((h6.h_2) queries.a)
                    .c(identifier, "UPDATE paymentEntity\nSET deleted_at = ?,\nupdated_at = ?\nWHERE payment_id = ?", binder);
            // Reached only if the update did not throw; on failure nothing is notified and the
            // exception is returned in the Result.
            queries.notifyQueries(EntityEmitter.PAYMENT_TABLES, -1939894842);
            obj2 = Unit.INSTANCE;
        } catch (Throwable th2) {
            obj2 = ResultKt.createFailure(th2);
        }
        return new Result<>(obj2);
    }
}
