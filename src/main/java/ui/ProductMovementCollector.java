/*
 * Flow collector with two roles chosen by type: kind 0 receives a list of movements and swaps it
 * into the view model's state, and any other kind receives LoadData and starts a reload for its
 * period. Each emit finishes its work before returning Unit and never suspends, so the
 * continuation argument goes unused.
 */
package ui;

import app.period.DatePeriod;
import app.period2.LoadData;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class ProductMovementCollector implements FlowCollector {
    /**
     * 0 selects the movement-list branch; every other value selects the LoadData branch.
     */
    public final int type;
    public final ProductMovementViewModel viewModel;

    public ProductMovementCollector(ProductMovementViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        int kind = this.type;
        ProductMovementViewModel vm = this.viewModel;

        if (kind == 0) {
            // The emitted list is converted to a persistent list below, because the state holds
            // only an immutable list.
            List movementList = (List) value;
            MutableStateFlow mutableState = vm.state;
            // Compare-and-set loop: if another update lands between read and write, it retries on
            // the fresh state so that update is not lost. Mask 262141 replaces only
            // welriZa.
            while (true) {
                Object currentValue = mutableState.getValue();
                ProductMovementState oldState = (ProductMovementState) currentValue;
                ProductMovementState newState = ProductMovementState.copy(oldState, null, kotlinx.collections.immutable.ExtensionsKt.toPersistentList((Iterable) movementList), null, 0L, false, null, null, false, null, null, null, null, null, null, null, false, null, 262141);
                if (mutableState.compareAndSet(currentValue, newState)) {
                    break;
                }
            }
        } else {
            LoadData loadData = (LoadData) value;
            // After the cast this test only filters out null, which the cast lets through, so a
            // null value starts no load.
            if (loadData instanceof LoadData) {
                DatePeriod period = loadData.timePeriod;
                ProductMovementViewModel.loadMovements(vm, period);
            }
        }
        return result;
    }
}
