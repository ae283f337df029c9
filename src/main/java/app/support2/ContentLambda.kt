/*
 * Renders one of twenty-five pieces of composable UI, chosen by the integer kind, behind a single
 * Function2<Composer, Int, Unit>. invoke forwards to content, which switches on kind. Kinds 0 to
 * 24 first check the incoming flags and may skip. Most of them then remember a click callback
 * derived from handler and pass it to a shared button, top bar, bottom button, icon button or
 * option list helper. Kind 0 lays out a column by hand and places two buttons in it, and any other
 * kind re-enters AppCoordinatorKt.AppCoordinator with handler and the stored changed bits. The
 * file-level suppressions let the code reach internal Compose members and cast remembered values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.support2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.actions.ActionLambda
import app.buttons.Buttons
import app.lambdas.ItemsHolder
import app.notify.ComposableSingletons
import app.state.LambdaFactory
import app.topbar.TopBarActions
import app.ui11.AppCoordinatorKt
import app.ui11.ChangedFlags
import app.ui11.ComposeOutlines
import app.ui11.ListUtils
import app.ui11.OptionLists
import app.util.StringResourceResolver
import app.product.form.ComposeSingletons
import app.util.AppUtils2
import app.util.SharedUtils2
import app.ui9.AppUtils
import app.ui9.MessageTemplate
import app.ui9.StringResources
import app.ui9.UiHelpers
import app.widgets.ComposeHelpers
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import kotlin.jvm.internal.Lambda
import app.product.form.ComposeSingletons as ProductFormComposeSingletons

/**
 * Composable content selected by [kind]. Most branches remember a click callback built from
 * [handler]; the default branch restarts [AppCoordinatorKt.AppCoordinator] with [changed].
 */
class ContentLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val handler: (Any?) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Emits the UI for kind into composer. Only the skip checks read flags; the else branch
     * ignores it and uses changed instead. Each remembered callback sits in its own replaceable
     * group, so the slot read by rememberedValue belongs to that callback alone.
     */
    fun content(composer: Composer, flags: Int) {
        // Composer.Empty marks a slot that has never been written, and an identity check against
        // it separates a first composition from a reused slot.
        val empty = Composer.Empty
        when (this.kind) {
            0 -> {
                // Skips only when the composer allows it and flags carry no forcing bit. With
                // flags = 2, 2 and 0xb = 2, so the body is skipped if composer.skipping is true.
                // With flags = 3 the low bit survives, the result is 3, and the body runs.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // screenPadding is read once and used twice: for the column's modifier and as the
                // last spacing value of the register button's modifier.
                val horizontalPadding = ItemsHolder.screenPadding
                val columnModifier = androidx.compose.foundation.layout.a_2.u(Modifier, horizontalPadding, 0.0f, 2)
                // Column layout written out: measure policy, node creation and modifier materialization
                composer.startReplaceableGroup(-483455358)
                // The measure policy stacks children from the top and aligns them to the start, so
                // the two buttons below appear in emission order.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and the composition locals are captured before the node is entered,
                // so they describe this position in the tree.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                // The modifier is materialized ahead of node creation and applied to the node
                // afterwards through materializeModifier.
                val materialized = androidx.compose.ui.layout.a_2.n(columnModifier)
                // Node creation needs a real Applier; any other applier goes to invalidApplier
                // before startReusableNode runs.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a fresh node comes from ComposeUiNode.Constructor. On
                // recomposition the node already at this spot is reused, so the setters below
                // update it rather than duplicate it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These setters act on the node entered just above, so they must come after
                // createNode or useNode.
                ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node or when the stored value differs
                // from the current hash. A node reused at an unchanged position with an equal
                // stored hash skips the write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // The materialized modifier is applied through a SkippableUpdater over the same
                // composer before any child content is emitted.
                ComposeOutlines.materializeModifier(0, materialized, SkippableUpdater(composer), composer, 2058660585)
                val loginText = StringResourceResolver.stringResource(StringResources.loginSubmitButtonText, composer)
                composer.startReplaceableGroup(1157296644)
                // The callback is keyed on handler. A new handler instance makes changed return
                // true, and a new callback is built; otherwise the value already in the slot is
                // reused as it is.
                val loginChanged = composer.changed(handler)
                val loginRemembered = composer.rememberedValue()
                // An Empty slot also forces a new callback even when handler is unchanged, which
                // covers the first composition.
                val onLogin = if (loginChanged || loginRemembered === empty) AppUtils2.rememberAction(handler, 8, composer) else loginRemembered
                composer.endReplaceableGroup()
                UiHelpers.textButton(null, loginText, false, null, onLogin as () -> Unit, false, false, 0L, 0L, false, composer, 0, 1005)
                val registerModifier = androidx.compose.foundation.layout.a_2.v(Modifier, 0.0f, ItemsHolder.buttonSpacing, 0.0f, horizontalPadding, 5)
                val registerText = StringResourceResolver.stringResource(StringResources.loginRegister, composer)
                // The register callback gets its own group and slot, so rebuilding one callback
                // never overwrites the other.
                composer.startReplaceableGroup(1157296644)
                val registerChanged = composer.changed(handler)
                val registerRemembered = composer.rememberedValue()
                val onRegister = if (registerChanged || registerRemembered === empty) AppUtils2.rememberAction(handler, 9, composer) else registerRemembered
                composer.endReplaceableGroup()
                // Emitted after the login button, so under Arrangement.Top it is placed below it.
                UiHelpers.textButton(registerModifier, registerText, false, null, onRegister as () -> Unit, true, false, 0L, 0L, false, composer, 196608, 972)
                // Both buttons are emitted before this call, so they are children of the column
                // node started above.
                AppUtils2.endColumn(composer, false, true, false, false)
                return
            }
            1 -> {
                // Same skip rule as kind 0. Every numbered kind repeats it, so changing the mask
                // means changing all twenty-five branches.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The button's modifier is built from Modifier with screenPadding as its spacing
                // value.
                val buttonModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.a_2.o(Modifier),
                    ItemsHolder.screenPadding
                )
                val text = StringResourceResolver.stringResource(StringResources.actionButtonText, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                // A fresh callback is made only for a new handler or an empty slot, as in kind 0.
                val onClick = if (handlerChanged || remembered === empty) AppUtils2.rememberAction(handler, 18, composer) else remembered
                composer.endReplaceableGroup()
                UiHelpers.textButton(buttonModifier, text, false, null, onClick as () -> Unit, false, false, 0L, 0L, false, composer, 0, 1004)
                return
            }
            2 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.customers, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                // Kind 2 builds its callback with SharedUtils2 rather than AppUtils2, with a title
                // from the customers resource.
                val onBack = if (handlerChanged || remembered === empty) SharedUtils2.rememberAction(handler, 15, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            3 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onClick = if (handlerChanged || remembered === empty) SharedUtils2.rememberAction(handler, 28, composer) else remembered
                composer.endReplaceableGroup()
                // No text is resolved in this branch; the bottom button gets only the remembered
                // click callback and fixed arguments.
                MessageTemplate.bottomButton(0, 2, composer, onClick as () -> Unit, false)
                return
            }
            4 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.financeDebtFrom, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                // Kinds 4 and 5 differ only in the title resource and the int passed to
                // rememberCommand. Both pass true as the fourth topBar argument, which kinds 2, 9
                // and 10 leave false.
                val onBack = if (handlerChanged || remembered === empty) AppUtils2.rememberCommand(handler, 8, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, true, null, onBack as () -> Unit, false, false, null, composer, 3072, 470)
                return
            }
            5 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.financeCreatingDebt, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) AppUtils2.rememberCommand(handler, 16, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, true, null, onBack as () -> Unit, false, false, null, composer, 3072, 470)
                return
            }
            6 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Nothing is remembered in this branch. The top bar's second argument is a
                // TopBarActions holding the same changed and handler, passed through i_2.l with
                // composer and a fixed key, and the callback slot is left null.
                AppUtils.topBar(
                    StringResourceResolver.stringResource(StringResources.menu, composer),
                    kotlin.jvm.internal.i_2.l(composer, 545426817, TopBarActions(changed, 1, handler)),
                    null, false, null, null, false, false, null, composer, 48, 508
                )
                return
            }
            7 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.allSelected, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) LambdaFactory.rememberAction(handler, 18, composer) else remembered
                composer.endReplaceableGroup()
                // Kind 7 also passes true in the seventh topBar position, which the other top bars
                // in this class leave false.
                AppUtils.topBar(title, null, null, true, null, onBack as () -> Unit, true, false, null, composer, 1575936, 406)
                return
            }
            8 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                // Same bottom button call as kind 3; only the helper that builds the callback
                // differs.
                val onClick = if (handlerChanged || remembered === empty) LambdaFactory.rememberAction(handler, 23, composer) else remembered
                composer.endReplaceableGroup()
                MessageTemplate.bottomButton(0, 2, composer, onClick as () -> Unit, false)
                return
            }
            9 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.orderPreviewViewOrder, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                // The callback comes from h4_2.q with handler and a per-kind int. Kinds 10 and 11
                // use the same call with other ints.
                val onBack = if (handlerChanged || remembered === empty) h4_2.q(handler, 0, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            10 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.categories, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) h4_2.q(handler, 22, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            11 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onClick = if (handlerChanged || remembered === empty) h4_2.q(handler, 23, composer) else remembered
                composer.endReplaceableGroup()
                // Bottom button matching kinds 3 and 8, with its callback from h4_2.q.
                MessageTemplate.bottomButton(0, 2, composer, onClick as () -> Unit, false)
                return
            }
            12 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onClick = if (handlerChanged || remembered === empty) SharedUtils2.rememberCommand(handler, 0, composer) else remembered
                composer.endReplaceableGroup()
                // The icon content is ComposeSingletons.defaultContent. Kinds 14 and 17 make the
                // same iconButton call with other singleton content.
                ComposeHelpers.iconButton(onClick as () -> Unit, null, false, null, null, ComposeSingletons.defaultContent, composer, 196608, 30)
                return
            }
            13 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onClick = if (handlerChanged || remembered === empty) SharedUtils2.rememberCommand(handler, 14, composer) else remembered
                composer.endReplaceableGroup()
                // A full button whose content is ComposableSingletons.singleton1; kind 15 makes
                // the same call with singleton0.
                Buttons.button(onClick as () -> Unit, null, false, null, null, null, null, null, null, ComposableSingletons.singleton1, composer, 805306368, 510)
                return
            }
            14 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onClick = if (handlerChanged || remembered === empty) SharedUtils2.rememberCommand(handler, 18, composer) else remembered
                composer.endReplaceableGroup()
                ComposeHelpers.iconButton(onClick as () -> Unit, null, false, null, null, ComposableSingletons.singleton3, composer, 196608, 30)
                return
            }
            15 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                // Kinds 15, 16 and 17 all build their callbacks through
                // AppUtils2.rememberCallback, each with its own int.
                val onClick = if (handlerChanged || remembered === empty) AppUtils2.rememberCallback(handler, 2, composer) else remembered
                composer.endReplaceableGroup()
                Buttons.button(onClick as () -> Unit, null, false, null, null, null, null, null, null, ComposableSingletons.singleton0, composer, 805306368, 510)
                return
            }
            16 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.promoCode, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) AppUtils2.rememberCallback(handler, 16, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            17 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onClick = if (handlerChanged || remembered === empty) AppUtils2.rememberCallback(handler, 21, composer) else remembered
                composer.endReplaceableGroup()
                // The icon content here comes from the product form's ComposeSingletons, imported
                // under an alias to avoid a clash with the other ComposeSingletons.
                ComposeHelpers.iconButton(onClick as () -> Unit, null, false, null, null, ProductFormComposeSingletons.defaultContent, composer, 196608, 30)
                return
            }
            18 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The title and the three option labels are resolved on every pass, so the options
                // list is rebuilt each time this branch runs, while the selection callback stays
                // remembered.
                val listModifier = androidx.compose.foundation.layout.a_2.u(Modifier, 0.0f, ItemsHolder.verticalPadding, 1)
                val title = StringResourceResolver.stringResource(StringResources.optionsTitle, composer)
                val options = ListUtils.immutableListOf(
                    arrayOf(
                        StringResourceResolver.stringResource(StringResources.optionFirst, composer),
                        StringResourceResolver.stringResource(StringResources.optionSecond, composer),
                        StringResourceResolver.stringResource(StringResources.optionThird, composer)
                    )
                )
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onSelect = if (handlerChanged || remembered === empty) SharedUtils2.rememberCallback(handler, 8, composer) else remembered
                composer.endReplaceableGroup()
                // onSelect is cast to a function with no arguments before it reaches optionList.
                OptionLists.optionList(listModifier, title, options, onSelect as () -> Unit, composer, 6, 0)
                return
            }
            19 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.sellersFormCreatingSeller, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) SharedUtils2.rememberCallback(handler, 9, composer) else remembered
                composer.endReplaceableGroup()
                // Kinds 19 and 22 pass true as the fourth topBar argument, while kinds 20 and 21
                // pass false.
                AppUtils.topBar(title, null, null, true, null, onBack as () -> Unit, false, false, null, composer, 3072, 470)
                return
            }
            20 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.settings, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) SharedUtils2.rememberCallback(handler, 20, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            21 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.barcodeSettingsBarcodes, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) SharedUtils2.rememberCallback(handler, 24, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            22 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.settingsChangePassword, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                val remembered = composer.rememberedValue()
                val onBack = if (handlerChanged || remembered === empty) SharedUtils2.rememberCallback(handler, 29, composer) else remembered
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, true, null, onBack as () -> Unit, false, false, null, composer, 3072, 470)
                return
            }
            23 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.technicalSupport, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                // Unlike the helper-based branches, this one builds the callback in place as
                // ActionLambda(handler, 9) and writes it back with updateRememberedValue, so the
                // next pass reads it from the slot. Kind 24 does the same with 14.
                var onBack = composer.rememberedValue()
                if (handlerChanged || onBack === empty) {
                    onBack = ActionLambda(handler, 9)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            24 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = StringResourceResolver.stringResource(StringResources.menuTraining, composer)
                composer.startReplaceableGroup(1157296644)
                val handlerChanged = composer.changed(handler)
                var onBack = composer.rememberedValue()
                if (handlerChanged || onBack === empty) {
                    onBack = ActionLambda(handler, 14)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                AppUtils.topBar(title, null, null, false, null, onBack as () -> Unit, false, false, null, composer, 0, 478)
                return
            }
            else -> {
                // This branch has no skip check and ignores flags. changed or 1 sets the low bit
                // before updateChangedFlags, so changed = 6 becomes 7 and changed = 7 stays 7.
                AppCoordinatorKt.AppCoordinator(handler, composer, ChangedFlags.updateChangedFlags(changed or 1))
                return
            }
        }
    }

    /**
     * Called when the instance is used as a composable function; it only forwards to content.
     */
    override fun invoke(composer: Composer, flags: Int) {
        content(composer, flags)
    }
}
