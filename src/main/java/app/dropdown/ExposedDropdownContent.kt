package app.dropdown

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.fields.FieldCallbacks
import app.menu.MenuItemsContent
import app.slots.DropdownSlotContent
import app.theme.AppColors
import app.ui.UiHelpers
import app.util.AppShapes
import app.util.ComposeScreensKt
import app.measure.MeasureUnit
import app.util.ScreenComposablesKt

class ExposedDropdownContent(
    val items: MeasureUnit,
    val onSelect: () -> Unit,
    val expanded: Boolean,
    val mask: Int,
    val selectedIndex: Int,
    val enabled: Boolean,
    val suggestions: (Boolean) -> Unit,
    val trailingIcon: (Any?) -> Unit
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    /**
     * Draws the anchored text field first, then the menu that drops from it.
     */
    override fun invoke(p1: ExposedDropdownMenuBoxScope, p2: Composer, p3: Int) {
        // menuAnchor exists only inside the box scope, so it is built from p1 so the menu is
        // placed against this field.
        val anchor = with(p1) { Modifier.menuAnchor() }
        val s = UiHelpers.resolveComposableText(items.singularLabel, p2)
        val u8 = ScreenComposablesKt.createLightColorScheme(p2)
        val c = FieldCallbacks.onValueChange
        // Trailing ints are the Compose changed flags and the default-argument mask.
        ComposeScreensKt.showTextField(
            anchor, s, c,
            null, 0, 0, null, null, null, 0, true, null,
            composableLambda(p2, -1279053116, true, DropdownSlotContent(selectedIndex, 1, enabled)), null,
            onSelect, expanded,
            false, false, null, false,
            false, 0, false, u8, p2,
            384, (mask shl 12 and 0xe000) or 0x186 or (selectedIndex shr 3 and 0x70000), 0, 8334328
        )
        // Gives the menu the app's menu background colour and shape.
        val n1 = androidx.compose.foundation.a_2.d(Modifier, AppColors.menuBackground, AppShapes.menuShape)
        val z = enabled
        // Keyed on suggestions, so the dismiss lambda is rebuilt only when that callback changes;
        // dismissing reports false.
        val onDismiss: () -> Unit = remember(suggestions) { { suggestions(false) } }
        // The menu is shown while enabled is true; its items come from MenuItemsContent with
        // trailingIcon.
        DropdownMenu(
            z, onDismiss, n1, 0L, null,
            composableLambda(p2, 530302169, true, MenuItemsContent(selectedIndex, 5, trailingIcon)), p2,
            0x30000 or (selectedIndex shr 9 and 0xe), 24
        )
    }

}
