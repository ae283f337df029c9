package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class StateEffectLambda(
    val holder: FocusManager,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Every kind ends in clearing holder's focus; kinds other than 0 throw if p1 is not an
     * KeyboardActionScope.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> holder.clearFocus()
            1 -> render(p1 as KeyboardActionScope)
            2 -> render(p1 as KeyboardActionScope)
            else -> render(p1 as KeyboardActionScope)
        }
    }

    fun render(scope: KeyboardActionScope) {
        when (kind) {
            1 -> holder.clearFocus()
            2 -> holder.clearFocus()
            else -> holder.clearFocus()
        }
    }
}
