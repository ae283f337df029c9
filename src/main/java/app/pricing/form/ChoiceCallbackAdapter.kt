/*
 * Adapts a two-argument callback to one argument: invoke casts its value to Boolean, calls
 * callback with target and it, and returns Unit.
 */
package app.pricing.form

import categories.Category

class ChoiceCallbackAdapter(
    val callback: Function2<Category, Boolean, Any?>,
    val target: Category,
    val kind: Int,
) : Function1<Any?, Any?> {

    fun dispatchResult(checked: Boolean) {
        callback.invoke(target, checked)
    }

    override fun invoke(value: Any?): Any? {
        dispatchResult(value as Boolean)
        return Unit
    }
}
