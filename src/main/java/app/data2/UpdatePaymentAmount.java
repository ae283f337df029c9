/*
 * Coroutine body that sets a payment's amount and updated_at by payment_id with one SQL UPDATE,
 * then notifies listeners on the paymentEntity query. Success yields unit, a Throwable from the
 * write is caught, and either outcome goes back wrapped in nx.k_2, so a failed write reaches the
 * caller as a value.
 */
package app.data2;

import java.util.UUID;

import app.database.migration.QueryDatabase;
import app.orders4.OrderStatementBinder;
import app.orders4.QueryLambda;
import app.sql.SqlPlaceholders;
import app.time.Timestamp;
import app.ui9.UiHelpers2;

public final class UpdatePaymentAmount extends tx.h_2 implements ay.o_2 {
    public Object result;
    public final PaymentRepository repository;
    public final double amount;
    public final UUID paymentId;

    public UpdatePaymentAmount(PaymentRepository repository, double amount, UUID paymentId, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.amount = amount;
        this.paymentId = paymentId;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        UpdatePaymentAmount copy = new UpdatePaymentAmount(this.repository, this.amount, this.paymentId, completion);
        // The value passed to create is kept in result, and invokeSuspend later reads it back as
        // the coroutine scope.
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdatePaymentAmount copy = (UpdatePaymentAmount) create((x00.b0_2) scope, (rx.d_2) completion);
        Object result2 = copy.invokeSuspend(nx.x_2.a);
        return result2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object createFailure;
        sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(result);
        x00.b0_2 coroutineScope = (x00.b0_2) this.result;
        PaymentRepository paymentRepository = this.repository;
        double amount = this.amount;
        UUID paymentId = this.paymentId;
        try {
            SqlPlaceholders sqlPlaceholders = paymentRepository.store;
            // The timestamp is read once, before the binder is built, and is what updated_at
            // receives.
            Timestamp timestamp = UiHelpers2.now();
            sqlPlaceholders.getClass();
            xv.a_2.m(paymentId, "paymentId");
            Integer identifier = -974017696;
            // The statement has three placeholders, for amount, updated_at and payment_id, and the
            // binder is built from exactly those values plus the store.
            OrderStatementBinder orderStatementBinder = new OrderStatementBinder(amount, timestamp, sqlPlaceholders, paymentId, 2);
            ((QueryDatabase) sqlPlaceholders.driver).execute(identifier, "UPDATE paymentEntity\nSET amount = ?,\n    updated_at = ?\nWHERE payment_id = ?", orderStatementBinder);
            // Notification runs only after execute returns; if execute throws, control jumps to
            // the catch block and no listener is told.
            sqlPlaceholders.notifyQueries(QueryLambda.paymentEntityQuery0, -974017696);
            createFailure = nx.x_2.a;
        }
        catch (Throwable throwable) {
            createFailure = rw.g_2.q(throwable);
        }
        return new nx.k_2(createFailure);
    }
}
