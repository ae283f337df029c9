/*
 * Fills a lazy list in one of three layouts chosen by mode, acting as the LazyListScope builder
 * block. Each public constructor sets mode and stores its arguments in the untyped fields first,
 * second, stateHolder, extra and md, and invoke casts them back for its mode. Mode 0 emits four
 * fixed items. Mode 1 emits a slot item, one item per list entry and a footer. Mode 2 emits two
 * leading items followed by one keyed item per entry.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.blocks.BlockContent
import app.details.DetailsState
import app.footer.FooterContent
import app.items.ItemContent
import app.items.ItemsContent
import app.keys.KeyLambda
import app.list.ListState
import app.overview.OverviewState
import app.slots.SlotContent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

class LazyListBuilder private constructor(
    val mode: Int,
    val changed: Int,
    val first: Any,
    val second: Any,
    val stateHolder: Any,
    val extra: Any,
    val md: Any,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    /**
     * Sets mode 0. The two texts become label items, and content plus both actions feed the last
     * item.
     */
    constructor(
        changed: Int,
        firstText: String,
        secondText: String,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        content: (Composer, Int) -> Unit,
    ) : this(0, changed, firstText, secondText, content, firstAction, secondAction)

    /**
     * Sets mode 2. overview and details go to first and second, itemsState to stateHolder,
     * secondState to extra and onSelect to md.
     */
    constructor(
        overview: OverviewState,
        details: DetailsState,
        itemsState: l1.g1_2,
        secondState: State<*>,
        onSelect: (Any?) -> Unit,
        changed: Int,
    ) : this(2, changed, overview, details, itemsState, secondState, onSelect)

    /**
     * Sets mode 1. Here itemsState goes to md and is the State whose value supplies the per-entry
     * items.
     */
    constructor(
        list: ListState,
        onSelect: (Any?) -> Unit,
        changed: Int,
        selection: l1.g1_2,
        firstState: State<*>,
        itemsState: State<*>,
    ) : this(1, changed, list, onSelect, selection, firstState, itemsState)

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                scope.item(content = ListItems.leading)
                scope.item(content = i_2.m(LabelContent(first as String, changed, 2), true, 1208701919))
                scope.item(content = i_2.m(LabelContent(second as String, changed, 3), true, -1206738754))
                scope.item(content = i_2.m(ItemContent(stateHolder as (Composer, Int) -> Unit,
                    extra as () -> Unit, changed, md as () -> Unit, 3), true, 672787869))
            }
            1 -> {
                val list = first as ListState
                val onSelect = second as (Any?) -> Unit
                scope.item(content = i_2.m(SlotContent(list, onSelect, changed, stateHolder as l1.g1_2,
                    extra as State<*>, 7), true, 178789663))
                // The list is read from the State when the builder runs, so the item count
                // reflects that moment's value. A value that is not a List throws
                // ClassCastException.
                val value = (md as State<*>).value as List<*>
                val contentType = KeyLambda(ItemKeys.listContentType, value, 2)
                val itemContent = i_2.m(ItemsContent(value, list, onSelect, changed, 4), true, -632812321)
                // The key argument is null, so entries are identified by position, and only
                // contentType is supplied.
                scope.items(value.size, null, contentType, itemContent)
                scope.item(content = i_2.m(FooterContent(changed, 0, onSelect), true, 1895028822))
            }
            else -> {
                val overview = first as OverviewState
                val details = second as DetailsState
                val itemsState = stateHolder as State<*>
                val secondState = extra as State<*>
                scope.item(content = i_2.m(BlockContent(overview, details, itemsState, secondState, 4),
                    true, 288438264))
                val onSelect = md as (Any?) -> Unit
                scope.item(content = i_2.m(ItemContent(overview, details, onSelect, changed, 5), true, 82413793))
                // itemsState is used twice: BlockContent receives the State itself, while the
                // entries below read its current value as a List.
                val value = itemsState.value as List<*>
                // Unlike mode 1, this branch supplies a key function built from the same list, so
                // entries keep their identity when the list is reordered.
                val key = KeyLambda(ItemKeys.groupKey, value, 3)
                val contentType = KeyLambda(ItemKeys.groupContentType, value, 4)
                val itemContent = i_2.m(ItemsContent(value, details, onSelect, changed, 5), true, -632812321)
                scope.items(value.size, key, contentType, itemContent)
            }
        }
    }
}
