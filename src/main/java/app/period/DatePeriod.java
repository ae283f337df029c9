/*
 * Base for selectable date ranges: each holds an id, a display string resource and inclusive start
 * and end dates, and turns them into instants in the system default zone. The three-argument
 * constructor fixes the end to today's date at construction, so an instance kept past midnight
 * keeps the old end.
 */
package app.period;

import app.flow6.InputError;
import app.flow6.StringRes;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;

public abstract class DatePeriod {
    public final int id;
    public final InputError resource;
    public final kotlinx.datetime.LocalDate startDate;
    public final kotlinx.datetime.LocalDate endDate;

    public DatePeriod(int i, StringRes stringRes, kotlinx.datetime.LocalDate dateValue) {
        this(i, stringRes, dateValue, kotlinx.datetime.TimeZoneKt.toLocalDateTime(kotlinx.datetime.Clock.System.INSTANCE.now(), kotlinx.datetime.TimeZone.Companion.currentSystemDefault()).getDate());
    }

    /**
     * Returns 23:59:59 on endDate in the current system zone, one second before the next day's
     * midnight when no zone shift falls there.
     */
    public final kotlinx.datetime.Instant endInstant() {
        kotlinx.datetime.LocalDate endDate = this.endDate;
        int year = endDate.getYear();
        LocalDate date = kotlinx.datetime.ConvertersKt.toJavaLocalDate(endDate);
        int monthValue = date.getMonthValue();
        int dayOfMonth = date.getDayOfMonth();
        LocalDateTime time;
        try {
            // Last second of the end date
            time = LocalDateTime.of(year, monthValue, dayOfMonth, 23, 59, 59, 0);
        } catch (DateTimeException e) {
            // LocalDateTime.of signals bad fields with DateTimeException; callers see it as
            // IllegalArgumentException instead.
            throw new IllegalArgumentException(e);
        }
        // The zone is read on each call, so changing the system zone moves the returned instant.
        return kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.ConvertersKt.toKotlinLocalDateTime(time), kotlinx.datetime.TimeZone.Companion.currentSystemDefault());
    }

    public final String label() {
        // AllTimePeriod gets an empty string; other periods read as formatted start, a spaced
        // hyphen, formatted end.
        return this instanceof AllTimePeriod ? "" : app.ui.DateFormatting.formatLocalDate(this.startDate) + " - " + app.ui.DateFormatting.formatLocalDate(this.endDate);
    }

    /**
     * Returns the start of startDate in the system zone; atStartOfDay picks the first valid time
     * if a zone shift skips midnight.
     */
    public final kotlinx.datetime.Instant startInstant() {
        kotlinx.datetime.TimeZone zoneValueSystemZone = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
        Instant instantAtStartOfDay = kotlinx.datetime.ConvertersKt.toJavaLocalDate(this.startDate).atStartOfDay(kotlinx.datetime.ConvertersKt.toJavaZoneId(zoneValueSystemZone)).toInstant();
        return new kotlinx.datetime.Instant(instantAtStartOfDay);
    }

    public DatePeriod(int i, StringRes stringRes, kotlinx.datetime.LocalDate dateValue, kotlinx.datetime.LocalDate dateValue2) {
        this.id = i;
        this.resource = stringRes;
        this.startDate = dateValue;
        this.endDate = dateValue2;
    }
}
