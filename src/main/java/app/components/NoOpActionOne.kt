/*
 * A singleton () -> Unit whose call returns at once without any effect.
 */
package app.components

object NoOpActionOne : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
