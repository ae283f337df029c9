package app.navigation

import androidx.compose.runtime.Composer
import app.compose.LambdaFactory
import app.ui9.StringResources
import app.features.TopBars
import app.orderdetails.ui.OrderDetailsState
import app.screens.OrderDetailsContent
import app.screens.Strings
import kotlin.jvm.internal.Lambda

/**
 * Index 0 draws the top bar and index 1 the order details body. The constructors differ only in
 * parameter order and the index they set, so swapping the argument order selects the other
 * content.
 */
class TitledContent : Lambda<Unit>, Function2<Composer, Int, Unit> {

    @JvmField val index: Int
    @JvmField val state: OrderDetailsState
    @JvmField val onPrimaryAction: (Any?) -> Unit
    @JvmField val changed: Int
    @JvmField val onSecondaryAction: (Any?) -> Unit

    constructor(
        state: OrderDetailsState,
        onPrimaryAction: (Any?) -> Unit,
        changed: Int,
        onSecondaryAction: (Any?) -> Unit
    ) : super(2) {
        this.index = 0
        this.state = state
        this.onPrimaryAction = onPrimaryAction
        this.changed = changed
        this.onSecondaryAction = onSecondaryAction
    }

    constructor(
        state: OrderDetailsState,
        onPrimaryAction: (Any?) -> Unit,
        onSecondaryAction: (Any?) -> Unit,
        changed: Int
    ) : super(2) {
        this.index = 1
        this.state = state
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changedFlags: Int) {
        when (index) {
            0 -> {
                // Skip recomposition when the inputs are unchanged
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // With no order, the title is formatted with an empty number.
                val title = Strings.format(
                    StringResources.orderDetailsTitle,
                    arrayOf<Any>(state.order?.number ?: ""),
                    composer
                )
                // Each callback sits in its own group and is rebuilt only when that callback
                // changed or nothing is stored yet. Otherwise the earlier value is reused, so the
                // top bar gets the same click lambda across recompositions.
                composer.startReplaceableGroup(1157296644)
                val primaryChanged = composer.changed(onPrimaryAction)
                val primaryRemembered = composer.rememberedValue()
                val primaryClick = if (primaryChanged || primaryRemembered == Composer.Empty) {
                    LambdaFactory.rememberCallback(onPrimaryAction, 24, composer)
                } else {
                    primaryRemembered
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val secondaryChanged = composer.changed(onSecondaryAction)
                val secondaryRemembered = composer.rememberedValue()
                val secondaryClick = if (secondaryChanged || secondaryRemembered == Composer.Empty) {
                    LambdaFactory.rememberCallback(onSecondaryAction, 25, composer)
                } else {
                    secondaryRemembered
                }
                composer.endReplaceableGroup()
                TopBars.topBar(
                    title,
                    null,
                    null,
                    true,
                    primaryClick as () -> Unit,
                    secondaryClick as () -> Unit,
                    false,
                    false,
                    null,
                    composer,
                    3072,
                    454
                )
            }

            else -> OrderDetailsContent.orderDetails(
                state,
                onPrimaryAction,
                onSecondaryAction,
                composer,
                OrderDetailsContent.updateChangedFlags(changed or 1)
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }
}
