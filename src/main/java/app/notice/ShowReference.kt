/*
 * A no-argument callback that makes the given toggle state visible.
 */
package app.notice

import app.ui6.ToggleState

class ShowReference(private val receiver: ToggleState) : () -> Unit {
    override fun invoke() {
        receiver.setVisible(true)
    }
}
