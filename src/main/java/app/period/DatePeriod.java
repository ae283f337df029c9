package app.period;

import app.flow6.InputError;
import app.flow6.StringRes;
import app.text.StringFormatter;
import app.time.DateTimeValue;
import app.time.ZoneValue;
import app.ui9.UiHelpers2;
import app.util.DateTimeConverter;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * A date range with a numeric id and a label. Dates are whole days and become instants in the
 * system zone.
 */
public abstract class DatePeriod {
    public final int id;
    public final InputError resource;
    public final kotlinx.datetime.LocalDate startDate;
    public final kotlinx.datetime.LocalDate endDate;

    /**
     * The end is today's date at the moment the period is built, not when it is later queried.
     */
    public DatePeriod(int i, StringRes stringRes, kotlinx.datetime.LocalDate dateValue) {
        this(i, stringRes, dateValue, UiHelpers2.currentDateTime().toDateValue());
    }

    public final kotlinx.datetime.Instant endInstant() {
        kotlinx.datetime.LocalDate endDate = this.endDate;
        int year = endDate.getYear();
        LocalDate date = endDate.date;
        int monthValue = date.getMonthValue();
        int dayOfMonth = date.getDayOfMonth();
        LocalDateTime time;
        try {
            // Last second of the end date
            time = LocalDateTime.of(year, monthValue, dayOfMonth, 23, 59, 59, 0);
        } catch (DateTimeException e) {
            // An impossible end date surfaces as an unchecked argument error.
            throw new IllegalArgumentException(e);
        }
        // The end instant depends on the system zone current at call time.
        return DateTimeConverter.fromDateTime(new DateTimeValue(time), UiHelpers2.systemZone());
    }

    public final String label() {
        // All-time gets an empty label. Other periods show their start and end joined by a dash.
        return this instanceof AllTimePeriod ? "" : StringFormatter.join(UiHelpers2.formatLocalDate(this.startDate), " - ", UiHelpers2.formatLocalDate(this.endDate));
    }

    public final kotlinx.datetime.Instant startInstant() {
        ZoneValue zoneValueSystemZone = UiHelpers2.systemZone();
        // Midnight in the system zone, so it pairs with endInstant's same-zone end of day.
        Instant instantAtStartOfDay = this.startDate.date.atStartOfDay(zoneValueSystemZone.zoneId).toInstant();
        return new kotlinx.datetime.Instant(instantAtStartOfDay);
    }

    public DatePeriod(int i, StringRes stringRes, kotlinx.datetime.LocalDate dateValue, kotlinx.datetime.LocalDate dateValue2) {
        this.id = i;
        this.resource = stringRes;
        this.startDate = dateValue;
        this.endDate = dateValue2;
    }
}
