/*
 * A no-argument callback that sets the given `ToggleState` visible every time it runs.
 */
package orders3

import app.ui6.ToggleState

class ShowFunction(private val toggleState: ToggleState) : Function0<Unit> {
    override fun invoke() {
        toggleState.setVisible(true)
    }
}
