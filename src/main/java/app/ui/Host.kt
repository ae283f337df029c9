package app.ui

/**
 * What `app/ui/controls/ReloadLambda` and `RetryLambda` reload: only the `reload()` that they call.
 */
interface Host {
    fun reload()
}
