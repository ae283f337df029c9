/*
 * Another do-nothing () -> Unit object, with its invoke body left empty.
 */
package app.components

object NoOpActionTwo : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
