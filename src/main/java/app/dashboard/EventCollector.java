package app.dashboard;

import kotlinx.coroutines.flow.FlowCollector;
import app.period.DatePeriod;
import app.period2.LoadData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.util.xa_2;

/**
 * Collector shared by three flows. The selector picks the reaction, and every branch returns Unit
 * without suspending.
 */
public final class EventCollector implements FlowCollector {
    // Selects which view model action handles the collected value.
    public final int $switch_field;
    public final ReportViewModel viewModel;

    public EventCollector(ReportViewModel reportViewModel, int i) {
        this.$switch_field = i;
        this.viewModel = reportViewModel;
    }

    public final Object handleEvent(LoadData loadData) {
        switch (this.$switch_field) {
            case 0:
                // A null value fails instanceof and is skipped. Only non-null LoadData reaches the
                // view model.
                if (loadData instanceof LoadData) {
                    this.viewModel.loadOrdersForPeriod(loadData.timePeriod);
                }
                return Unit.INSTANCE;
            case 1:
                if (loadData instanceof LoadData) {
                    ReportViewModel reportViewModel = this.viewModel;
                    DatePeriod timePeriod = loadData.timePeriod;
                    // Selector 1 passes a new LoadConfigCollector for the period to xa_2.v,
                    // together with the view model scope.
                    xa_2.v(reportViewModel.viewModelScope, null, 0, new LoadConfigCollector(reportViewModel, timePeriod, null), 3);
                }
                return Unit.INSTANCE;
            // Any selector other than 0 or 1 takes this FetchCollector path.
            default:
                if (loadData instanceof LoadData) {
                    ReportViewModel reportViewModel2 = this.viewModel;
                    DatePeriod timePeriod2 = loadData.timePeriod;
                    xa_2.v(reportViewModel2.viewModelScope, null, 0, new FetchCollector(reportViewModel2, timePeriod2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$switch_field) {
            case 0:
                handleEvent((LoadData) obj);
                return Unit.INSTANCE;
            case 1:
                handleEvent((LoadData) obj);
                return Unit.INSTANCE;
            default:
                handleEvent((LoadData) obj);
                return Unit.INSTANCE;
        }
    }
}
