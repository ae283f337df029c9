package app.flow3

/**
 * Forwards input to owner.events unchanged when invoked.
 */
class EmitFirstContinuation(
    private val owner: FormViewModel,
    private val input: Any?
) {
    /**
     * Suspends for as long as the emit on owner.events does.
     */
    suspend fun invoke() {
        owner.events.emit(input)
    }
}
