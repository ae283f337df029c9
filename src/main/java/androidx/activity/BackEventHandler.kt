/*
 * Forwards a back event by id: 0 stores the last enabled callback of b in c and starts it. Other
 * ids send progress to c, or else to that same fallback.
 */
package androidx.activity

class BackEventHandler(
    val dispatcher: OnBackPressedDispatcher,
    val id: Int
) : (BackEventCompat) -> Unit {
    override fun invoke(p1: BackEventCompat) {
        when (id) {
            0 -> dispatcher.run {
                c = b.lastOrNull { it.isEnabled }
                c?.handleOnBackStarted(p1)
            }

            else -> dispatcher.run {
                (c ?: b.lastOrNull { it.isEnabled })?.handleOnBackProgressed(p1)
            }

        }
    }
}
