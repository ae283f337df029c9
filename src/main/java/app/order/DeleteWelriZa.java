/*
 * Coroutine body that takes one current timestamp and hands it, the items list and the repository
 * to a MultiLambda2 registered through AppUtils2.bindChangeListener on the repository dao. invoke
 * runs a fresh copy and returns unit regardless of what invokeSuspend produces.
 */
package app.order;

import java.util.List;

import app.render.MultiLambda2;
import app.time.Timestamp;
import app.ui9.UiHelpers2;
import app.util.AppUtils2;

public final class DeleteWelriZa extends tx.h_2 implements ay.o_2 {
    public final OrderRepository repository;
    public final List items;

    public DeleteWelriZa(OrderRepository repository, List items, rx.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.items = items;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        DeleteWelriZa copy = new DeleteWelriZa(this.repository, this.items, completion);
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteWelriZa copy = (DeleteWelriZa) create((x00.b0_2) scope, (rx.d_2) completion);
        nx.x_2 unit = nx.x_2.a;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(result);
        // The timestamp is read once and passed into MultiLambda2 along with the whole items list.
        Timestamp timestamp = UiHelpers2.now();
        OrderRepository repository = this.repository;
        // Nothing in this body is caught, so a failure from bindChangeListener propagates out of
        // invokeSuspend and invoke.
        AppUtils2.bindChangeListener(repository.dao, new MultiLambda2(this.items, repository, timestamp, 28));
        return nx.x_2.a;
    }
}
