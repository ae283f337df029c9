package analytics2

import app.action.ActionContext

/**
 * Passes the context's id to the callback.
 */
class ClickActionRunner(
    private val callback: (Any) -> Unit,
    private val context: ActionContext,
    /** Both kinds run the same action. */
    private val kind: Int,
) {
    operator fun invoke() {
        // The id is read at click time, not when the runner is built.
        callback(context.item.id)
    }
}
