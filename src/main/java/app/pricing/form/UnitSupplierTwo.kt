/*
 * A no-argument function that always returns Unit, shared through instance.
 */
package app.pricing.form

class UnitSupplierTwo : Function0<Any?> {
    override fun invoke(): Any? = Unit

    companion object {
        @JvmField
        val instance = UnitSupplierTwo()
    }
}
