/*
 * Draws the icon of a calendar navigation button. The icon is chosen by index: 0 and 2 mean
 * previous, any other value means next. The calendar style picks a month or week accessibility
 * label for it. invoke only delegates to drawNavButton, which skips the work entirely when the
 * composer reports nothing changed and is skipping.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarIcons
import app.calendar.CalendarParams
import app.compose.Composer2
import app.core.ResourceUtils
import app.ui9.UiUtils
import app.util.UnsupportedOrdinalException
import com.dalsadex.R
import kotlin.jvm.internal.Lambda

/** Composes an *icon* representing a move request on the calendar. */
internal class CalendarNavButtonContent(
    private val config: CalendarParams,
    private val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(options: Composer, changed: Int) {
        drawNavButton(options, changed)
    }

    fun drawNavButton(composer: Composer, changed: Int) {
        // When changed masked by 11 equals 2 and the composer is skipping, the group is skipped
        // and nothing is drawn.
        if ((changed and 11) == 2) {
            val composer2 = composer as Composer2
            if (composer2.skipping()) {
                composer2.skipToGroupEnd()
                return
            }
        }
        val modifier =
            Modifier.size(ResourceUtils.dimen(R.dimen.scd_size_150, composer))
        val value = if (this.index == 0 || index == 2) CalendarIcons.PREV else CalendarIcons.NEXT
        // Style ordinal 0 uses month labels and 1 uses week labels. Any other ordinal throws
        // before any icon is drawn.
        when(config.style.ordinal) {
            0 -> {
                val stringId = if (this.index == 0 || index == 2) {
                    R.string.scd_calendar_dialog_prev_month
                } else {
                    R.string.scd_calendar_dialog_next_month
                }
                // The string resource becomes the icon's content description.
                Icon(value, UiUtils.stringRes(stringId, composer), modifier)
            }
            1 -> {
                val stringId = if (this.index == 0 || index == 2) {
                    R.string.scd_calendar_dialog_prev_week
                } else {
                    R.string.scd_calendar_dialog_next_week
                }
                Icon(value, UiUtils.stringRes(stringId, composer), modifier)
            }
            else -> throw UnsupportedOrdinalException()
        }
    }
}
