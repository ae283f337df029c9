package actions

/**
 * Action que não faz nada
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing, for any () -> Unit slot that needs no behaviour.
     */
    override operator fun invoke() { /* No-op */
    }
}
