package app.order;

import java.util.ArrayList;

import app.orders4.MovementFactory;
import app.orders4.PaymentQueryLambda;
import app.orders4.ProductMovementEntity;
import app.sql.SqlPlaceholders;
import app.ui9.MovementMapper;
import app.util.ScreenComposablesKt;

public final class GetWelriZaToSynchronize extends tx.h_2 implements ay.o_2 {
    public Object result;
    public final OrderRepository repository;

    public GetWelriZaToSynchronize(OrderRepository repository, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        GetWelriZaToSynchronize copy = new GetWelriZaToSynchronize(this.repository, completion);
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        GetWelriZaToSynchronize copy = (GetWelriZaToSynchronize) create((x00.b0_2) scope, (rx.d_2) completion);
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
        try {
            SqlPlaceholders sqlPlaceholders = orderRepository.dao;
            MovementFactory movementFactory = MovementFactory.INSTANCE;
            int identifier = 1265960566;
            String[] queryKeys = new String[]{"productMovementEntity"};
            String fileName = "product_movement.sq";
            String label = "getWelriZaToSynchronize";
            // A row is selected when synced_at is NULL or updated_at is later than synced_at; for
            // example, updated_at 10 with synced_at 5 is picked up, while updated_at 5 with
            // synced_at 10 is not.
            String sql = "SELECT * FROM productMovementEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at";
            PaymentQueryLambda paymentQueryLambda = new PaymentQueryLambda(movementFactory, 29, sqlPlaceholders);
            Iterable iterable = (Iterable) ScreenComposablesKt.createDatabaseQuery(identifier, queryKeys, sqlPlaceholders.driver, fileName, label, sql, paymentQueryLambda).executeAsList();
            ArrayList collection = new ArrayList<>(ox.o_2.A(iterable, 10));
            // object points at the list before the loop fills it, so the returned wrapper holds
            // every mapped movement once the loop ends; if a mapping throws, object is replaced by
            // the failure.
            object = collection;
            for (ProductMovementEntity entity : (Iterable<ProductMovementEntity>) iterable) {
                collection.add(MovementMapper.toDomain(entity));
            }
        }
        catch (Throwable throwable) {
            object = rw.g_2.q(throwable);
        }
        return new nx.k_2(object);
    }
}
