/*
 * Draws the content of an exposed dropdown box: a text field anchored to the menu, and a dropdown
 * listing customer tips. Focus changes on the field are reported through name, and edits go to
 * plithof. The menu is shown while customerMoneyposesWrongSql is true, and onDismiss is called
 * when it is dismissed. It must be invoked inside an ExposedDropdownMenuBox content scope, because
 * menuAnchor and exposedDropdownSize come from that scope.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.barcode.BarcodeCallbackMapper
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.flow6.InputError
import app.ui.content.CustomerTips
import app.util.showTextField
import customers.Customer
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    val name: (Boolean) -> Unit,
    val builder: Int,
    val sql2: String,
    val plithof: (String) -> Unit,
    val label: String,
    val placeholder: InputError?,
    val serviceId: Int,
    val customerMoneyposesWrongSql: Boolean,
    val onDismiss: () -> Unit,
    val background: ImmutableList<Customer>,
    val onClick: () -> Unit,
    val onSelect: (Customer) -> Unit,
    val context: FocusManager,
) {

    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // menuAnchor ties the field to the box, so the menu opens against it.
        val anchor = with(scope) { Modifier.menuAnchor() }
        val onFocus = name
        @Suppress("UNCHECKED_CAST")
        val focusCallback = remember(onFocus) { BarcodeCallbackMapper(1, onFocus as (Any?) -> Unit) }
        val fieldModifier = anchor.onFocusChanged(focusCallback)
        showTextField(fieldModifier, sql2, plithof, label, error = placeholder)
        // exposedDropdownSize matches the menu width to the anchor, and the 260 dp cap stops a
        // long tip list from growing the menu past that height.
        val menuModifier = with(scope) { Modifier.exposedDropdownSize() }.heightIn(max = 260.dp).background(Color.White)
        // The menu's popup takes no focus, so that the field keeps it while the tips show.
        val properties = PopupProperties(focusable = false)
        DropdownMenu(customerMoneyposesWrongSql, onDismiss, menuModifier, properties = properties) {
            CustomerTips(background, onClick, onSelect, context)
        }
    }
}
