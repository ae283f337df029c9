package app.store

/** A store that `app.reset2.ResetLambda` resets, once per run of its block. */
interface Store {
    fun reset()
}
