package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.Dimens
import app.ui9.StringResources

/**
 * Draws one label in one of three styles chosen by kind: 0 is card content, 1 is a button label,
 * and any other value is a list item.
 */
class ActionContentLambda(
    private val label: String,
    private val changedFlags: Int,
    private val kind: Int
) : (Any?, Composer, Int) -> Unit {
    /**
     * Only kinds other than 0 and 1 reach here. Kind 2 gets the larger title style with top
     * section padding; every other kind gets a centred medium title.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, flags: Int) {
        // 0x51 keeps bits 0, 4 and 6. Flags of 16 or 80 give 16 and may skip; flags of 17 give 17
        // and always draw.
        val shouldSkip = flags and 0x51 == 16
        if (shouldSkip && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            2 -> Text(
                label,
                modifier = Modifier.padding(top = Dimens.sectionTopPadding),
                color = xv.a_2.q(StringResources.body, composer),
                style = MaterialTheme.typography.titleLarge
            )
            else -> Text(
                label,
                modifier = Modifier.padding(top = Dimens.itemTopPadding),
                color = xv.a_2.q(StringResources.secondary, composer),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    /**
     * p1 is cast to LazyItemScope only for kinds other than 0 and 1, so for those kinds it must be
     * one or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            // Content of an outlined card
            0 -> {
                if (p3 and 0x51 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                Text(
                    label,
                    modifier = androidx.compose.foundation.layout.a_2.t(Modifier, Dimens.cardContentPadding, 10),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Label of a text button
            1 -> {
                if (p3 and 0x51 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                Text(label)
            }
            else -> renderItem(p1 as LazyItemScope, p2, p3)
        }
    }
}
