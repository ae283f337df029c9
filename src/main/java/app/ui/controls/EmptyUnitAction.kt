/*
 * A single shared no-op for any parameter typed () -> Unit.
 */
package app.ui.controls

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
