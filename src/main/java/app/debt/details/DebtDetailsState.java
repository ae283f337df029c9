/*
 * Holds an immutable snapshot of debt-details data: the DebtDetails record, a currency, four
 * capability and mode flags, four dialog visibility flags, four string fields each paired with a
 * nullable InputError, two optional ids and an optional photo URI. A fresh state comes from the
 * no-argument constructor. Each change is made by calling copy with a bit mask that picks which
 * fields keep their old values, and copy builds a new instance through the full constructor and
 * its null checks. equals and hashCode both cover every field, so states built from the same
 * values compare equal and hash alike.
 */
package app.debt.details;

import app.currency2.Currency;
import app.currency2.CurrencyDefaults;
import app.flow6.InputError;
import app.payment2.DebtDetails;
import app.rates.RateProvider;
import kotlinx.coroutines.flow.FlowKt;
import java.util.UUID;

/**
 * All 21 fields are public final and are set once in the constructor, and no method mutates them,
 * so any update means a new instance. A new field has to be added to the constructor, to copy with
 * the next bit (0x200000), and to equals, hashCode and toString.
 */
public final class DebtDetailsState {

  /**
   * Never null: the constructor rejects null, and hashCode calls debtDetails.hashCode() directly.
   */
  public final DebtDetails debtDetails;

  /**
   * Never null, for the same reason as debtDetails.
   */
  public final Currency currency;

  public final boolean canRecalculateToUSD;
  public final boolean canCloseDebts;
  public final boolean isAdministrator;
  public final boolean isAmountInUsd;

  /**
   * Non-null text whose validation result sits in closeDebtRateError, where null means no error;
   * amount, rate and remindDate follow the same pairing.
   */
  public final String closeDebtRate;

  public final InputError closeDebtRateError;

  /**
   * Four separate flags, each switched on its own through copy.
   */
  public final boolean showCloseDebtDialog;
  public final boolean showRepaymentDialog;
  public final boolean showRecalculateRateDialog;
  public final boolean showSetReminderDialog;

  public final String amount;

  public final InputError amountError;

  /**
   * Nullable. copy has no parameter for it, so it keeps its value only when bit 0x4000 is set and
   * otherwise becomes null.
   */
  public final UUID orderId;

  /**
   * Nullable; copy keeps it under bit 0x8000, otherwise it takes the paymentId argument.
   */
  public final UUID paymentId;

  public final String rate;

  public final InputError rateError;

  public final String remindDate;

  public final InputError remindDateError;

  /**
   * Nullable. Before it is passed to NavigateToFullSizeImageScreen it must be non-null, because
   * that constructor rejects null.
   */
  public final String photoUri;

  public DebtDetailsState(
          DebtDetails debtDetails,
          Currency currency,
          boolean canRecalculateToUSD,
          boolean canCloseDebts,
          boolean isAdministrator,
          boolean isAmountInUsd,
          String closeDebtRate,
          InputError closeDebtRateError,
          boolean showCloseDebtDialog,
          boolean showRepaymentDialog,
          boolean showRecalculateRateDialog,
          boolean showSetReminderDialog,
          String amount,
          InputError amountError,
          UUID orderId,
          UUID paymentId,
          String rate,
          InputError rateError,
          String remindDate,
          InputError remindDateError,
          String photoUri
  ) {
    // Only these six references are checked. The InputError fields, both ids and photoUri may be
    // null, which is why equals and hashCode handle them null-safely.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debtDetails, "debtDetails");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeDebtRate, "closeDebtRate");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(amount, "amount");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rate, "rate");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remindDate, "remindDate");
    this.debtDetails = debtDetails;
    this.currency = currency;
    this.canRecalculateToUSD = canRecalculateToUSD;
    this.canCloseDebts = canCloseDebts;
    this.isAdministrator = isAdministrator;
    this.isAmountInUsd = isAmountInUsd;
    this.closeDebtRate = closeDebtRate;
    this.closeDebtRateError = closeDebtRateError;
    this.showCloseDebtDialog = showCloseDebtDialog;
    this.showRepaymentDialog = showRepaymentDialog;
    this.showRecalculateRateDialog = showRecalculateRateDialog;
    this.showSetReminderDialog = showSetReminderDialog;
    this.amount = amount;
    this.amountError = amountError;
    this.orderId = orderId;
    this.paymentId = paymentId;
    this.rate = rate;
    this.rateError = rateError;
    this.remindDate = remindDate;
    this.remindDateError = remindDateError;
    this.photoUri = photoUri;
  }

