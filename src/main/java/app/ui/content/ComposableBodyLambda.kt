/*
 * Holds the arguments for one of four composable calls and replays them when it is invoked with a
 * Composer. Each public constructor writes its parameters into the shared generic fields in its
 * own order and records a kind from 0 to 3. renderBody switches on kind, casts each field back to
 * the type that constructor stored, and passes the values on in the callee's order. The primary
 * constructor is private, so a kind and the types in its fields always come from the same public
 * constructor, and the casts match.
 */
package app.ui.content

import androidx.compose.material3.t9_2
import common.Placeholders
import content.CartItem
import dev.icerock.moko.resources.StringResource
import filters.FilterModel
import items.ItemModel
import kotlin.jvm.internal.Lambda
import layout.InsetsSpec
import lists.ListState
import runtime.Composer
import ui.Alignment
import ui.Modifier
import widgets.RecomposeFlags
import widgets.SelectionScreens
import widgets.TextComposables

// Keeps the arguments of one of several composable calls; kind selects which call is made.
class ComposableBodyLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any?,
    @JvmField val changed: Int,
    @JvmField val defaultsMask: Int,
    @JvmField val owner: Any?,
    @JvmField val leading: Any?,
    @JvmField val callback: Function<*>?,
    @JvmField val extra: Any?,
    @JvmField val text: Any?,
    @JvmField val action: Any?,
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {

    /**
     * Kind 1: content goes to owner, trailing to leading, body to callback, insets to extra and
     * colors to text, and action is left null.
     */
    constructor(
        content: Function2<*, *, *>?,
        modifier: Modifier?,
        trailing: Function2<*, *, *>?,
        body: Function3<*, *, *, *>?,
        insets: InsetsSpec?,
        colors: t9_2?,
        changed: Int,
        defaultsMask: Int,
    ) : this(1, modifier, changed, defaultsMask, content, trailing, body, insets, colors, null)

    /**
     * Kind 2 stores confirmLabel in the field called modifier, so a field name says nothing about
     * the type it holds; title goes to owner and message to text.
     */
    constructor(
        title: StringResource?,
        message: String?,
        confirmLabel: StringResource?,
        dismissLabel: StringResource?,
        onConfirm: Function0<*>?,
        onDismiss: Function0<*>?,
        onClose: Function0<*>?,
        changed: Int,
        defaultsMask: Int,
    ) : this(2, confirmLabel, changed, defaultsMask, title, dismissLabel, onConfirm, onDismiss, message, onClose)

    constructor(
        state: Any?,
        modifier: Modifier?,
        onTransition: Function1<*, *>?,
        alignment: Alignment?,
        label: String?,
        keyOf: Function1<*, *>?,
        content: Function4<*, *, *, *, *>?,
        changed: Int,
        defaultsMask: Int,
    ) : this(0, modifier, changed, defaultsMask, state, onTransition, keyOf, alignment, label, content)

    constructor(
        modifier: Modifier?,
        items: ItemModel?,
        listState: ListState?,
        changed: Int,
        filters: FilterModel?,
        onSelect: Function1<*, *>?,
        onToggle: Function1<*, *>?,
        onFilter: Function1<*, *>?,
        defaultsMask: Int,
    ) : this(3, modifier, changed, defaultsMask, items, onSelect, onToggle, listState, filters, onFilter)

    /**
     * Runs renderBody and drops its Unit result so that the object fits the (Composer?, Int) ->
     * Unit type.
     */
    override fun invoke(composer: Composer?, flags: Int) =
        renderBody(composer, flags).let { }

    fun renderBody(composer: Composer?, flags: Int) {
        // Any kind other than 0, 1 or 2 reaches SelectionScreen, but only kind 3 is ever stored.
        // For that kind the raw changed value is the fourth argument, and defaultsMask, with bit 0
        // set, is the value that goes through mixBits.
        when (kind) {
            // Bit 0 of the stored changed mask is set before RecomposeFlags.mixBits; for example,
            // a stored 6 becomes 7 and a stored 7 stays 7.
            0 -> CartItem.CalendarPicker(
                owner,
                modifier as Modifier?,
                leading as Function1<*, *>?,
                extra as Alignment?,
                text as String?,
                callback as Function1<*, *>?,
                action as Function4<*, *, *, *, *>?,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
            1 -> {
                val content = owner as Function2<*, *, *>?
                val itemModifier = modifier as Modifier?
                val trailing = leading as Function2<*, *, *>?
                val body = callback as Function3<*, *, *, *>?
                val insets = extra as InsetsSpec?
                val colors = text as t9_2?
                Placeholders.Placeholder(
                    action
                )
                // Receives the six kind 1 values in the order the kind 1 constructor took them.
                androidx.compose.material3.x_2.b(
                    content,
                    itemModifier,
                    trailing,
                    body,
                    insets,
                    colors,
                    composer,
                    RecomposeFlags.mixBits(changed or 1),
                    defaultsMask
                )
            }
            // Restores the kind 2 constructor order: title, message, confirmLabel, dismissLabel,
            // then the three callbacks.
            2 -> TextComposables.SimpleText(
                owner as StringResource?,
                text as String?,
                modifier as StringResource?,
                leading as StringResource?,
                callback as Function0<*>?,
                extra as Function0<*>?,
                action as Function0<*>?,
                composer,
                RecomposeFlags.mixBits(changed or 1),
                defaultsMask
            )
            else -> SelectionScreens.SelectionScreen(
                modifier as Modifier?,
                owner as ItemModel?,
                extra as ListState?,
                changed,
                text as FilterModel?,
                leading as Function1<*, *>?,
                callback as Function1<*, *>?,
                action as Function1<*, *>?,
                composer,
                RecomposeFlags.mixBits(defaultsMask or 1)
            )
        }
    }
}
