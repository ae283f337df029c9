package app.pricing.form

import app.ui9.StringResources
import app.util.ResourceStrings
import emoji.ComposeHelpers
import runtime.ComposeContext
import runtime.ComposeContextImpl

class IconContent(val icon: Int, changed: Int) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // The body is skipped only when the masked change bits equal exactly 2 and the composer
        // reports it may skip. Otherwise the icon and its edit string are emitted again.
        if ((changed and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
            (composer as ComposeContextImpl).skipRest()
        } else {
            androidx.compose.foundation.a_2.b(
                ComposeHelpers.painterFor(icon, composer),
                ResourceStrings.stringResource(StringResources.edit, composer),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                8,
                124,
            )
        }
    }
}
