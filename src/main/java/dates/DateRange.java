/*
 * Holds one static closed LocalDate range, built when the class is first initialized, with a fixed
 * start and an end that depends on the date at that moment.
 */
package dates;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateRange {

    // From 15 March 1980 to 15 January, twenty years after today.
    public static final ClosedRange<LocalDate> range;

    static {
        LocalDate.now().getYear();
        LocalDate start = LocalDate.of(1980, 3, 15);
        // now() is read only once, at class init, so the end stays fixed while the process runs;
        // only its year varies, since month and day are overwritten.
        LocalDate end = LocalDate.now().plusYears(20L).withMonth(1).withDayOfMonth(15);
        Intrinsics.checkNotNullParameter(start, "<this>");
        Intrinsics.checkNotNullParameter(end, "that");
        range = RangesKt.rangeTo(start, end);
    }
}
