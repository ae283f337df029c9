package app.debt.details;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.UUID;

import api.ItemRepository;

import app.alarm2.AlarmItem;
import app.coroutine.state.CredentialResolver;
import app.coroutines.steps.RepositoryFacade;
import app.di.ModuleDefinitions;
import app.errors.UnsupportedOrdinalException;
import app.flow3.FormViewModel;
import app.flow3.ValidatedField;
import app.flow6.FlowUtilsKt;
import app.text.StringFormatter;
import app.time.ClockUnit;
import app.time.DateUnit;
import app.time.DayUnit;
import app.time.ZoneValue;
import app.ui9.ListFactory;
import app.ui9.UiHelpers2;
import app.util.CoroutineBuilders;
import app.validation.IntegerValueRule;
import app.validation.MinValueRule;
import app.validation.PresetRule;
import app.validation.ValidationRule;
import orders.suspend.ProductApiRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Form state for one debt of customerId. Every state change loops until state.i returns true for
 * the copy built from the latest read.
 */
public final class CalbeBexViewModel extends FormViewModel<Object, CalbeBexEvent, DebtDetailsState> {

    public final ProductApiRepository router;

    public final CredentialResolver debtRepository;

    public final ItemRepository customerRepository;

    public final RepositoryFacade paymentRepository;

    public final UUID customerId;

    /**
     * The constructor starts three jobs in scope: the status load through loadDebt, then
     * ApplyFlagsJob and RefreshStateJob.
     */
    public CalbeBexViewModel(ProductApiRepository router, CredentialResolver debtRepository, ItemRepository customerRepository, RepositoryFacade paymentRepository, UUID customerId) {
        this.router = router;
        this.debtRepository = debtRepository;
        this.customerRepository = customerRepository;
        this.paymentRepository = paymentRepository;
        this.customerId = customerId;
        loadDebt();
        CoroutineBuilders.launch(scope, null, 0, new ApplyFlagsJob(this, null), 3);
        CoroutineBuilders.launch(scope, null, 0, new RefreshStateJob(this, null), 3);
    }

    @Override
    public final Object initialState() {
        return new DebtDetailsState();
    }

    public final void loadDebt() {
        ApplyStatusJob job = new ApplyStatusJob(this, null);
        CoroutineBuilders.launch(scope, null, 0, job, 3);
    }

