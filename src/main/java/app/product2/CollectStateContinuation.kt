/*
 * Forwards each rateProvider state to processState only when it differs from lastState.
 */
package app.product2

internal suspend fun MainViewModel.collectState() {
    analytics.rateProvider().collect { state ->
        if (state != lastState) {
            lastState = state
            processState(state)
        }
    }
}
