package app.ui2

import app.focus.FocusControl
import app.foundation.ActionScope
import kotlin.jvm.internal.Lambda

class StateEffectLambda(
    val holder: FocusControl,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Every kind ends in clearing holder's focus; kinds other than 0 throw if p1 is not an
     * ActionScope.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> FocusControl.clear(holder)
            1 -> render(p1 as ActionScope)
            2 -> render(p1 as ActionScope)
            else -> render(p1 as ActionScope)
        }
    }

    fun render(scope: ActionScope) {
        when (kind) {
            1 -> FocusControl.clear(holder)
            2 -> FocusControl.clear(holder)
            else -> FocusControl.clear(holder)
        }
    }
}
