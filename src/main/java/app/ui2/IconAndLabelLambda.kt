package app.ui2

import androidx.compose.material3.e2_2
import androidx.compose.material3.s9_2
import androidx.compose.runtime.Composer
import app.screens.Screen
import app.ui9.UiHelpers2
import app.ui9.ItemRows
import kotlin.jvm.internal.Lambda

/**
 * kind 0 draws the screen's icon, any other value draws its label text.
 */
class IconAndLabelLambda(
    val content: Screen,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the flags match and the composer can skip, the previous output stands and
                // nothing is emitted.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                e2_2.a(UiHelpers2.painter(content.iconRes, composer), null, null, 0L, composer, 56, 12)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                s9_2.b(
                    ItemRows.labelText(content.label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, composer, 0, 3120, 120830,
                )
            }
        }
    }
}
