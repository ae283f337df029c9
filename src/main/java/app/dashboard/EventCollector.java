/*
 * Flow collector that turns each emitted LoadData into a report action on a ReportViewModel, with
 * the action chosen by the selector fixed at construction. emit casts the value and hands it to
 * handleEvent. For selector 0, handleEvent calls loadOrdersForPeriod directly. For any other
 * selector, it launches a coroutine task in the view model scope for the event's period. Every
 * path returns Unit.INSTANCE.
 */
package app.dashboard;

import kotlinx.coroutines.flow.FlowCollector;
import app.period.DatePeriod;
import app.period2.LoadData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EventCollector implements FlowCollector {
    // Selects which view model action handles the collected value.
    public final int $switch_field;
    public final ReportViewModel viewModel;

    public EventCollector(ReportViewModel reportViewModel, int i) {
        this.$switch_field = i;
        this.viewModel = reportViewModel;
    }

    /**
     * A null loadData fails each instanceof check, so no action runs, but Unit.INSTANCE is still
     * returned.
     */
    public final Object handleEvent(LoadData loadData) {
        switch (this.$switch_field) {
            case 0:
                if (loadData instanceof LoadData) {
                    // Selector 0 calls the view model directly instead of launching a task.
                    this.viewModel.loadOrdersForPeriod(loadData.timePeriod);
                }
                return Unit.INSTANCE;
            case 1:
                if (loadData instanceof LoadData) {
                    ReportViewModel reportViewModel = this.viewModel;
                    DatePeriod timePeriod = loadData.timePeriod;
                    // Selector 1 launches a new LoadSalesReportTask for the period in the view
                    // model scope.
                    BuildersKt.launch(reportViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSalesReportTask(reportViewModel, timePeriod));
                }
                return Unit.INSTANCE;
            // Any selector other than 0 or 1 takes this LoadProfitsAndLossesTask path.
            default:
                if (loadData instanceof LoadData) {
                    ReportViewModel reportViewModel2 = this.viewModel;
                    DatePeriod timePeriod2 = loadData.timePeriod;
                    BuildersKt.launch(reportViewModel2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfitsAndLossesTask(reportViewModel2, timePeriod2));
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // All three branches behave the same. A value that is not a LoadData makes the cast throw
        // ClassCastException before handleEvent runs.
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
