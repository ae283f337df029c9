/*
 * Event carrying the sort type the user picked, as the same 1-based int that DebtNotebookState
 * stores. It compares and hashes by that int.
 */
package debt;



public final class OnDebtSoringTypeClicked implements DebtEvent {
    public final int debtSortingType;

    public OnDebtSoringTypeClicked(int debtSortingType) {
        // 0 means no sort type and is refused. toString looks the value up at index value minus 1,
        // so 1 prints the first DebtSortingType constant.
        if (debtSortingType == 0) throw new NullPointerException("Parameter specified as non-null is null: debtSortingType");
        this.debtSortingType = debtSortingType;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnDebtSoringTypeClicked)) {
            return false;
        }
        OnDebtSoringTypeClicked onDebtSoringTypeClicked = (OnDebtSoringTypeClicked) object;
        if (this.debtSortingType != onDebtSoringTypeClicked.debtSortingType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.debtSortingType);
    }

    public String toString() {
        return "OnDebtSoringTypeClicked(debtSortingType=" + DebtSortingType.values()[this.debtSortingType - 1] + ')';
    }
}
