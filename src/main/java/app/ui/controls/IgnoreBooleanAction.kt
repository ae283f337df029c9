/*
 * A single shared callback that takes a Boolean and ignores it.
 */
package app.ui.controls

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
