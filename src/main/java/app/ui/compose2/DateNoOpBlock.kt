/*
 * Ignores every date it receives; serves as a do-nothing date callback.
 */
package app.ui.compose2

import java.time.LocalDate
import kotlin.jvm.internal.Lambda

internal object DateNoOpBlock: Lambda<Unit>(1), Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
    }
}
