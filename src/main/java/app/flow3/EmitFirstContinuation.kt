package app.flow3

/**
 * Forwards input to owner.events unchanged when invoked.
 */
class EmitFirstContinuation(
    private val owner: FormViewModel,
    private val input: Any?
) {
    /**
     * Suspends for as long as the send on owner.events does.
     */
    suspend fun invoke() {
        owner.events.send(input)
    }
}
