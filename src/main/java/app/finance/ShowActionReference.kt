/*
 * Function object that sets the receiver ToggleState visible every time it is called.
 */
package app.finance

import app.ui6.ToggleState

class ShowActionReference(private val receiver: ToggleState) : Function0<Unit> {
    override fun invoke() {
        receiver.setVisible(true)
    }
}
