/*
 * Empty no-argument action; calling it changes no state at all.
 */
package app.components

object NoOpActionThree : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
