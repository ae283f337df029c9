/*
 * Period id 6 running from epoch day 0 to today; its label is empty.
 */
package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;

import java.time.LocalDate;

public final class AllTimePeriod extends DatePeriod {
    public AllTimePeriod() {
        super(6, new StringRes(StringResources.orderListSortAllPeriod), new kotlinx.datetime.LocalDate(LocalDate.ofEpochDay(0)));
    }
}
