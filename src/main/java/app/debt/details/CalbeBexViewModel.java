/*
 * Drives the debt details screen: onEvent turns each CalbeBexEvent into a state change, a
 * navigation or alarm command sent with submit, or a job launched on scope. DebtDetailsState is
 * immutable, so every change builds a copy of the current state and publishes it through a
 * compareAndSet loop on state. Typed text is stored unchecked and is only run through
 * validateFields when a dialog is confirmed. Each ValidatedField carries a lambda that copies its
 * InputError into the state, and a failed check stops the action. toggleEditable, toggleDeletable
 * and toggleLocked clear their dialog's text when the dialog closes, and syncInProgress empties
 * the amount in the same copy.
 */
package app.debt.details;

import java.util.UUID;

import api.ItemRepository;

import app.alarm2.AlarmItem;
import app.coroutine.state.CredentialResolver;
import app.coroutines.steps.RepositoryFacade;
import app.flow3.FormViewModel;
import app.flow3.ValidatedField;
import app.flow6.FlowUtilsKt;
import app.flow6.InputError;
import app.time.CurrentTimeKt;
import app.validation.IntegerValueRule;
import app.validation.MinValueRule;
import app.validation.PresetRule;
import app.validation.ValidationRule;
import orders.suspend.ProductApiRepository;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.TimeZone;

public final class CalbeBexViewModel extends FormViewModel<DebtDetailsState> {

    public final ProductApiRepository router;

    public final CredentialResolver debtRepository;

    public final ItemRepository customerRepository;

    public final RepositoryFacade paymentRepository;

    /**
     * Keys the reminder alarm: both the AlarmItem in ScheduleAlarm and CancelAlarm get this id, so
     * a new reminder can replace the one before it.
     */
    public final UUID customerId;

    public CalbeBexViewModel(ProductApiRepository router, CredentialResolver debtRepository, ItemRepository customerRepository, RepositoryFacade paymentRepository, UUID customerId) {
        this.router = router;
        this.debtRepository = debtRepository;
        this.customerRepository = customerRepository;
        this.paymentRepository = paymentRepository;
        this.customerId = customerId;
        // All fields are set before loadDebt and the two launches below, since each of these hands
        // this view model to its job function.
        loadDebt();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ApplyFlagsJobKt.applyFlagsJob(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshStateJobKt.refreshStateJob(this, c));
    }

    @Override
    public final DebtDetailsState initialState() {
        // A fresh default DebtDetailsState; no data is read here, that is left to the job that
        // loadDebt starts.
        return new DebtDetailsState();
    }

