/*
 * Suspends until actionTarget's await call, given Unit, returns.
 */
package app.language

private suspend fun LanguageViewModel.awaitUnit() {
    actionTarget.await(Unit)
}
