/*
 * A callable action that, when invoked, makes its ToggleState receiver visible whatever its kind.
 */
package app.chart

import app.ui6.ToggleState

class ShowAction(
    val kind: Int,
    private val receiver: ToggleState
) : () -> Unit {
    override fun invoke() = dispatchShow()

    fun dispatchShow() {
        when (kind) {
            0 -> receiver.setVisible(true)
            else -> receiver.setVisible(true)
        }
    }
}
