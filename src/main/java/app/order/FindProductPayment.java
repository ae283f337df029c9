/*
 * Coroutine body that looks up a single UUID for a payment and product pair through a DebtQuery on
 * the repository dao. The value, or any Throwable caught while building or running the query, is
 * wrapped in nx.k_2, so callers inspect that wrapper rather than catch.
 */
package app.order;

import java.util.UUID;

import app.lambda.MapperLambda;
import app.orders4.DebtQuery;
import app.orders4.SyncQueries;

public final class FindProductPayment extends tx.h_2 implements ay.o_2 {
    public Object result;
    public final OrderRepository repository;
    public final UUID paymentId;
    public final UUID productId;

    public FindProductPayment(OrderRepository repository, UUID paymentId, UUID productId, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.paymentId = paymentId;
        this.productId = productId;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        UUID paymentId = this.paymentId;
        UUID productId = this.productId;
        FindProductPayment copy = new FindProductPayment(this.repository, paymentId, productId, completion);
        // Storing the create argument in result lets invokeSuspend read it back as the coroutine
        // scope.
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FindProductPayment copy = (FindProductPayment) create((x00.b0_2) scope, (rx.d_2) completion);
        Object result2 = copy.invokeSuspend(nx.x_2.a);
        return result2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object;
        sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(result);
        x00.b0_2 coroutineScope = (x00.b0_2) this.result;
        OrderRepository orderRepository = this.repository;
        UUID paymentId = this.paymentId;
        UUID productId = this.productId;
        try {
            SyncQueries syncQueries = orderRepository.dao;
            syncQueries.getClass();
            xv.a_2.m(productId, "productId");
            // DebtQuery gets the dao, both ids and a MapperLambda built over the same dao.
            DebtQuery debtQuery = new DebtQuery(syncQueries, paymentId, productId, new MapperLambda(20, syncQueries));
            // Whatever executeAsOne throws is caught below and returned as a failure instead of
            // propagating; the cast assumes the single value is a UUID.
            object = (UUID) debtQuery.executeAsOne();
        }
        catch (Throwable throwable) {
            object = rw.g_2.q(throwable);
        }
        return new nx.k_2(object);
    }
}
