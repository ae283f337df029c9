package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ui.actions.ActionButton
import app.ui.buttons.IconActionButton
import app.ui.controls.TextButtonContent

class PopupContentLambda(
    val flags: Int,
    val kind: Int,
    val content: () -> Unit,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * kind 0 builds an icon button; any other value builds a text action button.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when bit 0 is clear, the masked bits equal 2 and the composer allows
                // skipping; the earlier output stays.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Bits 25 to 27 of flags become bits 1 to 3, e.g. 0x06000000 gives 6, then 0x30000
                // is added.
                IconActionButton(
                    content,
                    null,
                    false,
                    null,
                    null,
                    composableLambda(composer, -1738619609, true, PasswordVisibilityContent(enabled, 0)),
                    composer,
                    (flags shr 24 and 0xe) or 0x30000,
                    30,
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Same idea with a shift of 9: flags 0x0C00 gives 6 before 0x30000000 is added.
                ActionButton(
                    content,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composableLambda(composer, -1095087063, true, TextButtonContent(enabled)),
                    composer,
                    (flags shr 9 and 0xe) or 0x30000000,
                    510,
                )
            }
        }
    }
}
