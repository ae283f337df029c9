/*
 * Runs a back action picked by id: 1 cancels the callback held in c, or else the last enabled one
 * in b, and clears c. Any other id calls onBackPressed.
 */
package androidx.activity

class BackCallbackAction(
    val dispatcher: OnBackPressedDispatcher,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> dispatcher.run {
                onBackPressed()
            }

            1 -> dispatcher.run {
                val callback = c ?: b.lastOrNull { it.isEnabled }
                c = null
                callback?.handleOnBackCancelled()
            }

            else -> dispatcher.run {
                onBackPressed()
            }

        }
    }
}
