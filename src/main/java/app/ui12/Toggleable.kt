package app.ui12

/**
 * A change signal: a service emits Unit after each write that succeeded, for whoever reloads on
 * changes (BillingService is one); the app's instance is ToggleItem, whose bus the search
 * bar's view model (app.sync6.SearchViewModel) observes.
 */
fun interface Toggleable {
    suspend fun emit(value: Unit)
}
