/*
 * Renders one of several Compose pieces of a screen, picked by caseId when the three-argument
 * lambda is invoked with a scope, a Composer and change flags. invoke routes list-item cases to
 * renderItem, draws the top-bar button itself, and sends the rest to renderMenu, which draws
 * dropdown rows from enum values or a fixed two-row menu. Every branch first tries to skip
 * recomposition, then keeps its click handlers in the composer so they are rebuilt only when
 * callback changes (and, for enum rows, the row value). The same callback feeds every handler,
 * each wrapper given its own number.
 */
package alarms

import alignments.Alignments

import buttons.IconButtons

import clickabletext.ClickableTexts

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2

import composehelpers.ComposeHelpers

import composeutil.UiFunctions

import debtfilters.DebtFilter

import decorations.TextDecorations

import app.ui2.DeferredAction

import dimens.Dimens

import dropdown.DropdownItems

import errors.ComposeErrors

import fonts.FontWeights

import functions.Action
import functions.ComposeFunction3
import functions.Function1

import helpers.Helpers

import itemcontents.ItemContents

import kotlin.jvm.internal.Lambda

import labels.OptionLabel

import lazylist.LazyItemScope

import linkhandlers.LinkClickHandler

import menuactions.MenuAction

import modifiers.ModifierCompanion

import moremenu.MoreMenuTexts

import node.NodeOps

import ordering.OrderOption

import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater

import scopes.ColumnScope

import sentinels.ComposerSentinels

import sorting.SortOption

import statusfilters.StatusFilter

import styledtext.StyledTextBuilder
import styledtext.TextSpanStyle

import theme.ActionButtons
import theme.Palette
import theme.Strings

import topbarcontents.TopBarContents

import typefilters.TypeFilter

import uikit.KeyHashes
import app.menu.MenuDefaults
import uikit.Texts

/**
 * caseId is fixed at construction and selects the branch in invoke, renderItem and renderMenu
 * alike, so a number must mean the same piece in all three. callback is the only captured state:
 * every click handler built here wraps it, and changed() compares it to decide whether a stored
 * handler is stale.
 */
class MenuContent(marker: Int, val caseId: Int, val callback: Function1) : Lambda<Any?>(3), ComposeFunction3 {

    // Dispatches by caseId to the matching list item or menu content
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Routing by caseId: 0, 3, 4 and 9 go to renderItem; 1 is drawn here; 2, 5, 6, 7, 8 and
        // any other number go to renderMenu. For example caseId 9 has no branch of its own in
        // renderItem and lands in its else branch, while caseId 12 lands in renderMenu's else
        // branch.
        when (caseId) {
            0 -> {
                // p1 and p3 are cast without checks, so a wrong scope type or a non-number for the
                // flags throws ClassCastException.
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            }

            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                // When the flags match this pattern and the composer reports it is skipping, the
                // rest of the body is skipped and the output from the previous pass stays in
                // place; every branch in this class starts with the same test.
                if ((flags and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }

                val impl = composer as ComposerImpl
                // Opens a replaceable group that end(false) closes below; the changed() and
                // rememberedValue() reads between them must run in the same order on every pass so
                // the stored slot lines up.
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(callback)
                val remembered = impl.rememberedValue()
                // Identity comparison with the EMPTY sentinel detects that nothing has been stored
                // yet, as on first composition; otherwise a new handler is built only when
                // callback differs from the one seen on the last pass, and the stored one is
                // reused.
                val navigate = if (changed || remembered === ComposerSentinels.EMPTY) {
                    ComposeHelpers.rememberAction(callback, 27, impl)
                } else {
                    remembered
                }
                impl.end(false)

                // The handler becomes the top-bar button's click action and
                // TopBarContents.actionContent its content.
                UiFunctions.topBarButton(
                    navigate as Action,
                    null,
                    false,
                    null,
                    null,
                    TopBarContents.actionContent,
                    impl,
                    196608,
                    30
                )
            }

            2 -> {
                renderMenu(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }

            3 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            }

            4 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            }