  /**
   * Default state: every dialog is hidden, there are no input errors, ids or photo, and text
   * fields are empty strings rather than null so hashCode works. canRecalculateToUSD and
   * canCloseDebts start true, isAdministrator and isAmountInUsd start false, and the rate provider
   * starts as an empty flow.
   */
  public DebtDetailsState() {
    // Delegates to the full constructor, so the default values go through the same null checks as
    // any other state.
    this(new DebtDetails(
                    "",
                    "",
                    null,
                    false,
                    0.0,
                    0.0,
                    null,
                    0.0,
                    0.0,
                    new RateProvider(FlowKt.emptyFlow())
                    ),
            CurrencyDefaults.EMPTY,
            true,
            true,
            false,
            false,
            "",
            null,
            false,
            false,
            false,
            false,
            "",
            null,
            null,
            null,
            "",
            null,
            "",
            null,
            null
    );
  }

  // Each bit set in what keeps the value from state instead of the argument;
  // orderId has no argument and becomes null unless its bit is set.
  public static DebtDetailsState copy(
          DebtDetailsState state,
          DebtDetails debtDetails,
          Currency currency,
          boolean canRecalculateToUSD,
          boolean canCloseDebts,
          boolean isAdministrator,
          boolean isAmountInUsd,
          String closeDebtRate,
          InputError closeDebtRateError,
          boolean showCloseDebtDialog,
          boolean showRepaymentDialog,
          boolean showRecalculateRateDialog,
          boolean showSetReminderDialog,
          String amount,
          InputError amountError,
          UUID paymentId,
          String rate,
          InputError rateError,
          String remindDate,
          InputError remindDateError,
          String photoUri,
          int what
  ) {
    // Each field has its own bit, from 0x01 for debtDetails up to 0x100000 for photoUri, in
    // constructor order. Example: to change only amount, pass what = 0x1FFFFF with 0x1000 cleared,
    // that is 0x1FEFFF; every other field is then read from state and only the amount argument is
    // used. With what = 0, state is never read. Any argument chosen for debtDetails, currency,
    // closeDebtRate, amount, rate or remindDate must be non-null, or the constructor's check
    // fails.
    return new DebtDetailsState(
            (what & 0x01) != 0 ? state.debtDetails : debtDetails,
            (what & 0x02) != 0 ? state.currency : currency,
            (what & 0x04) != 0 ? state.canRecalculateToUSD : canRecalculateToUSD,
            (what & 0x08) != 0 ? state.canCloseDebts : canCloseDebts,
            (what & 0x10) != 0 ? state.isAdministrator : isAdministrator,
            (what & 0x20) != 0 ? state.isAmountInUsd : isAmountInUsd,
            (what & 0x40) != 0 ? state.closeDebtRate : closeDebtRate,
            (what & 0x80) != 0 ? state.closeDebtRateError : closeDebtRateError,
            (what & 0x100) != 0 ? state.showCloseDebtDialog : showCloseDebtDialog,
            (what & 0x200) != 0 ? state.showRepaymentDialog : showRepaymentDialog,
            (what & 0x400) != 0 ? state.showRecalculateRateDialog : showRecalculateRateDialog,
            (what & 0x800) != 0 ? state.showSetReminderDialog : showSetReminderDialog,
            (what & 0x1000) != 0 ? state.amount : amount,
            (what & 0x2000) != 0 ? state.amountError : amountError,
            (what & 0x4000) != 0 ? state.orderId : null,
            (what & 0x8000) != 0 ? state.paymentId : paymentId,
            (what & 0x10000) != 0 ? state.rate : rate,
            (what & 0x20000) != 0 ? state.rateError : rateError,
            (what & 0x40000) != 0 ? state.remindDate : remindDate,
            (what & 0x80000) != 0 ? state.remindDateError : remindDateError,
            (what & 0x100000) != 0 ? state.photoUri : photoUri
    );
  }

