/*
 * Holds an immutable snapshot of a form with date, customer search text and suggestions, chosen
 * customer, sum, currency, payment option, photo URI, loading flag and two field errors. The
 * constructor is the only place values are set. copy builds a new state by taking each field
 * either from an existing state or from an argument, according to a bit mask, and then repeats the
 * non-null checks. equals, hashCode and toString cover all twelve fields, so states with equal
 * values compare equal.
 */
package app.debt2;

import kotlinx.datetime.LocalDate;

import app.flow6.InputError;

import app.flow6.StringRes;

import app.currency2.Currency;

import customers.Customer;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

import kotlin.jvm.internal.Intrinsics;

public final class CalbeBexState {
    public final boolean isLoading;
    public final LocalDate selectedDate;
    public final ImmutableList customersTips;
    public final boolean showCustomersTips;
    /**
     * Nullable. Null means no customer is chosen, which validateFullName treats as an error when
     * fullName is not empty.
     */
    public final Customer customer;
    public final String fullName;
    /**
     * Nullable, where null means no error. copy accepts a StringRes here, so a StringRes must be
     * an InputError.
     */
    public final InputError fullNameError;
    public final String sum;
    public final InputError sumError;
    public final Currency currency;
    /**
     * Must be nonzero, because both the constructor and copy reject 0 with a NullPointerException.
     * The view model's initial state uses 1.
     */
    public final int paymentOption;
    /**
     * Nullable; null means no photo is attached.
     */
    public final String photoUri;

    public CalbeBexState(boolean isLoading, LocalDate selectedDate, ImmutableList customersTips, 
                         boolean showCustomersTips, Customer customer, String fullName, 
                         InputError fullNameError, String sum, InputError sumError, 
                         Currency currency, int paymentOption, String photoUri) {
        // customer, fullNameError, sumError and photoUri are the only reference fields that skip
        // these checks and may be null.
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        Intrinsics.checkNotNullParameter(customersTips, "customersTips");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(sum, "sum");
        Intrinsics.checkNotNullParameter(currency, "currency");
        // An int can't be null, so 0 is treated as the missing value here and raises a
        // NullPointerException, just as a null argument would.
        if (paymentOption == 0) throw new NullPointerException("Parameter specified as non-null is null: paymentOption");
        this.isLoading = isLoading;
        this.selectedDate = selectedDate;
        this.customersTips = customersTips;
        this.showCustomersTips = showCustomersTips;
        this.customer = customer;
        this.fullName = fullName;
        this.fullNameError = fullNameError;
        this.sum = sum;
        this.sumError = sumError;
        this.currency = currency;
        this.paymentOption = paymentOption;
        this.photoUri = photoUri;
    }

