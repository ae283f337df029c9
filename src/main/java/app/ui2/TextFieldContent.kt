/*
 * Stores every argument of one showTextField call, including its three changed-flag words and
 * defaults, so the field can be composed again by invoking this object. invoke passes the fields
 * back by position. Their order must therefore stay aligned with showTextField's parameter list,
 * where many neighbouring parameters share a type and a swap would not be caught.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.material3.u8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.flow6.InputError
import app.util.showTextField
import kotlin.jvm.internal.Lambda

class TextFieldContent(
    val mod: Modifier,
    val list: String,
    val onItemChanged: (String) -> Unit,
    val num: String,
    val minLines: Int,
    val maxLines: Int,
    val txtStyle: d1.b1_2,
    val colors: c3.m0,
    val interactionSource: InputError,
    val keyboard: Int,
    val single: Boolean,
    val action: String,
    val leading: (Composer, Int) -> Unit,
    val bl: (Composer, Int) -> Unit,
    val fls: () -> Unit,
    val enabled: Boolean,
    val readonly: Boolean,
    val isErrorG: Boolean,
    val onKeyboardAction: () -> Unit,
    val status: Boolean,
    val textField: Boolean,
    val keypress: Int,
    val keyboardOptions: Boolean,
    val ongroupName: u8_2,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(c: Composer, p1: Int) {
        // Only changed gets its lowest bit set, while changed1 and changed2 go through
        // updateChangedFlags as they are.
        showTextField(mod, list, onItemChanged, num, minLines, maxLines, txtStyle, colors, interactionSource,
        keyboard, single, action, leading, bl, fls, enabled, readonly, isErrorG, onKeyboardAction, status,
        textField, keypress, keyboardOptions, ongroupName, c, updateChangedFlags(changed or 1), updateChangedFlags(changed1),
        updateChangedFlags(changed2), defaults)
    }
}
