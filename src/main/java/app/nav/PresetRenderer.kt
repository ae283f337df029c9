/*
 * Picks one of twenty-one action or dialog composables by variant index and renders it with the
 * stored content callback. Most indices draw a TextActionButton, each paired with a different
 * shared theme value taken from a holder object. A few indices render an ActionItem, an
 * IconActionButton, a warning dialog or an info dialog instead.
 */
package app.nav

import androidx.compose.runtime.Composable
import app.buttons.TextActionButton
import app.invoice.ui.ThemedComposables
import app.ui.controls.ComposableCache
import app.ui.controls.ComposableCacheSet
import app.ui.controls.ComposableCacheSetAlt
import app.pricing.form.PricingStateHolderC
import app.enums2.TextFieldCache
import app.ui.buttons.ButtonStates
import app.ui.buttons.ItemStates
import app.conditional.DropdownStyles
import app.ui5.DialogLambdas
import app.ui2.ScaffoldLambdaCache
import app.ui2.SecondPreviewProvider
import app.ui9.ActionItem
import app.ui9.FormComposables
import emoji.IconActionButton

class PresetRenderer(
    private val variant: Int,
    private val content: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        // Index 0 uses ThemeHolder.theme. Any index above 19, including negative values, falls
        // through to the info dialog.
        when (variant) {
            0 -> TextActionButton(content, theme = ThemeHolder.theme)
            1 -> TextActionButton(content, theme = SecondPreviewProvider.thirdLambda)
            2 -> {
                // For variant 2 a null content draws nothing, because IconActionButton is reached
                // only with a non-null callback.
                content?.let {
                    IconActionButton(it, content = ScaffoldLambdaCache.secondLambda)
                }
            }
            3 -> TextActionButton(content, theme = ThemedComposables.ScreenContentState)
            4 -> TextActionButton(content, theme = ThemedComposables.DialogContentState)
            5 -> TextActionButton(content, theme = ComposableCache.cachedComposable)
            6 -> TextActionButton(content, theme = ComposableCacheSet.firstCachedComposable)
            7 -> TextActionButton(content, theme = ComposableCacheSet.secondCachedComposable)
            8 -> TextActionButton(content, theme = ComposableCacheSetAlt.firstAltCachedComposable)
            9 -> TextActionButton(content, theme = ComposableCacheSetAlt.secondAltCachedComposable)
            10 -> TextActionButton(content, theme = PricingStateHolderC.firstStateKey)
            11 -> TextActionButton(content, theme = PricingStateHolderC.secondStateKey)
            12 -> TextActionButton(content, theme = TextFieldCache.firstCache)
            13 -> TextActionButton(content, theme = TextFieldCache.secondCache)
            14 -> TextActionButton(content, theme = ButtonStates.firstButtonState)
            // Indices 15, 17 and the fallback take only content, with no theme argument.
            15 -> ActionItem(content)
            16 -> TextActionButton(content, theme = ItemStates.firstItemState)
            17 -> FormComposables.WarningDialog(content)
            18 -> IconActionButton(content, content = DropdownStyles.cachedLambda2)
            19 -> TextActionButton(content, theme = DialogLambdas.firstLambda)
            else -> FormComposables.InfoDialog(content)
        }
    }
}
