package app.ui2

import androidx.compose.ui.focus.FocusManager
import customers.Customer
import kotlin.jvm.internal.Lambda

class DismissAction(
    val onDismiss: (Customer) -> Unit,
    val item: Customer,
    val instance: FocusManager,
    val mode: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * onDismiss always sees item before instance clears the focus. The mode field is never
     * read here.
     */
    override fun invoke() {
        onDismiss.invoke(item)
        instance.clearFocus()
    }
}
