/*
 * Calls updateEnabledCallbacks on the receiver whatever the id. A receiver that is not an
 * OnBackPressedDispatcher throws ClassCastException.
 */
package androidx.activity

class UpdateEnabledCallbacksReference(
    val id: Int,
    val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            else -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
        }
    }
}
