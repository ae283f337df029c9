/*
 * Sets the held ToggleState visible each time it is called and never hides it.
 */
package app.ui2

import app.ui6.ToggleState

class ShowPopupAction(
    private val toggleState: ToggleState,
) : () -> Unit {

    override fun invoke() {
        toggleState.setVisible(true)
    }
}