    /**
     * Bit values follow field order: 1 for isLoading, 2 for selectedDate, and so on up to 2048 for
     * photoUri. A set bit keeps the field from state, and a clear bit takes the argument. For
     * example, mask 4031 is 4095 minus 64, so only fullNameError comes from the argument.
     */
    public static CalbeBexState copy(
            CalbeBexState state,
            boolean isLoading,
            LocalDate selectedDate,
            PersistentList customersTips,
            boolean showCustomersTips,
            Customer customer,
            String fullName,
            StringRes fullNameError,
            String sum,
            InputError sumError,
            Currency currency,
            int paymentOption,
            String photoUri,
            int mask) {

        // With mask 0 every field comes from the arguments and state is never read.
        boolean finalIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        LocalDate finalSelectedDate = (mask & 2) != 0 ? state.selectedDate : selectedDate;
        ImmutableList finalCustomersTips = (mask & 4) != 0 ? state.customersTips : customersTips;
        boolean finalShowCustomersTips = (mask & 8) != 0 ? state.showCustomersTips : showCustomersTips;
        Customer finalCustomer = (mask & 16) != 0 ? state.customer : customer;
        String finalFullName = (mask & 32) != 0 ? state.fullName : fullName;
        InputError finalFullNameError = (mask & 64) != 0 ? state.fullNameError : fullNameError;
        String finalSum = (mask & 128) != 0 ? state.sum : sum;
        InputError finalSumError = (mask & 256) != 0 ? state.sumError : sumError;
        Currency finalCurrency = (mask & 512) != 0 ? state.currency : currency;
        int finalPaymentOption = (mask & 1024) != 0 ? state.paymentOption : paymentOption;
        String finalPhotoUri = (mask & 2048) != 0 ? state.photoUri : photoUri;

        // Fails with a NullPointerException when state is null, even with mask 0, where no field
        // of state was read.
        state.getClass();
        // Repeated after merging because a clear mask bit can let a null argument through, and the
        // constructor would then reject it.
        Intrinsics.checkNotNullParameter(finalSelectedDate, "selectedDate");
        Intrinsics.checkNotNullParameter(finalCustomersTips, "customersTips");
        Intrinsics.checkNotNullParameter(finalFullName, "fullName");
        Intrinsics.checkNotNullParameter(finalSum, "sum");
        Intrinsics.checkNotNullParameter(finalCurrency, "currency");
        if (finalPaymentOption == 0) throw new NullPointerException("Parameter specified as non-null is null: paymentOption");

        return new CalbeBexState(finalIsLoading, finalSelectedDate, finalCustomersTips, finalShowCustomersTips, finalCustomer, finalFullName, finalFullNameError, finalSum, finalSumError, finalCurrency, finalPaymentOption, finalPhotoUri);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalbeBexState)) {
            return false;
        }
        CalbeBexState calbeBexState = (CalbeBexState) obj;
        // Booleans and the int are compared with ==. Every other field goes through
        // Intrinsics.areEqual, which treats two nulls as equal.
        return this.isLoading == calbeBexState.isLoading &&
               Intrinsics.areEqual(this.selectedDate, calbeBexState.selectedDate) &&
               Intrinsics.areEqual(this.customersTips, calbeBexState.customersTips) &&
               this.showCustomersTips == calbeBexState.showCustomersTips &&
               Intrinsics.areEqual(this.customer, calbeBexState.customer) &&
               Intrinsics.areEqual(this.fullName, calbeBexState.fullName) &&
               Intrinsics.areEqual(this.fullNameError, calbeBexState.fullNameError) &&
               Intrinsics.areEqual(this.sum, calbeBexState.sum) &&
               Intrinsics.areEqual(this.sumError, calbeBexState.sumError) &&
               Intrinsics.areEqual(this.currency, calbeBexState.currency) &&
               this.paymentOption == calbeBexState.paymentOption &&
               Intrinsics.areEqual(this.photoUri, calbeBexState.photoUri);
    }

    public int hashCode() {
        // A true isLoading gives 1, and 1 × 31 = 31 before the hash of selectedDate is added.
        int result = this.isLoading ? 1 : 0;
        result = result * 31;
        result = (this.selectedDate.hashCode() + result) * 31;
        result = (this.customersTips.hashCode() + result) * 31;
        result = (result + (this.showCustomersTips ? 1 : 0)) * 31;
        // Nullable fields add 0 when null, so a null customer and a customer whose hash is 0 give
        // the same contribution.
        result = (result + (this.customer == null ? 0 : this.customer.hashCode())) * 31;
        result = (this.fullName.hashCode() + result) * 31;
        result = (result + (this.fullNameError == null ? 0 : this.fullNameError.hashCode())) * 31;
        result = (this.sum.hashCode() + result) * 31;
        result = (result + (this.sumError == null ? 0 : this.sumError.hashCode())) * 31;
        result = (this.currency.hashCode() + result) * 31;
        result = (Integer.hashCode(this.paymentOption) + result) * 31;
        // photoUri is added last, with no final multiplication by 31.
        return result + (this.photoUri != null ? this.photoUri.hashCode() : 0);
    }

    public String toString() {
        // Prints every field, and the null ones show as "null".
        return new StringBuilder("CalbeBexState(isLoading=").append(this.isLoading).append(", selectedDate=").append(this.selectedDate)
                .append(", customersTips=").append(this.customersTips).append(", showCustomersTips=").append(this.showCustomersTips).append(", customer=")
                .append(this.customer).append(", fullName=").append(this.fullName).append(", fullNameError=").append(this.fullNameError).append(", sum=")
                .append(this.sum).append(", sumError=").append(this.sumError).append(", currency=").append(this.currency).append(", paymentOption=")
                .append(this.paymentOption).append(", photoUri=").append(this.photoUri).append(")").toString();
    }
}
