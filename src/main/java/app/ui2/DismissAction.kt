package app.ui2

import customers.Customer
import kotlin.jvm.internal.Lambda

class DismissAction(
    val onDismiss: (Customer) -> Unit,
    val item: Customer,
    val instance: z1.d_2,
    val mode: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * onDismiss always sees item before instance is handed to z1.d_2.a. The mode field is never
     * read here.
     */
    override fun invoke() {
        onDismiss.invoke(item)
        z1.d_2.a(instance)
    }
}