    /**
     * Launches a new applyStatusJob on every call; a job started by an earlier call is not
     * cancelled first.
     */
    public final void loadDebt() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ApplyStatusJobKt.applyStatusJob(this, c));
    }

    /**
     * Singleton CalbeBexAction values are matched with Intrinsics.areEqual, which falls back to
     * identity here, and data events with instanceof. Several actions share a handler: refresh and
     * submit, reset and clear, remind and acknowledge. An event that matches no branch changes
     * nothing.
     */
    public final void onEvent(CalbeBexEvent event) {
        if (Intrinsics.areEqual(event, CalbeBexAction.refresh)) {
            toggleEditable();
        } else if (event instanceof OnCloseDebtConfirmed) {
            // The amount is always checked, while the close rate field is given the flag
            // !isAmountInUsd && isUsdConversionTriggered, for example false whenever the amount is
            // entered in USD.
            boolean isValid = validateFields(
                    new ValidatedField(stateFlow.getValue().amount, CollectionsKt.listOf(PresetRule.second),
                            (s, e) -> DebtDetailsState.copy((DebtDetailsState) s, null, null, false, false, false, false, null, null, false, false, false, false, null, (InputError) e, null, null, null, null, null, null, 0x1FDFFF), 2),
                    new ValidatedField(stateFlow.getValue().closeDebtRate, !stateFlow.getValue().isAmountInUsd && stateFlow.getValue().debtDetails.isUsdConversionTriggered, CollectionsKt.listOf(new ValidationRule[]{PresetRule.second, new MinValueRule()}),
                            (s, e) -> DebtDetailsState.copy((DebtDetailsState) s, null, null, false, false, false, false, null, (InputError) e, false, false, false, false, null, null, null, null, null, null, null, null, 0x1FFF7F))
            );
            if (!isValid) return;
            // The repayment job starts only after validation has passed.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CreateRepaymentJobKt.createRepaymentJob(this, c));
        } else if (Intrinsics.areEqual(event, CalbeBexAction.submit)) {
            toggleEditable();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.reset) || Intrinsics.areEqual(event, CalbeBexAction.clear)) {
            toggleDeletable();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.confirmRate)) {
            // Text that does not parse as a double, such as "" or "1,5", returns before
            // validation, so no error is written for it; "2.5" goes on as 2.5.
            Double rateValue = StringsKt.toDoubleOrNull(stateFlow.getValue().rate);
            if (rateValue == null) return;
            double value = rateValue;
            boolean isValid = validateFields(
                    new ValidatedField(stateFlow.getValue().rate, CollectionsKt.listOf(new ValidationRule[]{PresetRule.second, new MinValueRule()}),
                            (s, e) -> DebtDetailsState.copy((DebtDetailsState) s, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, (InputError) e, null, null, null, 0x1DFFFF), 2)
            );
            if (!isValid) return;
            // The parsed number is handed to syncAmountJob, so the job gets the value as it was
            // when the event arrived.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SyncAmountJobKt.syncAmountJob(this, value, c));
        } else if (Intrinsics.areEqual(event, CalbeBexAction.openPhoto)) {
            submit(new NavigateToOrderListScreen(stateFlow.getValue().debtDetails.name));
        } else if (event instanceof OnPhotoSelected) {
            OnPhotoSelected onEvent = (OnPhotoSelected) event;
            DebtDetailsState current;
            // Reads the latest state and retries compareAndSet until no other update landed
            // between the read and the write; each loop in this class works this way.
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, onEvent.photoUri, 1048575)));
        } else if (Intrinsics.areEqual(event, CalbeBexAction.delete)) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ClearNoteJobKt.clearNoteJob(this, c));
        } else if (Intrinsics.areEqual(event, CalbeBexAction.remind) || Intrinsics.areEqual(event, CalbeBexAction.acknowledge)) {
            toggleLocked();
        } else if (event instanceof OnBackPressed) {
            boolean isValid = validateFields(
                    new ValidatedField(stateFlow.getValue().remindDate, CollectionsKt.listOf(new ValidationRule[]{PresetRule.second, new MinValueRule(), new IntegerValueRule()}),
                            (s, e) -> DebtDetailsState.copy((DebtDetailsState) s, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, (InputError) e, null, 0x17FFFF), 2)
            );
            if (!isValid) return;
            kotlinx.datetime.Instant timestamp = CurrentTimeKt.currentTime();
            // Parsed only after validateFields has accepted the text.
            int rateValue = Integer.parseInt(stateFlow.getValue().remindDate);
            // The text "3" adds three days to now in the system zone.
            kotlinx.datetime.Instant addedToDateTime = kotlinx.datetime.InstantJvmKt.plus(timestamp, rateValue, (DateTimeUnit) DateTimeUnit.Companion.getDAY(), TimeZone.Companion.currentSystemDefault());
            String str = stateFlow.getValue().debtDetails.name;
            String str2 = stateFlow.getValue().debtDetails.phoneNumber;
            // A null phone number becomes "", so name "A" with no phone gives the label "A ".
            String label = str + " " + (str2 == null ? "" : str2);
            AlarmItem item = new AlarmItem(addedToDateTime, label, customerId);
            // A reminder already stored for the debt is cancelled first: CancelAlarm is submitted
            // before ScheduleAlarm for the same customerId.
            if (stateFlow.getValue().debtDetails.remindDate != null) {
                submit(new CancelAlarm(customerId));
            }
            submit(new ScheduleAlarm(item));
            // Flips the reminder dialog flag; if that closes the dialog, the typed day count is
            // cleared too.
            toggleLocked();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.toggleEnabled)) {
            DebtDetailsState current;
            boolean isAmountInUsd;
            do {
                current = state.getValue();
                // The negation is taken inside the loop from the state being replaced, so a retry
                // reads the flag again instead of writing a stale value.
                isAmountInUsd = !current.isAmountInUsd;
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, isAmountInUsd, null, null, false, false, false, false, null, null, null, null, null, null, null, null, 2097119)));
        } else if (event instanceof OnPhotoClicked) {
            // Navigates without changing state.
            submit(new NavigateToFullSizeImageScreen(((OnPhotoClicked) event).photoUri));
        } else if (event instanceof OnRateValueChanged) {
            OnRateValueChanged onEvent = (OnRateValueChanged) event;
            DebtDetailsState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, onEvent.value, null, null, null, null, 2031615)));
        } else if (event instanceof OnAmountChanged) {
            OnAmountChanged onEvent = (OnAmountChanged) event;
            DebtDetailsState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, onEvent.value, null, null, null, null, null, null, null, 2093055)));
        } else if (event instanceof OnCloseDebtRateChanged) {
            OnCloseDebtRateChanged onEvent = (OnCloseDebtRateChanged) event;
            DebtDetailsState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, onEvent.value, null, false, false, false, false, null, null, null, null, null, null, null, null, 2097087)));
        } else if (event instanceof OnRemindDateChanged) {
            OnRemindDateChanged onEvent = (OnRemindDateChanged) event;
            DebtDetailsState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, onEvent.value, null, null, 1835007)));
        } else if (event instanceof OnRepaymentClicked) {
            OnRepaymentClicked onEvent = (OnRepaymentClicked) event;
            DebtDetailsState current;
            // Math.abs drops the sign, so -150 and 150 prefill the same amount text. paymentId is
            // copied alongside it. The amount is the one stored (the row shows it divided by its
            // rate, so it is multiplied back and rounded to the field's four decimals), as the
            // change writes it back unconverted.
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, FlowUtilsKt.formatNumber(Math.abs(Math.round(onEvent.debt.amount * (onEvent.debt.rate == null ? 1.0 : onEvent.debt.rate) * 10000) / 10000.0)), null, onEvent.debt.paymentId, null, null, null, null, null, 2060287)));
            // Runs after the prefill. If the repayment dialog was closed, syncInProgress opens it
            // and keeps the amount just written; if it was open, the flip closes it and blanks the
            // amount.
            syncInProgress();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.dismiss)) {
            // Flips the same flag, so dismiss on an open dialog closes it and empties the amount.
            syncInProgress();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.finish)) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ClearIdJobKt.clearIdJob(this, c));
        } else if (Intrinsics.areEqual(event, CalbeBexAction.remove)) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RateUpdateJobKt.rateUpdateJob(this, c));
        } else if (event instanceof OnScheduleAlarmSucceeded) {
            // The whole event is passed on, so the job receives its remindDate.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SyncScheduleJobKt.syncScheduleJob(this, event, c));
        }
    }

    /**
     * Flips showCloseDebtDialog, then, only if the flag ended up false, runs a second update that
     * sets closeDebtRate and amount back to "". Opening the dialog keeps any text already typed.
     */
    public final void toggleEditable() {
        DebtDetailsState current;
        boolean showCloseDebtDialog;
        do {
            current = state.getValue();
            showCloseDebtDialog = !current.showCloseDebtDialog;
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, showCloseDebtDialog, false, false, false, null, null, null, null, null, null, null, null, 2096895)));
        // Reads the published state after the flip; true means the dialog has just opened, so
        // nothing is cleared.
        if (stateFlow.getValue().showCloseDebtDialog) return;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, "", null, false, false, false, false, "", null, null, null, null, null, null, null, 1044415)));
    }

    /**
     * Same two-step pattern for showRecalculateRateDialog: closing it sets the rate text to "", so
     * the field starts empty the next time the dialog opens.
     */
    public final void toggleDeletable() {
        DebtDetailsState current;
        boolean showRecalculateRateDialog;
        do {
            current = state.getValue();
            showRecalculateRateDialog = !current.showRecalculateRateDialog;
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, showRecalculateRateDialog, false, null, null, null, null, null, null, null, null, 2096127)));
        if (stateFlow.getValue().showRecalculateRateDialog) return;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, "", null, null, null, null, 2031615)));
    }

    /**
     * Flips showRepaymentDialog and, as it closes, empties the amount (mask 2092543 clears bits 9 and 12, their positions).
     */
    public final void syncInProgress() {
        DebtDetailsState current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, !stateFlow.getValue().showRepaymentDialog, false, false, current.showRepaymentDialog ? "" : current.amount, null, null, null, null, null, null, null, 2092543)));
    }

    /**
     * Same two-step pattern for showSetReminderDialog: closing it resets the remindDate text to
     * "".
     */
    public final void toggleLocked() {
        DebtDetailsState current;
        boolean showSetReminderDialog;
        do {
            current = state.getValue();
            showSetReminderDialog = !current.showSetReminderDialog;
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, showSetReminderDialog, null, null, null, null, null, null, null, null, 2095103)));
        if (stateFlow.getValue().showSetReminderDialog) return;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, DebtDetailsState.copy(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, "", null, null, 1835007)));
    }

}
