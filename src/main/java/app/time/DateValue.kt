package app.time

import java.time.LocalDate

/** A picked calendar day, as the date fields hand it on. */
data class DateValue(val date: LocalDate) {
    val value: LocalDate get() = date
}
