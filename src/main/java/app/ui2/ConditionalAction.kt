package app.ui2

class ConditionalAction(
    private val condition: Boolean,
    private val action: () -> Unit,
    private val pattern: Int, // 0 - execute if true, otherwise - execute if false
) : Function0<Unit> {
    override fun invoke() {
        when(pattern) {
            // Any pattern other than 0 inverts the check, not only 1.
            0 -> { if (condition) action() }
            else -> { if (!condition) action() }
        }
    }
}
