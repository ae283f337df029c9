@file:JvmName("DateFormatting")

package app.ui

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/** A calendar date as the user's locale writes it in the medium style, e.g. in period labels and receipts. */
fun LocalDate.formatLocalDate(): String =
    toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
