/*
 * Private reload that does nothing but call validateUsername.
 */
package app.product2

private suspend fun MainViewModel.reload() {
    validateUsername()
}
