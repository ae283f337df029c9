package app.ui2

import androidx.compose.material3.e2_2
import androidx.compose.material3.i1
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import androidx.compose.runtime.Composer
import app.screens.Strings
import app.util.StringText
import com.dalsadex.R
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 draws the eye icon, mode 1 passes toggled to i1.a.a, and any other mode shows the
 * true/false label.
 */
class PasswordVisibilityContent(
    val toggled: Boolean,
    val mode: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(c: Composer, i: Int) {
        when (mode) {
            0 -> {
                // When (i and 0xB) is 2 and the composer is skipping, the whole group is skipped.
                // Each branch repeats this check.
                if ((i and 0xB) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }
                // toggled set shows the closed-eye icon; otherwise the opened-eye icon is shown.
                e2_2.a(jl.a_2.C(if (toggled) R.drawable.ic_eye_closed else R.drawable.ic_eye_opened, c),
                    null, null, 0L, c, 56, 12)
            }
            1 -> {
                if ((i and 0xB) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }
                i1.a.a(toggled, c, 0)
            }
            else -> {
                if ((i and 0xB) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }
                // Strings.trueLabel is shown when toggled is set, Strings.falseLabel otherwise.
                val text = StringText(if (toggled) Strings.trueLabel else Strings.falseLabel, c)
                s9_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (c.consume(v9_2.a) as u9_2).h, c, 0, 0, 65534)
            }
        }
    }
}
