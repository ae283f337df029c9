/*
 * Stores the arguments of one showLabeledValue call so it can be run again with a new composer.
 */
package app.ui.cards

import app.ui9.UiHelpers2
import kotlin.jvm.internal.Lambda
import runtime.ComposerApi
import support.ComposeSupport

class CardContentLambda(
    val index: Int,
    val title: String,
    val subtitle: String,
    val timestamp: Long,
    val changedFlags: Int,
    val mask: Int,
) : Lambda(2), Function2<ComposerApi, Int, Unit> {

    /**
     * The changed argument is ignored; the stored flags with bit 0 set go through
     * updateChangedFlags.
     */
    override fun invoke(composer: ComposerApi, changed: Int) {
        UiHelpers2.showLabeledValue(
            index,
            title,
            subtitle,
            timestamp,
            composer,
            ComposeSupport.updateChangedFlags(changedFlags or 1),
            mask,
        )
    }
}
