/*
 * User-chosen period, id 7, whose start and end both come from the caller rather than the clock.
 * Equality and hashing use only the two dates, so instances with equal dates match as map keys.
 */
package app.period;

import app.flow6.StringRes;
import kotlinx.datetime.LocalDate;
import app.ui9.StringResources;

import kotlin.jvm.internal.Intrinsics;

public final class CustomPeriod extends DatePeriod {
    /**
     * Same values as the inherited startDate and endDate; these copies drive equals, hashCode and
     * toString.
     */
    public final LocalDate customStartDate;
    public final LocalDate customEndDate;

    public CustomPeriod(LocalDate dateValue, LocalDate dateValue2) {
        super(7, new StringRes(StringResources.orderListSortSelectPeriod), dateValue, dateValue2);
        this.customStartDate = dateValue;
        this.customEndDate = dateValue2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPeriod)) {
            return false;
        }
        CustomPeriod customPeriod = (CustomPeriod) obj;
        return Intrinsics.areEqual(this.customStartDate, customPeriod.customStartDate) && Intrinsics.areEqual(this.customEndDate, customPeriod.customEndDate);
    }

    @Override
    public final int hashCode() {
        // Computes 31 × start hash + end hash, so swapping the two dates usually changes the
        // result.
        return this.customEndDate.hashCode() + (this.customStartDate.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CustomPeriod(customStartDate=" + this.customStartDate + ", customEndDate=" + this.customEndDate + ")";
    }
}
