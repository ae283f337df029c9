/*
 * Drives the product movement screen: it keeps ProductMovementState in the inherited mutable state
 * flow, turns each incoming ProductMovementEvent into a state update, a navigation submit or a
 * launched coroutine, and reloads the movement list for the selected period. Field edits are
 * applied at once by compare-and-set loops over copy masks, while loading, saving and the
 * view-appeared work run as coroutines in the inherited scope. The selected period comes from the
 * TimePeriodViewModel's state flow, and each reload cancels any running load job before starting
 * the next.
 */
package ui;

import app.coroutine.TransferSession;
import app.flow3.FormViewModel;
import app.flow3.ValidatedField;
import app.flow6.FlowUtilsKt;
import app.items2.ItemRepository;
import app.flow6.InputError;
import app.latency.LatencyCheck;
import app.movement.MovementRepository;
import app.period.DatePeriod;
import app.period2.TimePeriodState;
import app.period2.TimePeriodViewModel;
import app.coroutines.steps.RepositoryFacade;
import app.validation.PresetRule;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ProductMovementViewModel extends FormViewModel<ProductMovementState> {
    /**
     * Source of the purchase price prefilled when the arrival dialog opens. It is handed to
     * formatNumber only when not null; null (a product without one) prefills an empty field.
     */
    public Double amountRate;
    /**
     * Set to true when the clear event closes the screen.
     */
    public boolean isSaving;
    public final TransferSession productMovementRepository;
    public final MovementRepository filterRepository;
    public final ItemRepository productRepository;
    /**
     * Receives the forwarded OnTimePeriodEvent payloads and supplies the period state flow that
     * reloads read.
     */
    public final TimePeriodViewModel rightsRepository;
    public final RepositoryFacade priceRepository;
    public final LatencyCheck dateRepository;
    /**
     * Saving needs it; when null, a save request that passed validation is dropped.
     */
    public final UUID userId;
    /**
     * The period view model's state, captured once at construction; loadMovements reads its
     * current selectedTimePeriod.
     */
    public final StateFlow<TimePeriodState> stateFlow4;
    /** The running load of the movements; a new load (another period or filter) cancels it. */
    public kotlinx.coroutines.Job loadJob;

    public ProductMovementViewModel(TransferSession productMovementRepository, MovementRepository filterRepository, 
                                     ItemRepository productRepository, TimePeriodViewModel rightsRepository, 
                                     RepositoryFacade priceRepository, LatencyCheck dateRepository, UUID userId) {
        this.productMovementRepository = productMovementRepository;
        this.filterRepository = filterRepository;
        this.productRepository = productRepository;
        this.rightsRepository = rightsRepository;
        this.priceRepository = priceRepository;
        this.dateRepository = dateRepository;
        this.userId = userId;

        this.stateFlow4 = rightsRepository.stateFlow;

        // All fields are assigned before these three launches because the lambdas capture this;
        // the coroutines run in the inherited scope and end when it is cancelled.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PieceCountUpdater(this).execute(c));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new StateRefresher(this).execute(c));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new EventCollector(this).execute(c));
    }

    /**
     * Reloads with whatever period is selected at the moment; used for load events and after a
     * filter change.
     */
    public static void loadMovements(ProductMovementViewModel vm) {
        TimePeriodState timePeriodState = vm.stateFlow4.getValue();
        DatePeriod period = timePeriodState.selectedTimePeriod;
        loadMovements(vm, period);
    }

    /**
     * Called with an explicit period by the collector's LoadData branch and with the current
     * period by the overload above.
     */
    public static void loadMovements(ProductMovementViewModel vm, DatePeriod period) {
        FilteredStatsLoader loader = new FilteredStatsLoader(vm, period);
        if (vm.loadJob != null) vm.loadJob.cancel(null);
        // The new job is stored so that the next call can cancel it.
        vm.loadJob = BuildersKt.launch(vm.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> loader.execute(c));
    }

    /**
     * 262143 sets every default bit, so the screen starts with an empty list, filter ALL, empty
     * texts, today's date and PIECES.
     */
    @Override
    public final ProductMovementState initialState() {
        return new ProductMovementState(null, 262143);
    }

    /**
     * Events are tested one after another; each branch returns or is the last one, so at most one
     * runs, and an event that matches none of them has no effect.
     */
    public final void onEvent(ProductMovementEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        if (event instanceof OnViewAppeared) {
            // The view-appeared work runs asynchronously; onEvent returns before it starts.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SubmitCheckRunner(this, event).execute(c));
            return;
        }

        if (event instanceof OnTimePeriodEvent) {
            OnTimePeriodEvent timeEvent = (OnTimePeriodEvent) event;
            // Period events are only forwarded, never handled here.
            this.rightsRepository.onEvent(timeEvent.timePeriodEvent);
            return;
        }

        if (Intrinsics.areEqual(event, SimpleEvent.load)) {
            loadMovements(this);
            return;
        }

        if (Intrinsics.areEqual(event, SimpleEvent.save)) {
            ProductMovementState state = (ProductMovementState) this.stateFlow.getValue();
            // Only the amount is validated, with the single rule PresetRule.second; on failure the
            // setter writes the error through mask 261119 (262143 minus bit 1024), changing
            // nothing but amountError.
            ValidatedField amountField = new ValidatedField(
                state.amount, 
                CollectionsKt.listOf(PresetRule.second), 
                (s, e) -> ProductMovementState.copy((ProductMovementState) s, null, null, null, 0L, false, null, null, false, null, null, (InputError) e, null, null, null, null, false, null, 261119), 
                2
            );
            // A failed validation stops here, so nothing is saved until the amount passes.
            if (!validateFields(amountField)) {
                return;
            }
            UUID uid = this.userId;
            // Without a user id the save is dropped with no feedback.
            if (uid == null) return;
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MovementCreator(this, uid).execute(c));
            return;
        }

        if (Intrinsics.areEqual(event, SimpleEvent.toggleRights) || Intrinsics.areEqual(event, SimpleEvent.toggleAdDialog)) {
            // Both toggleRights and toggleAdDialog open or close the arrival dialog.
            toggleArrivalDialog();
            return;
        }

        if (Intrinsics.areEqual(event, SimpleEvent.toggleFilterDropDown)) {
            toggleFilterDropDown();
            return;
        }

        // The branches below each retry their copy until compareAndSet succeeds against the value
        // they read, so an update landing in between, such as a new movement list from the
        // collector, is not overwritten.
        MutableStateFlow stateFlowMutable = this.state;

        if (event instanceof OnProductModelChanged) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                // Mask 261887 keeps every bit but 256, replacing only model.
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, ((OnProductModelChanged) event).model, null, null, null, null, null, null, false, null, 261887);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (event instanceof OnPurchasePriceChanged) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, null, null, null, ((OnPurchasePriceChanged) event).price, null, null, false, null, 253951);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (event instanceof OnRemainderChanged) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, null, null, ((OnRemainderChanged) event).remainder, null, null, null, false, null, 260095);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (event instanceof OnNoteChanged) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, null, null, null, null, ((OnNoteChanged) event).note, null, false, null, 245759);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (event instanceof OnDateSelected) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, null, null, null, null, null, ((OnDateSelected) event).date, false, null, 229375);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (event instanceof OnMovementAmountChanged) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                // Mask 260607 clears bits 512 and 1024: the new amount goes in and amountError
                // becomes null.
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, ((OnMovementAmountChanged) event).value, null, null, null, null, null, false, null, 260607);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (Intrinsics.areEqual(event, SimpleEvent.clear)) {
            // The close navigation is submitted before the state changes.
            submit(NavEvent.close);
            this.isSaving = true;
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                // Mask 262142 replaces only bit 0, setting shouldShowAd to null.
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, null, null, null, null, null, null, false, null, 262142);
                if (stateFlowMutable.compareAndSet(cur, next)) return;
            }
        }

        if (event instanceof OnProductMovementClicked) {
            UUID orderId = ((OnProductMovementClicked) event).orderId;
            // A row without an order id is ignored.
            if (orderId != null) {
                submit(new NavigateToOrderDetailsScreen(orderId));
            }
            return;
        }

        if (event instanceof OnFilterTypeSelected) {
            while (true) {
                Object cur = stateFlowMutable.getValue();
                ProductMovementState s = (ProductMovementState) cur;
                ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, ((OnFilterTypeSelected) event).filterType, false, null, null, null, null, null, null, null, false, null, 262079);
                // break rather than return, because the drop-down toggle and the reload below must
                // still run.
                if (stateFlowMutable.compareAndSet(cur, next)) break;
            }
            // Inverts the menu flag, closing the menu when it was open for the selection.
            toggleFilterDropDown();
            // Starts a reload for the current period once the new filter is stored.
            loadMovements(this);
        }
    }

    /**
     * Inverts showFilterDropDown with mask 262015 (262143 minus bit 128), using the value read on
     * each retry.
     */
    public final void toggleFilterDropDown() {
        MutableStateFlow mut = this.state;
        while (true) {
            Object cur = mut.getValue();
            ProductMovementState s = (ProductMovementState) cur;
            ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, s.showFilterDropDown ? false : true, null, null, null, null, null, null, null, false, null, 262015);
            if (mut.compareAndSet(cur, next)) return;
        }
    }

    /**
     * Inverts the dialog flag and then, as a second update, either empties the form (dialog
     * closed) or prefills it (dialog opened).
     */
    public final void toggleArrivalDialog() {
        MutableStateFlow mut = this.state;
        while (true) {
            Object cur = mut.getValue();
            ProductMovementState s = (ProductMovementState) cur;
            // Mask 196607 is 262143 minus bit 65536, replacing only the dialog flag.
            ProductMovementState next = ProductMovementState.copy(s, null, null, null, 0L, false, null, null, false, null, null, null, null, null, null, null, s.showProductArrivalDialog ? false : true, null, 196607);
            if (mut.compareAndSet(cur, next)) break;
        }

        // Reads the flag back to choose the follow-up update.
        boolean isOpen = ((ProductMovementState) this.stateFlow.getValue()).showProductArrivalDialog;
        if (!isOpen) {
            while (true) {
                Object cur = mut.getValue();
                // Mask 237055 is 262143 minus 512, 8192 and 16384: amount, purchase price and note
                // become empty strings, while amountError and remainder stay.
                ProductMovementState next = ProductMovementState.copy((ProductMovementState) cur, null, null, null, 0L, false, null, null, false, null, "", null, null, "", "", null, false, null, 237055);
                if (mut.compareAndSet(cur, next)) return;
            }
        } else {
            while (true) {
                Object cur = mut.getValue();
                // Mask 221183 is 262143 minus 8192 and 32768: the purchase price is prefilled and
                // the date reset to today, with other fields kept.
                ProductMovementState next = ProductMovementState.copy((ProductMovementState) cur, null, null, null, 0L, false, null, null, false, null, null, null, null, this.amountRate == null ? "" : FlowUtilsKt.formatNumber(this.amountRate), null, kotlinx.datetime.ClockKt.todayIn(kotlinx.datetime.Clock.System.INSTANCE, kotlinx.datetime.TimeZone.Companion.currentSystemDefault()), false, null, 221183);
                if (mut.compareAndSet(cur, next)) return;
            }
        }
    }
}
