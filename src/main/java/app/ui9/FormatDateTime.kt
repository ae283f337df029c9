package app.ui9

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * [date] in the device's time zone as the locale writes a short date, with the time when [withTime]; no text for a
 * row without a date.
 */
fun formatDateTime(date: Instant?, withTime: Boolean): String {
    val local = date?.toLocalDateTime(TimeZone.currentSystemDefault())?.toJavaLocalDateTime() ?: return ""
    return if (withTime) local.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
    else local.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
}

/** A day, [date], as [formatDateTime] writes it, from its start in the device's time zone. */
fun formatDate(date: LocalDate?, withTime: Boolean): String =
    formatDateTime(date?.atStartOfDayIn(TimeZone.currentSystemDefault()), withTime)