  /**
   * Compares all 21 fields in declaration order and returns false at the first difference.
   * Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
   * calls equals, so DebtDetails, Currency and InputError decide equality through their own
   * equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    // The instanceof pattern rejects null and any other type, and binds that for the field checks
    // below.
    if (!(object instanceof DebtDetailsState that)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(debtDetails, that.debtDetails)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currency, that.currency)) {
      return false;
    }

    if (canRecalculateToUSD != that.canRecalculateToUSD) {
      return false;
    }

    if (canCloseDebts != that.canCloseDebts) {
      return false;
    }

    if (isAdministrator != that.isAdministrator) {
      return false;
    }

    if (isAmountInUsd != that.isAmountInUsd) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(closeDebtRate, that.closeDebtRate)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(closeDebtRateError, that.closeDebtRateError)) {
      return false;
    }

    if (showCloseDebtDialog != that.showCloseDebtDialog) {
      return false;
    }

    if (showRepaymentDialog != that.showRepaymentDialog) {
      return false;
    }

    if (showRecalculateRateDialog != that.showRecalculateRateDialog) {
      return false;
    }

    if (showSetReminderDialog != that.showSetReminderDialog) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(amount, that.amount)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(amountError, that.amountError)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(orderId, that.orderId)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentId, that.paymentId)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(rate, that.rate)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(rateError, that.rateError)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(remindDate, that.remindDate)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(remindDateError, that.remindDateError)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(photoUri, that.photoUri)) {
      return false;
    }

    return true;
  }

  /**
   * Folds the fields in the same order as equals using the 31-multiplier scheme, so equal states
   * get equal hashes; int overflow simply wraps around.
   */
  @Override
  public int hashCode() {
    // Starts from debtDetails, which the constructor guarantees is non-null. currency,
    // closeDebtRate, amount, rate and remindDate are also hashed below without a null guard for
    // the same reason.
    int result = debtDetails.hashCode();

    result = 31 * result + currency.hashCode();
    // Booleans add 1 or 0. For example, with a running result r, a true canRecalculateToUSD gives
    // 31*r + 1 and a false one gives 31*r.
    result = 31 * result + (canRecalculateToUSD ? 1 : 0);
    result = 31 * result + (canCloseDebts ? 1 : 0);
    result = 31 * result + (isAdministrator ? 1 : 0);
    result = 31 * result + (isAmountInUsd ? 1 : 0);
    result = 31 * result + closeDebtRate.hashCode();
    // A nullable field adds 0 when null, which keeps hashing consistent with equals treating two
    // nulls as equal.
    result = 31 * result + (closeDebtRateError == null ? 0 : closeDebtRateError.hashCode());
    result = 31 * result + (showCloseDebtDialog ? 1 : 0);
    result = 31 * result + (showRepaymentDialog ? 1 : 0);
    result = 31 * result + (showRecalculateRateDialog ? 1 : 0);
    result = 31 * result + (showSetReminderDialog ? 1 : 0);
    result = 31 * result + amount.hashCode();
    result = 31 * result + (amountError == null ? 0 : amountError.hashCode());
    result = 31 * result + (orderId == null ? 0 : orderId.hashCode());
    result = 31 * result + (paymentId == null ? 0 : paymentId.hashCode());
    result = 31 * result + rate.hashCode();
    result = 31 * result + (rateError == null ? 0 : rateError.hashCode());
    result = 31 * result + remindDate.hashCode();
    result = 31 * result + (remindDateError == null ? 0 : remindDateError.hashCode());
    result = 31 * result + (photoUri == null ? 0 : photoUri.hashCode());

    return result;
  }

  /**
   * Lists every field in declaration order as name=value inside DebtDetailsState(...); null fields
   * print as null, and nested objects use their own toString.
   */
  @Override
  public String toString() {
    return "DebtDetailsState("
            + "debtDetails=" + debtDetails
            + ", currency=" + currency
            + ", canRecalculateToUSD=" + canRecalculateToUSD
            + ", canCloseDebts=" + canCloseDebts
            + ", isAdministrator=" + isAdministrator
            + ", isAmountInUsd=" + isAmountInUsd
            + ", closeDebtRate=" + closeDebtRate
            + ", closeDebtRateError=" + closeDebtRateError
            + ", showCloseDebtDialog=" + showCloseDebtDialog
            + ", showRepaymentDialog=" + showRepaymentDialog
            + ", showRecalculateRateDialog=" + showRecalculateRateDialog
            + ", showSetReminderDialog=" + showSetReminderDialog
            + ", amount=" + amount
            + ", amountError=" + amountError
            + ", orderId=" + orderId
            + ", paymentId=" + paymentId
            + ", rate=" + rate
            + ", rateError=" + rateError
            + ", remindDate=" + remindDate
            + ", remindDateError=" + remindDateError
            + ", photoUri=" + photoUri
            + ")";
  }
}
