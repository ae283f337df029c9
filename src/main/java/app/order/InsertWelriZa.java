/*
 * Coroutine body that applies one Operation to a list of movements through
 * SyncQueries.updateMovementOperation, stamping them with a single current timestamp. Success
 * yields unit and any Throwable from the update is caught; both are wrapped in nx.k_2, so a
 * failure reaches the caller as a value.
 */
package app.order;

import java.util.List;

import app.enums.Operation;
import app.orders4.SyncQueries;
import app.time.Timestamp;
import app.ui9.UiHelpers2;

public final class InsertWelriZa extends tx.h_2 implements ay.o_2 {
    public Object result;
    public final OrderRepository repository;
    public final Operation product;
    public final List movements;

    public InsertWelriZa(OrderRepository repository, Operation product, List movements, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.product = product;
        this.movements = movements;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        Operation operation = this.product;
        List list = this.movements;
        InsertWelriZa copy = new InsertWelriZa(this.repository, operation, list, completion);
        // The value given to create is kept in result and read back in invokeSuspend as the
        // coroutine scope, though this body makes no further use of it.
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InsertWelriZa copy = (InsertWelriZa) create((x00.b0_2) scope, (rx.d_2) completion);
        Object result2 = copy.invokeSuspend(nx.x_2.a);
        return result2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object createFailure;
        sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(result);
        x00.b0_2 coroutineScope = (x00.b0_2) this.result;
        OrderRepository orderRepository = this.repository;
        Operation operation = this.product;
        List list = this.movements;
        try {
            SyncQueries syncQueries = orderRepository.dao;
            // The timestamp is read inside the try, so a failure there also ends up in the
            // returned wrapper.
            Timestamp timestamp = UiHelpers2.now();
            syncQueries.updateMovementOperation(operation, timestamp, list);
            createFailure = nx.x_2.a;
        }
        catch (Throwable throwable) {
            createFailure = rw.g_2.q(throwable);
        }
        return new nx.k_2(createFailure);
    }
}
