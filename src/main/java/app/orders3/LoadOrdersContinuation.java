/*
 * Holds the saved state of a suspended OrdersViewModel.updatePermissions call. On resumption it
 * records the incoming result, sets the sign bit of label and re-enters that static method. The
 * method's return value, suspension marker included, is passed straight back.
 */
package app.orders3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadOrdersContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrdersViewModel viewModel;
    public OrdersViewModel receiver;

    public LoadOrdersContinuation(OrdersViewModel ordersViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = ordersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return OrdersViewModel.updatePermissions(this.viewModel, this);
    }
}
