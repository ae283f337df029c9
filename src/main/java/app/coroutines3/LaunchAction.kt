/*
 * Starts a suspend action against the repository in the given scope whenever this object is
 * called, without waiting for it to finish.
 */
package app.coroutines3

import app.ui2.SuspendCallBlock
import app.ui.action.ActionTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction(
    private val scope: CoroutineScope,
    private val repository: ActionTarget,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        launchAction()
    }

    fun launchAction() {
        when (kind) {
            // Only kind 0 uses SuspendAction.
            0 -> scope.launch { SuspendAction(repository).run() }
            else -> scope.launch { SuspendCallBlock(repository).run() }
        }
    }
}
