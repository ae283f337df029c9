package app.flow3

/**
 * Forwards source to owner.commands unchanged when invoked.
 */
class EmitSecondContinuation(
    private val owner: FormViewModel,
    private val source: SyncSource
) {
    /**
     * Suspends for as long as the send on owner.commands does.
     */
    suspend fun invoke() {
        owner.commands.send(source)
    }
}
