/*
 * Holds several one-argument lambda bodies in one class and selects one by kind. Each instance
 * stores an int arg and two untyped values, first and second, and every branch casts them to the
 * types it expects. Kinds 5 to 9 go through fillList, which adds header, row and footer items to a
 * lazy item scope. The other kinds handle child placement with an offset, nested scroll,
 * derived-state dependency depths, pruning of stale observations, ancestor focus search, updating
 * or inserting a variable, and setting a list entry. The kind given at construction must match the
 * types of first, second and the invoke argument, or the casts throw.
 */
package app.actions

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.c8_2
import arrays.ArrayCopy
import blocks.HeaderBlock
import blocks.IndexBlock
import blocks.ItemTypeBlock
import catalog.CatalogState
import collections.ImmutableItems
import containers.InstanceTokenMap
import containers.NodeVector
import errors.UnmatchedBranchException
import filters.FilterState
import focus.FocusTarget
import footer.FooterContent
import footers.FooterLambda
import geometry.Point
import headers.HeaderLambda
import identity.IdentityMap
import identity.Ordinals
import itemkeys.KeySelectors
import itemkeys.TypeSelectors
import keying.ItemKeys
import keys.CatalogTypes
import kotlin.jvm.internal.Lambda
import layout.PlaceScope
import layout.PlaceableItem
import lazylist.ItemScope
import lazylist.ItemScopeRecord
import listing.ListUtils
import lists.ItemTypes
import model.Variable
import modifier.ModifierNode
import nested.ScrollDispatcher
import node.DelegatingModifier
import node.PredicateLambda
import nodes.NodeUtils
import rowcontent.ItemRowLambda
import rows.RowLambda
import runtime.CompositionHandle
import runtime.CompositionRecord
import runtime.DerivedValue
import runtime.NestingLevel
import runtime.ScopeRecord
import scroll.ScrollLogic
import scroll.ScrollTarget
import selection.SelectionState
import snapshots.TrackedState
import ui.ListState
import util.Ranges
import values.Value
import variables.VariableStore
import widgets.ItemListView