            5 -> {
                renderMenu(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }

            6 -> {
                renderMenu(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }

            7 -> {
                renderMenu(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }

            8 -> {
                renderMenu(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }

            // caseId 9 has no matching branch in renderItem, so that method's else branch handles
            // it, drawing the styled prompt with a clickable link.
            9 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            }

            else -> {
                // Catches every caseId not listed above, including negative ones; renderMenu then
                // draws its fixed two-row menu because those numbers also miss all of its named
                // branches.
                renderMenu(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }
        }

        return Unit
    }

    /**
     * Draws the list-item pieces: caseId 0 an icon button, 3 an icon button inside a box, 4 an
     * action button with a resolved label, and anything else (only 9 when called from invoke) a
     * styled prompt ending in a clickable link.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, flags: Int) {
        val empty = ComposerSentinels.EMPTY
        val modifierCompanion = ModifierCompanion.INSTANCE

        when (caseId) {
            0 -> {
                if ((flags and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(callback)
                val remembered = impl.rememberedValue()
                // Same rule as in invoke: a new handler comes from ComposeHelpers.rememberAction
                // only when callback changed or no value is stored yet.
                val onAddClick = if (changed || remembered === empty) {
                    ComposeHelpers.rememberAction(callback, 12, impl)
                } else {
                    remembered
                }
                impl.end(false)

                // The handler is the click action and MenuComposables.menuComposable the content;
                // the other optional arguments are left null or false.
                IconButtons.iconButton(
                    onAddClick as Action,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    MenuComposables.menuComposable,
                    impl,
                    805306368,
                    510
                )
            }

            3 -> {
                if ((flags and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // Starts from ModifierCompanion, so the modifier carries only what is added here,
                // with Dimens.smallSpacing as its one non-zero spacing value.
                val modifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion),
                    0.0f,
                    Dimens.smallSpacing,
                    0.0f,
                    0.0f,
                    13
                )

                val alignment = Alignments.boxAlignment

                val impl = composer as ComposerImpl
                // startBox returns the measure policy that is written to the box node below;
                // endBox at the end of this branch closes the box.
                val measurePolicy = ComposeHelpers.startBox(impl, 733328855, alignment, false, impl, -1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.a_2.n(modifier)

                if (impl.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                }

                impl.startReusableNode()

                // On first insertion a new node is built from NodeOps.factory; on later passes the
                // existing node is reused, so the measure policy, locals and key hash are written
                // after this step either way.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }

                UiFunctions.updateNode(impl, measurePolicy, NodeOps.setMeasurePolicy)
                UiFunctions.updateNode(impl, localMap, NodeOps.setLocalMap)

                val setKeyHash = NodeOps.setKeyHash

                // The key hash is written only when inserting or when the remembered value differs
                // from the current compound key hash, so an unchanged node is not rewritten on
                // every pass.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }

                h4_2.r(0, materializer, SkippableUpdater(impl), impl, 2058660585, 1157296644)

                // This handler is rebuilt only when callback changed or nothing is stored, like
                // the other handlers in this class.
                val changed = impl.changed(callback)
                val remembered = impl.rememberedValue()
                val onSyncClick = if (changed || remembered === empty) {
                    h4_2.q(callback, 3, impl)
                } else {
                    remembered
                }
                impl.end(false)

                IconButtons.iconButton(
                    onSyncClick as Action,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ItemContents.buttonContent,
                    impl,
                    805306368,
                    510
                )

                // endBox runs after the icon button, so the button is emitted as the box's
                // content; moving the button below this call would place it outside the box.
                ComposeHelpers.endBox(impl, false, true, false, false)
            }

            4 -> {
                if ((flags and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                val modifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.a_2.v(
                        modifierCompanion,
                        0.0f,
                        Dimens.largeSpacing,
                        0.0f,
                        0.0f,
                        13
                    ),
                    Dimens.screenPadding,
                    0.0f,
                    2
                )

                // The label is resolved from Strings.actionLabel on every pass, before the
                // handler's group is opened.
                val label = Texts.stringResource(Strings.actionLabel, composer)

                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(callback)
                val remembered = impl.rememberedValue()
                val onClick = if (changed || remembered === empty) {
                    h4_2.q(callback, 20, impl)
                } else {
                    remembered
                }
                impl.end(false)

                // The modifier, the label and the handler are the only values supplied; the
                // remaining arguments are left false, null or zero.
                ActionButtons.actionButton(
                    modifier,
                    label,
                    false,
                    null,
                    onClick as Action,
                    false,
                    false,
                    0L,
                    0L,
                    false,
                    impl,
                    6,
                    1004
                )
            }

            else -> {
                if ((flags and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // Dimens.screenPadding reaches the clickable text through this modifier.
                val modifier = androidx.compose.foundation.layout.a_2.s(modifierCompanion, Dimens.screenPadding)

                val impl = composer as ComposerImpl
                // This outer group wraps the building of the styled string and is closed by the
                // end(false) after build(); the inner group opened next closes first, so the two
                // must stay nested.
                impl.startReplaceableGroup(-1298914161)

                val annotationScope = StyledTextBuilder()

                impl.startReplaceableGroup(-1298914110)
                // pushStyle returns an index that pop later receives, so only the prompt text is
                // drawn in Palette.primaryText.
                val spanStart = annotationScope.pushStyle(
                    TextSpanStyle(
                        Helpers.colorOf(Palette.primaryText, impl),
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        65534
                    )
                )

                // The finally block pops the style even if resolving the string throws, keeping
                // the builder's style stack balanced.
                try {
                    annotationScope.append(Texts.stringResource(Strings.promptText, impl))
                } finally {
                    annotationScope.pop(spanStart)
                }

                impl.end(false)

                // The separating space is appended after the first style is popped and before the
                // second is pushed, so it carries neither style.
                annotationScope.append(" ")

                // The link span adds FontWeights.emphasis and TextDecorations.link on top of
                // Palette.linkColor.
                val spanStart2 = annotationScope.pushStyle(
                    TextSpanStyle(
                        Helpers.colorOf(Palette.linkColor, impl),
                        0L,
                        FontWeights.emphasis,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        TextDecorations.link,
                        null,
                        null,
                        61434
                    )
                )

                try {
                    annotationScope.append(Texts.stringResource(Strings.linkText, impl))
                } finally {
                    annotationScope.pop(spanStart2)
                }

                // build() runs only after both spans are popped, so the result holds the prompt, a
                // space and the link text; a prompt "A" and link "B" give "A B".
                val annotatedString = annotationScope.build()

                impl.end(false)

                impl.startReplaceableGroup(1157296644)

                val changed = impl.changed(callback)

                var onClick = impl.rememberedValue()

                // Unlike the earlier branches, the LinkClickHandler is stored explicitly with
                // updateRememberedValue, and only when callback changed or no value was stored.
                if (changed || onClick === empty) {
                    onClick = LinkClickHandler(callback, 2)
                    impl.updateRememberedValue(onClick)
                }

                impl.end(false)

                // The handler is passed as the one-argument click callback of the text; the styled
                // string and the padded modifier are the other supplied values.
                ClickableTexts.clickableText(
                    annotatedString,
                    modifier,
                    null,
                    false,
                    0,
                    0,
                    null,
                    onClick as Function1,
                    impl,
                    48,
                    124
                )
            }
        }
    }

    /**
     * Draws dropdown rows: caseIds 2, 5, 6, 7 and 8 each emit one row per value of an enum
     * (DebtFilter, SortOption, StatusFilter, TypeFilter, OrderOption), and any other caseId emits
     * two fixed rows from MoreMenuTexts. The parameter i holds the same change flags as flags in
     * renderItem.
     */
    fun renderMenu(
        scope: ColumnScope,
        composer: Composer,
        i: Int
    ) {
        val empty = ComposerSentinels.EMPTY

        when (caseId) {
            2 -> {
                if ((i and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // One row per DebtFilter value, in values() order; an enum with no values would
                // emit no rows at all.
                for (element in DebtFilter.values()) {
                    val content = kotlin.jvm.internal.i_2.l(composer, -758336476, OptionLabel(15, element))

                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(511388516)
                    // Uses the non-short-circuit or so both changed() calls run on every pass;
                    // with || the second read would be skipped whenever callback changed, and the
                    // slots read in this group would shift between passes.
                    val hasChanged = impl.changed(callback) or impl.changed(element)

                    var rememberedValue = impl.rememberedValue()

                    // The DeferredAction captures both callback and this element, so it is rebuilt
                    // when either changes or on first composition, and each row keeps its own
                    // stored action.
                    if (hasChanged || rememberedValue === empty) {
                        rememberedValue = DeferredAction(callback, 7, element)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    impl.end(false)

                    DropdownItems.dropdownMenuItem(
                        content,
                        rememberedValue as Action,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                }
            }

            5 -> {
                if ((i and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // Same per-value pattern as the DebtFilter rows, but over SortOption with
                // OptionLabel 17 and DeferredAction 11, and these rows also receive
                // MenuDefaults.radioColors and pass 444 rather than 508 as the last argument.
                for (option in SortOption.values()) {
                    val content = kotlin.jvm.internal.i_2.l(composer, -1794549042, OptionLabel(17, option))

                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(511388516)
                    val hasChanged = impl.changed(callback) or impl.changed(option)

                    var rememberedValue = impl.rememberedValue()

                    if (hasChanged || rememberedValue === empty) {
                        rememberedValue = DeferredAction(callback, 11, option)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    impl.end(false)

                    DropdownItems.dropdownMenuItem(
                        content,
                        rememberedValue as Action,
                        null,
                        null,
                        null,
                        false,
                        MenuDefaults.radioColors(composer),
                        null,
                        null,
                        composer,
                        6,
                        444
                    )
                }
            }

            6 -> {
                if ((i and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // StatusFilter rows: OptionLabel 18 and DeferredAction 12, otherwise the same as
                // the DebtFilter rows.
                for (element in StatusFilter.values()) {
                    val content = kotlin.jvm.internal.i_2.l(composer, -619628855, OptionLabel(18, element))

                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(511388516)
                    val hasChanged = impl.changed(callback) or impl.changed(element)

                    var rememberedValue = impl.rememberedValue()

                    if (hasChanged || rememberedValue === empty) {
                        rememberedValue = DeferredAction(callback, 12, element)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    impl.end(false)

                    DropdownItems.dropdownMenuItem(
                        content,
                        rememberedValue as Action,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                }
            }

            7 -> {
                if ((i and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // TypeFilter rows: OptionLabel 20 and DeferredAction 13. For example, caseId 7
                // reaches here from invoke and emits one row per TypeFilter value.
                for (element in TypeFilter.values()) {
                    val content = kotlin.jvm.internal.i_2.l(composer, 645832305, OptionLabel(20, element))

                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(511388516)
                    val hasChanged = impl.changed(callback) or impl.changed(element)

                    var rememberedValue = impl.rememberedValue()

                    if (hasChanged || rememberedValue === empty) {
                        rememberedValue = DeferredAction(callback, 13, element)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    impl.end(false)

                    DropdownItems.dropdownMenuItem(
                        content,
                        rememberedValue as Action,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                }
            }

            8 -> {
                if ((i and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                // OrderOption rows: OptionLabel 23 and DeferredAction 17, otherwise the same
                // pattern.
                for (element in OrderOption.values()) {
                    val content = kotlin.jvm.internal.i_2.l(composer, -1104707004, OptionLabel(23, element))

                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(511388516)
                    val hasChanged = impl.changed(callback) or impl.changed(element)

                    var rememberedValue = impl.rememberedValue()

                    if (hasChanged || rememberedValue === empty) {
                        rememberedValue = DeferredAction(callback, 17, element)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    impl.end(false)

                    DropdownItems.dropdownMenuItem(
                        content,
                        rememberedValue as Action,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                }
            }

            else -> {
                // Reached for any caseId other than 2, 5, 6, 7 and 8; from invoke that means
                // caseIds 10 and above or negative ones.
                if ((i and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                val text = MoreMenuTexts.firstItem

                val impl = composer as ComposerImpl

                // Each of the two fixed rows has its own group and stored MenuAction, 11 for the
                // first and 12 for the second; both are rebuilt only when callback changes or
                // nothing is stored.
                impl.startReplaceableGroup(1157296644)

                val firstChanged = impl.changed(callback)

                var firstClick = impl.rememberedValue()

                if (firstChanged || firstClick === empty) {
                    firstClick = MenuAction(callback, 11)
                    impl.updateRememberedValue(firstClick)
                }

                impl.end(false)

                DropdownItems.dropdownMenuItem(
                    text,
                    firstClick as Action,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    impl,
                    6,
                    508
                )

                val text2 = MoreMenuTexts.secondItem

                impl.startReplaceableGroup(1157296644)

                val secondChanged = impl.changed(callback)

                var secondClick = impl.rememberedValue()

                if (secondChanged || secondClick === empty) {
                    secondClick = MenuAction(callback, 12)
                    impl.updateRememberedValue(secondClick)
                }

                impl.end(false)

                DropdownItems.dropdownMenuItem(
                    text2,
                    secondClick as Action,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    impl,
                    6,
                    508
                )
            }
        }
    }
}
