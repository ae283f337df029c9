/*
 * A shared no-op callback of type () -> Unit.
 */
package app.dropdown

object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
