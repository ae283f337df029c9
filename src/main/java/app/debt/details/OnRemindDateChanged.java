/*
 * Carries the reminder day count as text. On OnBackPressed the view model validates it, parses it
 * with Integer.parseInt and adds that many days to the current time for the alarm.
 */
package app.debt.details;


import kotlin.jvm.internal.Intrinsics;

public final class OnRemindDateChanged implements CalbeBexEvent {
    public final String value;

    public OnRemindDateChanged(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnRemindDateChanged)) return false;
        OnRemindDateChanged onRemindDateChanged = (OnRemindDateChanged) obj;
        if (!Intrinsics.areEqual(value, onRemindDateChanged.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnRemindDateChanged(value=").append(value).append(")").toString();
    }
}
