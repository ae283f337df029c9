/*
 * Invoking it has no effect; it serves as a shared empty () -> Unit.
 */
package app.components

object NoOpActionFour : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
