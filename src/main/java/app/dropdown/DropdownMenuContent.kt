package app.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.details.DetailGroup
import app.details.DetailGroupItem
import app.theme.Dimens
import app.ui.CategoryChecklist
import app.ui.StringKeys
import app.util.ComposeScreensKt
import app.ui9.StringResources

/**
 * Column body for a menu: a label field, then either an empty-state hint or the category
 * checklist.
 */
class DropdownMenuContent(
    val label: String,
    val content: (String) -> Unit,
    val flags: Int,
    val showHint: Boolean,
    val item: DetailGroup,
    val onItemClick: DetailGroupItem,
    val onDismiss: (Any?, Any?) -> Unit,
    val menuFlags: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        Column(modifier = androidx.compose.foundation.layout.d_2.e(Modifier)) {
            // The same horizontal and vertical spacing is applied to the field and the hint so
            // they line up.
            val n = androidx.compose.foundation.layout.a_2.t(Modifier, Dimens.horizontalSpacing, Dimens.verticalSpacing)
            val s = StringResources.resolve(StringKeys.fieldLabel, p2)
            // label is the field's current text, and content receives each edit.
            ComposeScreensKt.showTextField(
                n,
                label,
                content,
                s,
                0,
                0,
                null,
                null,
                null,
                0,
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                null,
                false,
                false,
                0, false, null, p2,
                // Compose changed flags and default-argument mask
                flags and 0x70 or 6 or (flags and 0x380), 0, 0, 16777200
            )
            // showHint draws the empty-state text instead of the checklist, so exactly one of the
            // two appears under the field.
            if (showHint) {
                val hint: CharSequence = StringResources.resolve(StringKeys.emptyHint, p2)
                // The resolved hint is a CharSequence, and Text needs a String.
                Text(
                    text = hint.toString(),
                    modifier = androidx.compose.foundation.layout.a_2.t(
                        Modifier.align(Alignment.CenterHorizontally), Dimens.horizontalSpacing, Dimens.verticalSpacing
                    ),
                    style = MaterialTheme.typography.j
                )
            } else {
                // Bits of flags and menuFlags are shifted into the checklist's changed-flag
                // positions for item, onItemClick and onDismiss.
                CategoryChecklist(
                    null, true, item, onItemClick, onDismiss, p2,
                    (flags shr 3 and 0x1c00) or (flags shr 3 and 0x380 or 0x30) or (menuFlags shl 12 and 0xe000), 1
                )
            }
        }
    }

}
