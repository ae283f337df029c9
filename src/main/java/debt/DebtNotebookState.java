/*
 * Immutable snapshot of the debt notebook screen: the notebook, the chosen sort order, the
 * currency, whether rights are loading and three nullable permission flags. Changes go through
 * copy, which builds a new state from a bit mask that picks old or new fields. Because equals and
 * hashCode cover every field, two snapshots with the same content count as equal.
 */
package debt;

import app.currency2.Currency;
import app.payment2.DebtNotebook;
import kotlin.jvm.internal.Intrinsics;

public final class DebtNotebookState {
    /**
     * These boxed Booleans may be null, and equals and hashCode treat null as a value of its own,
     * distinct from true and false.
     */
    public final Boolean canCreateDebts;
    public final Boolean canSeeDebtNotebook;
    public final Boolean canSeeFinanceSection;
    public final Currency currency;
    public final DebtNotebook debtNotebook;
    /**
     * Sort order as a 1-based index into DebtSortingType.values(). toString subtracts 1, so the
     * value 2 prints the second constant.
     */
    public final int debtSortingType;
    public final boolean isRightsLoading;

    public DebtNotebookState(DebtNotebook debtNotebook, int debtSortingType, Currency currency, boolean isRightsLoading, Boolean canSeeFinanceSection, Boolean canSeeDebtNotebook, Boolean canCreateDebts) {
        Intrinsics.checkNotNullParameter(debtNotebook, "debtNotebook");
        // 0 stands for a missing sort type and is rejected with a null-parameter message. toString
        // expects the value to be at most the number of DebtSortingType constants.
        if (debtSortingType == 0) throw new NullPointerException("Parameter specified as non-null is null: debtSortingType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.debtNotebook = debtNotebook;
        this.debtSortingType = debtSortingType;
        this.currency = currency;
        this.isRightsLoading = isRightsLoading;
        this.canSeeFinanceSection = canSeeFinanceSection;
        this.canSeeDebtNotebook = canSeeDebtNotebook;
        this.canCreateDebts = canCreateDebts;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one
    public static DebtNotebookState copy(DebtNotebookState state, DebtNotebook debtNotebook, int debtSortingType, Currency currency, boolean isRightsLoading, Boolean canSeeFinanceSection, Boolean canSeeDebtNotebook, Boolean canCreateDebts, int mask) {
        // For example, mask 0x7E sets every bit except 1, so only debtNotebook comes from the
        // arguments and the other six fields come from state. Mask 0 uses all the arguments. The
        // result still goes through the constructor, so a sort type of 0 with bit 2 clear throws.
        if ((mask & 1) != 0) {
            debtNotebook = state.debtNotebook;
        }
        if ((mask & 2) != 0) {
            debtSortingType = state.debtSortingType;
        }
        if ((mask & 4) != 0) {
            currency = state.currency;
        }
        if ((mask & 8) != 0) {
            isRightsLoading = state.isRightsLoading;
        }
        if ((mask & 0x10) != 0) {
            canSeeFinanceSection = state.canSeeFinanceSection;
        }
        if ((mask & 0x20) != 0) {
            canSeeDebtNotebook = state.canSeeDebtNotebook;
        }
        if ((mask & 0x40) != 0) {
            canCreateDebts = state.canCreateDebts;
        }
        return new DebtNotebookState(debtNotebook, debtSortingType, currency, isRightsLoading, canSeeFinanceSection, canSeeDebtNotebook, canCreateDebts);
    }

    /**
     * Compares all seven fields. The Boolean flags go through Intrinsics.areEqual, so two nulls
     * match.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DebtNotebookState)) {
            return false;
        }
        DebtNotebookState debtNotebookState = (DebtNotebookState) object;
        if (!Intrinsics.areEqual(this.debtNotebook, debtNotebookState.debtNotebook)) {
            return false;
        }
        if (this.debtSortingType != debtNotebookState.debtSortingType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, debtNotebookState.currency)) {
            return false;
        }
        if (this.isRightsLoading != debtNotebookState.isRightsLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSeeFinanceSection, debtNotebookState.canSeeFinanceSection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSeeDebtNotebook, debtNotebookState.canSeeDebtNotebook)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canCreateDebts, debtNotebookState.canCreateDebts)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with the factor 31, counting isRightsLoading as 1 or 0
     * and a null flag as 0. States that are equal therefore always hash alike.
     */
    public int hashCode() {
        int hashCode = this.debtNotebook.hashCode();
        int hashCode2 = ((((hashCode * 31) + Integer.hashCode(this.debtSortingType)) * 31) + this.currency.hashCode()) * 31;
        boolean rightsLoading = this.isRightsLoading;
        int canCreateDebtsHash = 0;
        int hashCode3Base = (hashCode2 + (rightsLoading ? 1 : 0)) * 31;
        Boolean bool = this.canSeeFinanceSection;
        int hashCode3 = (hashCode3Base + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.canSeeDebtNotebook;
        int hashCode4 = (hashCode3 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.canCreateDebts;
        if (bool3 != null) {
            canCreateDebtsHash = bool3.hashCode();
        }
        return hashCode4 + canCreateDebtsHash;
    }

    /**
     * Prints the sort type as its enum constant rather than the raw number.
     */
    public String toString() {
        return "DebtNotebookState(debtNotebook=" + this.debtNotebook + ", debtSortingType=" + DebtSortingType.values()[this.debtSortingType - 1] + ", currency=" + this.currency + ", isRightsLoading=" + this.isRightsLoading + ", canSeeFinanceSection=" + this.canSeeFinanceSection + ", canSeeDebtNotebook=" + this.canSeeDebtNotebook + ", canCreateDebts=" + this.canCreateDebts + ')';
    }
}