    /**
     * Unmatched events do nothing. refresh and submit share one handler, as do reset with clear
     * and remind with acknowledge.
     */
    public final void onEvent(CalbeBexEvent event) {
        if (Intrinsics.areEqual(event, CalbeBexAction.refresh)) {
            toggleEditable();
        } else if (event instanceof OnCloseDebtConfirmed) {
            // amount is always checked. The second argument for closeDebtRate is true only when
            // the amount is not in USD and the debt is in a foreign currency.
            boolean isValid = validateFields(
                    new ValidatedField(stateFlow.getValue().amount, ListFactory.singletonList(PresetRule.INSTANCE), ModuleDefinitions.PromoReducer, 2),
                    new ValidatedField(stateFlow.getValue().closeDebtRate, !stateFlow.getValue().isAmountInUsd && stateFlow.getValue().debtDetails.isForeignCurrency, ListFactory.listOf(new ValidationRule[]{PresetRule.INSTANCE, new MinValueRule()}), ModuleDefinitions.BannerReducer)
            );
            // No repayment job starts while any field fails.
            if (!isValid) return;
            CoroutineBuilders.launch(scope, null, 0, new CreateRepaymentJob(this, null), 3);
        } else if (Intrinsics.areEqual(event, CalbeBexAction.submit)) {
            toggleEditable();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.reset) || Intrinsics.areEqual(event, CalbeBexAction.clear)) {
            toggleDeletable();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.confirmRate)) {
            Double rateValue = p00.k_2.G(stateFlow.getValue().rate);
            // A null result ends the event before validation, with no state change.
            if (rateValue == null) return;
            double value = rateValue;
            boolean isValid = validateFields(
                    new ValidatedField(stateFlow.getValue().rate, ListFactory.listOf(new ValidationRule[]{PresetRule.INSTANCE, new MinValueRule()}), ModuleDefinitions.SearchReducer, 2)
            );
            if (!isValid) return;
            // SyncAmountJob gets the parsed double, not the raw rate text.
            CoroutineBuilders.launch(scope, null, 0, new SyncAmountJob(this, value, null), 3);
        } else if (Intrinsics.areEqual(event, CalbeBexAction.openPhoto)) {
            submit(new NavigateToOrderListScreen(stateFlow.getValue().debtDetails.name));
        } else if (event instanceof OnPhotoSelected) {
            OnPhotoSelected onEvent = (OnPhotoSelected) event;
            DebtDetailsState current;
            // Only the photo argument is supplied, so other fields come from current.
            do {
                current = state.getValue();
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, onEvent.photoUri, 1048575)));
        } else if (Intrinsics.areEqual(event, CalbeBexAction.delete)) {
            CoroutineBuilders.launch(scope, null, 0, new ClearNoteJob(this, null), 3);
        } else if (Intrinsics.areEqual(event, CalbeBexAction.remind) || Intrinsics.areEqual(event, CalbeBexAction.acknowledge)) {
            toggleLocked();
        } else if (event instanceof OnBackPressed) {
            kotlinx.datetime.Instant timestamp;
            kotlinx.datetime.Instant addedToDateTime;
            // Validation runs before parseInt. On failure the event ends with no alarm and no
            // state change.
            boolean isValid = validateFields(
                    new ValidatedField(stateFlow.getValue().remindDate, ListFactory.listOf(new ValidationRule[]{PresetRule.INSTANCE, new MinValueRule(), new IntegerValueRule()}), ModuleDefinitions.FiltersReducer, 2)
            );
            if (!isValid) return;
            timestamp = UiHelpers2.currentInstant();
            // parseInt throws on text that is not an integer, so the check above must stay first.
            int rateValue = Integer.parseInt(stateFlow.getValue().remindDate);
            DayUnit unit = DateUnit.DAY;
            ZoneValue zone = UiHelpers2.systemZone();
            try {
                ZonedDateTime zonedDateTime = a_2.h(timestamp, zone);
                Instant instant;
                // the unit is held as an unrelated type, hence the check through Object
                if ((Object) unit instanceof ClockUnit) {
                    instant = a_2.A(timestamp, rateValue, (ClockUnit) (Object) unit).value;
                    instant.atZone(zone.zoneId);
                } else {
                    // multiplyExact throws ArithmeticException instead of wrapping. For example,
                    // if unit.days is 1, the text "3" adds three days to now in the system zone.
                    instant = zonedDateTime.plusDays(Math.multiplyExact((long) rateValue, (long) unit.days)).toInstant();
                }
                addedToDateTime = new kotlinx.datetime.Instant(instant);
            } catch (Exception e) {
                // Date and overflow failures become UnsupportedOrdinalException naming the
                // instant, amount and unit. Other exceptions propagate unchanged.
                if (e instanceof DateTimeException || e instanceof ArithmeticException) {
                    throw new UnsupportedOrdinalException("Instant " + timestamp + " cannot be represented as local date when adding " + rateValue + " " + unit + " to it", e);
                }
                throw e;
            }
            String str = stateFlow.getValue().debtDetails.name;
            String str2 = stateFlow.getValue().debtDetails.description;
            // A null description becomes empty, so the name "Rent" gives the label "Rent " with a
            // trailing space.
            String label = StringFormatter.concat(str, " ", str2 == null ? "" : str2);
            AlarmItem item = new AlarmItem(addedToDateTime, label, customerId);
            // An existing reminder is cancelled first, so CancelAlarm is always submitted before
            // ScheduleAlarm.
            if (stateFlow.getValue().debtDetails.reminderDate != null) {
                submit(new CancelAlarm(customerId));
            }
            submit(new ScheduleAlarm(item));
            toggleLocked();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.toggleEnabled)) {
            DebtDetailsState current;
            boolean isAmountInUsd;
            // Mask 2097119 is 0x1FFFFF minus 32, clearing only bit 5, the argument position of
            // isAmountInUsd.
            do {
                current = state.getValue();
                isAmountInUsd = !current.isAmountInUsd;
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, isAmountInUsd, null, null, false, false, false, false, null, null, null, null, null, null, null, null, 2097119)));
        } else if (event instanceof OnPhotoClicked) {
            submit(new NavigateToFullSizeImageScreen(((OnPhotoClicked) event).photoUri));
        } else if (event instanceof OnRateValueChanged) {
            OnRateValueChanged onEvent = (OnRateValueChanged) event;
            DebtDetailsState current;
            do {
                current = state.getValue();
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, onEvent.value, null, null, null, null, 2031615)));
        } else if (event instanceof OnAmountChanged) {
            OnAmountChanged onEvent = (OnAmountChanged) event;
            DebtDetailsState current;
            // Mask 2093055 clears only bit 12, the position where the amount text is passed.
            do {
                current = state.getValue();
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, onEvent.value, null, null, null, null, null, null, null, 2093055)));
        } else if (event instanceof OnCloseDebtRateChanged) {
            OnCloseDebtRateChanged onEvent = (OnCloseDebtRateChanged) event;
            DebtDetailsState current;
            // Mask 2097087 clears only bit 6, the position where the close-debt rate text is
            // passed.
            do {
                current = state.getValue();
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, onEvent.value, null, false, false, false, false, null, null, null, null, null, null, null, null, 2097087)));
        } else if (event instanceof OnRemindDateChanged) {
            OnRemindDateChanged onEvent = (OnRemindDateChanged) event;
            DebtDetailsState current;
            do {
                current = state.getValue();
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, onEvent.value, null, null, 1835007)));
        } else if (event instanceof OnRepaymentClicked) {
            OnRepaymentClicked onEvent = (OnRepaymentClicked) event;
            DebtDetailsState current;
            // Math.abs drops the sign, so -150 and 150 prefill the same amount text. paymentId is
            // copied alongside it.
            do {
                current = state.getValue();
            } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, FlowUtilsKt.formatNumber(Math.abs(onEvent.debt.amount)), null, onEvent.debt.paymentId, null, null, null, null, null, 2060287)));
            // The repayment dialog flips only after the prefill loop has succeeded.
            syncInProgress();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.dismiss)) {
            syncInProgress();
        } else if (Intrinsics.areEqual(event, CalbeBexAction.finish)) {
            CoroutineBuilders.launch(scope, null, 0, new ClearIdJob(this, null), 3);
        } else if (Intrinsics.areEqual(event, CalbeBexAction.remove)) {
            CoroutineBuilders.launch(scope, null, 0, new RateUpdateJob(this, null), 3);
        } else if (event instanceof OnScheduleAlarmSucceeded) {
            CoroutineBuilders.launch(scope, null, 0, new SyncScheduleJob(this, event, null), 3);
        }
    }

    /**
     * Flips showCloseDebtDialog. Mask 2096895 clears only bit 8, its argument position.
     */
    public final void toggleEditable() {
        DebtDetailsState current;
        boolean showCloseDebtDialog;
        do {
            current = state.getValue();
            showCloseDebtDialog = !current.showCloseDebtDialog;
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, showCloseDebtDialog, false, false, false, null, null, null, null, null, null, null, null, 2096895)));
        // This reads back after the flip. When the dialog is now hidden, empty strings go in the
        // closeDebtRate and amount positions.
        if (stateFlow.getValue().showCloseDebtDialog) return;
        do {
            current = state.getValue();
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, "", null, false, false, false, false, "", null, null, null, null, null, null, null, 1044415)));
    }

    /**
     * Flips showRecalculateRateDialog. Mask 2096127 clears only bit 10, its argument position.
     */
    public final void toggleDeletable() {
        DebtDetailsState current;
        boolean showRecalculateRateDialog;
        do {
            current = state.getValue();
            showRecalculateRateDialog = !current.showRecalculateRateDialog;
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, showRecalculateRateDialog, false, null, null, null, null, null, null, null, null, 2096127)));
        // When the dialog is now hidden, an empty string goes in the argument position
        // OnRateValueChanged uses.
        if (stateFlow.getValue().showRecalculateRateDialog) return;
        do {
            current = state.getValue();
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, "", null, null, null, null, 2031615)));
    }

    /**
     * Flips showRepaymentDialog. Mask 2096639 clears only bit 9, its argument position.
     */
    public final void syncInProgress() {
        DebtDetailsState current;
        do {
            current = state.getValue();
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, !stateFlow.getValue().showRepaymentDialog, false, false, null, null, null, null, null, null, null, null, 2096639)));
    }

    /**
     * Flips showSetReminderDialog. Mask 2095103 clears only bit 11, its argument position.
     */
    public final void toggleLocked() {
        DebtDetailsState current;
        boolean showSetReminderDialog;
        do {
            current = state.getValue();
            showSetReminderDialog = !current.showSetReminderDialog;
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, showSetReminderDialog, null, null, null, null, null, null, null, null, 2095103)));
        // When the dialog is now hidden, an empty string goes in the argument position
        // OnRemindDateChanged uses.
        if (stateFlow.getValue().showSetReminderDialog) return;
        do {
            current = state.getValue();
        } while (!state.i(current, DebtDetailsState.copy$default(current, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, "", null, null, 1835007)));
    }

}
