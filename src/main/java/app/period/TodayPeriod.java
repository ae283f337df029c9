/*
 * Period id 1 whose start and end are both today's date in the system zone, read at construction.
 */
package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class TodayPeriod extends DatePeriod {
    public TodayPeriod() {
        super(1, new StringRes(StringResources.orderListSortToday), kotlinx.datetime.TimeZoneKt.toLocalDateTime(kotlinx.datetime.Clock.System.INSTANCE.now(), kotlinx.datetime.TimeZone.Companion.currentSystemDefault()).getDate());
    }
}
