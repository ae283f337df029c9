/*
 * Acts as a (Composer, Int) lambda whose kind picks the body. Kind 0 replays
 * AppUtils2.PhotoThumbnail with the stored text, callback and flags ORed with 1. Any other kind
 * may skip when nothing changed. Otherwise it looks up a localized label and hint and shows a
 * FormFields.showProductContent field for text, with a callback that h4_2.p builds from
 * onValueChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.ui9.FormFields
import app.ui9.Strings
import app.util.AppUtils2
import app.util.TextResources
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import kotlin.jvm.internal.Lambda

class TextFieldSlotLambda(
    val text: String,
    val onValueChange: (String) -> Unit,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                AppUtils2.PhotoThumbnail(text, onValueChange, composer, updateChangedFlags(flags or 1))
            }
            else -> {
                // This skip check applies only to the field path; kind 0 always replays its call.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val label = TextResources.get(Strings.textFieldLabel, composer)
                val hint = TextResources.get(Strings.textFieldHint, composer)
                // Callback remembered per onValueChange instance.
                composer.startReplaceableGroup(1157296644)
                val keyChanged = composer.changed(onValueChange)
                val remembered = composer.rememberedValue()
                // h4_2.p runs only when onValueChange differs from the previous composition or the
                // slot is still Composer.Empty; otherwise the value read from the slot is used.
                val onChange = if (keyChanged || remembered === Composer.Empty) h4_2.p(onValueChange, 0, composer) else remembered
                composer.endReplaceableGroup()
                // In the argument order OutlinedTextFieldWrapper stores, the leading icon,
                // trailing icon, placeholder, click and trailing-click slots are null, enabled and
                // readOnly are false, and singleLine is true.
                FormFields.showProductContent(
                    label, text, null, null, null, false, false, true, null, hint, null,
                    onChange as Function1<*, *>, composer,
                    flags shr 9 and 0x70 or 0xc00000, 0, 1404,
                )
            }
        }
    }
}
