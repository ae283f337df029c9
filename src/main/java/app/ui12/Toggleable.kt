package app.ui12

/**
 * A change signal: a service emits Unit after each write that succeeded, for whoever reloads on
 * changes. Written from its callers (BillingService); ToggleItem, its R8 form, stays out.
 */
fun interface Toggleable {
    suspend fun emit(value: Unit)
}
