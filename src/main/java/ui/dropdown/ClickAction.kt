/*
 * A no-argument callback object that, when invoked, sends one value for a MessageItem to onClick,
 * with kind choosing the value; the product row's close button builds it with kind 0.
 */
package ui.dropdown

import app.conversation.RemoveProductClicked
import si.MessageItem
import kotlin.jvm.internal.Lambda

class ClickAction(
    private val onClick: (Any?) -> Unit,
    private val item: MessageItem,
    private val kind: Int,
) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        dispatch()
    }

    private fun dispatch() {
        // Kind 0 wraps the value in RemoveProductClicked. Every other kind passes item.id
        // unchanged.
        when (kind) {
            0 -> onClick(RemoveProductClicked(item.id))
            1 -> onClick(item.id)
            2 -> onClick(item.id)
            3 -> onClick(item.id)
            else -> onClick(item.id)
        }
    }
}
