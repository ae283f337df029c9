/*
 * Carries the Instant an alarm was scheduled for; onEvent hands the whole event to
 * syncScheduleJob. Equality and hashCode depend only on remindDate, and hashCode requires it to be
 * non-null.
 */
package app.debt.details;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class OnScheduleAlarmSucceeded implements CalbeBexEvent {
    public final Instant remindDate;

    public OnScheduleAlarmSucceeded(Instant remindDate) {
        this.remindDate = remindDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnScheduleAlarmSucceeded)) return false;
        OnScheduleAlarmSucceeded onScheduleAlarmSucceeded = (OnScheduleAlarmSucceeded) obj;
        if (!Intrinsics.areEqual(remindDate, onScheduleAlarmSucceeded.remindDate)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return remindDate.hashCode();
    }

    @Override
    public final String toString() {
        return "OnScheduleAlarmSucceeded(remindDate=" + remindDate + ")";
    }
}
