/*
 * Turns an (Int) -> Unit callback into a no-argument function by binding a fixed argument.
 */
package app.ui2

class IntActionLambda(
    private val argument: Int,
    private val kind: Int,
    private val action: (Int) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        invokeAction()
    }

    fun invokeAction() {
        action.invoke(argument)
    }
}
