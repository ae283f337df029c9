/*
 * Dashboard event carrying one boolean expanded flag, compared by value.
 */
package app.dashboard;

public final class OnTipsDropDownExpandChangedEvent implements DashboardEvent {

    public final boolean expanded;

    public OnTipsDropDownExpandChangedEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTipsDropDownExpandChangedEvent)) {
            return false;
        }

        // Compares the primitive flag directly, so there is no null case.
        return this.expanded == ((OnTipsDropDownExpandChangedEvent) obj).expanded;
    }

    public int hashCode() {
        int hashCode;
        // The hash is 1 for true and 0 for false, so the two possible events get distinct hashes.
        hashCode = this.expanded ? 1 : 0;
        return hashCode;
    }

    public String toString() {
        return "OnTipsDropDownExpandChanged(expanded=" + this.expanded + ')';
    }
}