/**
 * Several one-argument lambda bodies merged into one class; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class LazyListLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Chooses the branch in invoke and fillList. The first constructor always sets 10; the others
     * take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Its meaning depends on kind: a bound, a nesting offset, a token, a direction passed on, an
     * index or a list position.
     */
    @JvmField
    val arg: Int

    /**
     * first and second are cast per kind; for example, kind 10 expects a VariableStore and a
     * Value.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(arg: Int, store: VariableStore, value: Value) : super(1) {
        // Fixed to kind 10. invoke will then treat arg as the index where the Value is written.
        kind = 10
        this.arg = arg
        first = store
        second = value
    }

    /**
     * Differs from the next constructor only in parameter order; both store the same four values.
     */
    constructor(first: Any?, arg: Int, second: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.first = first
        this.arg = arg
        this.second = second
    }

    constructor(first: Any?, second: Any?, arg: Int, kind: Int) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
        this.arg = arg
    }

    /** Fills a lazy column for the list-building variants. */
    fun fillList(scope: ItemScope) {
        // Any kind outside 5 to 8 falls to the last branch, which expects a FilterState in first.
        when (kind) {
            // Items are added as a header, one row per catalog entry with types built from
            // CatalogTypes.entry and no keys, and then a footer. Rows capture arg and onEvent.
            5 -> {
                val state = first as CatalogState
                val onEvent = second as (Any?) -> Any?
                ItemScope.item(
                    scope, null,
                    kotlin.jvm.internal.i_2.m(HeaderLambda(state, onEvent, arg, 2), true, 444168347), 3
                )
                val entries: List<*> = state.entries
                val itemType = CatalogTypes.entry
                val size = entries.size
                val types = ItemTypes(itemType, entries, 9)
                val rows = kotlin.jvm.internal.i_2.m(RowLambda(arg, 2, entries, onEvent), true, -632812321)
                (scope as ItemScopeRecord).items(size, null, types, rows)
                ItemScope.item(
                    scope, null,
                    kotlin.jvm.internal.i_2.m(FooterLambda(arg, 4, onEvent), true, 1813550482), 3
                )
            }

            // Rows are keyed through KeySelectors.rows, so each item keeps a stable key while the
            // list changes.
            6 -> {
                val state = first as ListState
                val items: List<*> = state.items
                val keySelector = KeySelectors.rows
                val onEvent = second as (Any?) -> Any?
                val index = this.arg
                val size = items.size
                val keys = ItemKeys(7, items, keySelector)
                val types = ItemTypeBlock(items, 17)
                val rows = kotlin.jvm.internal.i_2.m(
                    ItemRowLambda(items, state, onEvent, index, 7), true, -1091073711
                )
                (scope as ItemScopeRecord).items(size, keys, types, rows)
            }

            // Like kind 6, but first is the ImmutableItems list itself and keys come from
            // KeySelectors.options.
            7 -> {
                val list: List<*> = first as ImmutableItems
                val keySelector = KeySelectors.options
                val onEvent = second as (Any?) -> Any?
                val index = this.arg
                val size = list.size
                val keys = ItemKeys(8, list, keySelector)
                val types = ItemTypeBlock(list, 18)
                val rows = kotlin.jvm.internal.i_2.m(
                    ItemRowLambda(list, onEvent, index, list, 9), true, -1091073711
                )
                (scope as ItemScopeRecord).items(size, keys, types, rows)
            }

            // Option rows have no keys and are followed by a footer. Unlike the other branches,
            // the rows lambda is built with composableLambdaInstance directly.
            8 -> {
                val state = first as SelectionState
                val options: List<*> = state.options
                val onEvent = second as (Any?) -> Any?
                val index = this.arg
                val size = options.size
                val types = ItemTypeBlock(options, 23)
                val row = ItemRowLambda(options, onEvent, index, state, 11)
                val rows = composableLambdaInstance(-1091073711, true, row)
                (scope as ItemScopeRecord).items(size, null, types, rows)
                ItemScope.item(
                    scope, null,
                    kotlin.jvm.internal.i_2.m(FooterLambda(arg, 9, onEvent), true, -714704165), 3
                )
            }

            else -> {
                // Two header items come before the rows. Only entries accepted by the
                // PredicateLambda over the state are listed, so the row count can be smaller than
                // state.items. A fixed spacer item closes the list.
                val state = first as FilterState
                val onEvent = second as (Any?) -> Any?
                ItemScope.item(
                    scope, null,
                    kotlin.jvm.internal.i_2.m(c8_2(state, onEvent, arg, 12), true, -957394938), 3
                )
                ItemScope.item(
                    scope, null,
                    kotlin.jvm.internal.i_2.m(HeaderBlock(10, state), true, -1979456451), 3
                )
                val list: List<*> = ListUtils.filtered(PredicateLambda(22, state), state.items)
                val index = this.arg
                val itemType = TypeSelectors.entry
                val size = list.size
                val types = ItemTypes(itemType, list, 14)
                val rows = kotlin.jvm.internal.i_2.m(
                    ItemRowLambda(list, state, onEvent, index, 12), true, -632812321
                )
                (scope as ItemScopeRecord).items(size, null, types, rows)
                ItemScope.item(scope, null, FooterContent.spacer, 3)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placeScope = p1 as PlaceScope
                val layoutNode = first as ScrollLayoutNode
                // The offset is clamped to 0..arg. For example, with arg 100 and a current value
                // of 30, delta is -30 when not reversed and -70 when reversed. A value of 150
                // clamps to 100.
                val offset = Ranges.coerceIn(layoutNode.state.currentValue(), 0, arg)
                val delta = if (layoutNode.reversed) offset - arg else -offset
                // Only one axis moves: a vertical layout places at (0, delta), a horizontal one at
                // (delta, 0).
                val vertical = layoutNode.vertical
                val x = if (vertical) 0 else delta
                val y = if (!vertical) 0 else delta
                PlaceScope.place(placeScope, second as PlaceableItem, x, y)
                return Unit
            }

            1 -> {
                val available = (p1 as Point).packed
                val logic = first as ScrollLogic
                val dispatcher = logic.dispatcherState.value as ScrollDispatcher
                val parent = dispatcher.parent()
                // Nested scroll in three steps. The parent, if any, pre-consumes part of the
                // delta. This target scrolls the remainder. The leftover goes to postScroll.
                // Without a parent, the pre-consumed amount is zero.
                val preConsumed = if (parent != null) parent.preScroll(arg, available) else Point.zero
                val remaining = Point.minus(available, preConsumed)
                val target = second as ScrollTarget
                val reversed = logic.reversed
                // In reversed mode the remainder is negated before scrollBy and the consumed
                // amount is negated back. This keeps consumed in the same direction as available.
                var consumed = logic.toPoint(
                    target.scrollBy(logic.toDelta(if (reversed) Point.times(-1.0f, remaining) else remaining))
                )
                if (reversed) {
                    consumed = Point.times(-1.0f, consumed)
                }
                val left = Point.minus(remaining, consumed)
                val postConsumed = dispatcher.postScroll(this.arg, consumed, left)
                // The result is the sum of everything consumed: pre-scroll, own scroll and
                // post-scroll.
                val total = Point.plus(Point.plus(preConsumed, consumed), postConsumed)
                return Point(total)
            }

            2 -> {
                // Throws if the value being computed is read while it is being computed.
                check(p1 !== (first as DerivedValue)) { "A derived state calculation cannot read itself" }
                if (p1 is TrackedState) {
                    // Throws if no nesting level is set for this thread.
                    val level = NestingLevel.current.get()!!
                    val depth = (level as Number).toInt()
                    val depths = second as IdentityMap
                    // Keeps the smallest depth - arg seen per tracked state. For example, depth 3
                    // and arg 1 give 2, and an earlier 1 stays 1 because min keeps it.
                    val previous = depths.get(p1) as Int?
                    depths.set(p1, Math.min(depth - arg, previous ?: Int.MAX_VALUE))
                }
                return Unit
            }

            3 -> {
                val composition = p1 as CompositionHandle
                val scope = first as ScopeRecord
                // Pruning runs only if the scope's token still equals arg, the map is still the
                // scope's current tracked set, and the composition is a CompositionRecord.
                if (scope.currentToken == arg) {
                    val instances = second as InstanceTokenMap
                    if (instances == scope.trackedInstances && composition is CompositionRecord) {
                        val keys = instances.keys
                        val tokens = instances.values
                        val size = instances.size
                        var kept = 0
                        for (i in 0 until size) {
                            val instance = keys[i] as Any
                            val token = tokens[i]
                            // An entry is stale when its token differs from arg. Stale entries are
                            // dropped from the observations of this scope.
                            val stale = token != arg
                            if (stale) {
                                val observations = composition.observations
                                observations.remove(instance, scope)
                                val derived = instance as? DerivedValue
                                if (derived != null) {
                                    // A derived value is dropped from derivedStates only once
                                    // nothing observes it anymore.
                                    if (!observations.contains(derived)) {
                                        composition.derivedStates.remove(derived)
                                    }
                                    val dependencies = scope.trackedDependencies
                                    if (dependencies != null) {
                                        val index = dependencies.indexOf(derived)
                                        if (index >= 0) {
                                            val values = dependencies.values as Array<Any?>
                                            val count = dependencies.size
                                            val dependencyKeys = dependencies.keys as Array<Any?>
                                            // After the copy, the last slot of keys and values is
                                            // cleared and size shrinks by one, so the dependency
                                            // at index is removed. An empty dependency map is then
                                            // replaced by null.
                                            val next = index + 1
                                            ArrayCopy.copyRange(dependencyKeys, index, dependencyKeys, next, count)
                                            ArrayCopy.copyRange(values, index, values, next, count)
                                            val last = count - 1
                                            dependencyKeys[last] = null
                                            values[last] = null
                                            dependencies.size = last
                                        }
                                        if (dependencies.size == 0) {
                                            scope.trackedDependencies = null
                                        }
                                    }
                                }
                            }
                            // Compaction in place: kept entries move down to index kept while
                            // preserving order. For example, tokens [a, x, a] with arg a keep
                            // entries 0 and 2 in slots 0 and 1.
                            if (!stale) {
                                if (kept != i) {
                                    keys[kept] = instance
                                    tokens[kept] = token
                                }
                                kept++
                            }
                        }
                        // Only keys past the new size are cleared; the token slots are left as
                        // they are.
                        for (i in kept until size) {
                            keys[i] = null
                        }
                        instances.size = kept
                        if (kept == 0) {
                            scope.trackedInstances = null
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val destination = p1 as FocusTarget
                // If the destination equals first, nothing is searched and the result is false.
                if (destination != (first as FocusTarget)) {
                    val start = destination.node
                    // Throws if the destination node is detached.
                    check(start.attached) { "visitAncestors called on an unattached node" }
                    var current: ModifierNode? = start.parent
                    var layoutNode: androidx.compose.ui.node.a_2? = NodeUtils.requireLayoutNode(destination)
                    var found: ModifierNode? = null
                    // Walks up the ancestors looking for the nearest focus target.
                    search@ while (true) {
                        if (layoutNode == null) {
                            found = null
                            break
                        }
                        // A layout node is searched only if its head's childKindSet has the 0x400
                        // bit. Otherwise the walk jumps straight to the parent layout node and
                        // starts from its tail.
                        if ((layoutNode.x.head.childKindSet and 0x400) != 0) {
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    found = current
                                    var stack: NodeVector? = null
                                    while (found != null) {
                                        if (found is FocusTarget) {
                                            break@search
                                        }
                                        // For a delegating node, its delegates with the 0x400 bit
                                        // are examined. A single match is followed directly.
                                        // Several matches are pushed on the stack and popped one
                                        // at a time until a FocusTarget is found.
                                        if ((found.kindSet and 0x400) != 0 && found is DelegatingModifier) {
                                            var child = found.delegate
                                            var count = 0
                                            while (child != null) {
                                                if ((child.kindSet and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        found = child
                                                    } else {
                                                        if (stack == null) {
                                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (found != null) {
                                                            stack.add(found)
                                                            found = null
                                                        }
                                                        stack.add(child)
                                                    }
                                                }
                                                child = child.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        found = NodeUtils.pop(stack)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        layoutNode = layoutNode.s()
                        current = layoutNode?.x?.tail
                    }
                    // found is null only when the walk ran out of layout nodes. In that case this
                    // throws.
                    checkNotNull(found) { "Focus search landed at the root." }
                    var handled = true
                    // Kinds 1 and 3 set flag b on second and return true. Kind 2 returns true with
                    // no other effect. Kind 0 returns whatever z(destination) gives. Any other
                    // ordinal throws.
                    when (Ordinals.ordinalOf(androidx.compose.ui.focus.a_2.y(destination, arg))) {
                        0 -> handled = androidx.compose.ui.focus.a_2.z(destination)
                        1 -> (second as kotlin.jvm.internal.t_2).b = true
                        2 -> {}
                        3 -> (second as kotlin.jvm.internal.t_2).b = true
                        else -> throw UnmatchedBranchException()
                    }
                    return handled
                }
                return false
            }

            5, 6, 7, 8, 9 -> {
                fillList(p1 as ItemScope)
                return Unit
            }

            10 -> {
                val variable = p1 as Variable
                val store = first as VariableStore
                val value = second as Value
                // arg is used as an index. For example, with size 3, arg 2 updates the existing
                // element and arg 3 inserts value at position 3. A negative arg also takes the
                // insert path.
                val inRange = arg >= 0 && arg < VariableStore.sizeOf(variable)
                if (inRange) {
                    VariableStore.update(store, variable, IndexBlock(arg, 10))
                } else {
                    VariableStore.insert(store, variable, arg, value)
                }
                return variable
            }

            else -> {
                // Replaces position arg of the list with the text and then passes the whole list
                // to the view. list.set throws IndexOutOfBoundsException if arg is not a valid
                // index.
                val text = p1 as String
                val list = first as MutableList<Any?>
                list.set(arg, text)
                (second as ItemListView).setItems(list)
                return Unit
            }
        }
    }
}
