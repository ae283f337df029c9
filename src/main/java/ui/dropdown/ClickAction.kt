package ui.dropdown

import app.conversation.RemoveProductClicked
import app.messages.MessageItem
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
        // Kind 0 wraps the value in RemoveProductClicked. Every other kind passes item.value
        // unchanged.
        when (kind) {
            0 -> onClick(RemoveProductClicked(item.value))
            1 -> onClick(item.value)
            2 -> onClick(item.value)
            3 -> onClick(item.value)
            else -> onClick(item.value)
        }
    }
}
