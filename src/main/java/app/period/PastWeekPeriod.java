/*
 * Period id 2 from seven days before today to today, so with both ends included it spans eight
 * calendar days.
 */
package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class PastWeekPeriod extends DatePeriod {
    public PastWeekPeriod() {
        super(2, new StringRes(StringResources.orderListSortWeek), kotlinx.datetime.LocalDateJvmKt.minus(kotlinx.datetime.TimeZoneKt.toLocalDateTime(kotlinx.datetime.Clock.System.INSTANCE.now(), kotlinx.datetime.TimeZone.Companion.currentSystemDefault()).getDate(), 1, kotlinx.datetime.DateTimeUnit.Companion.getWEEK()));
    }
}
