/*
 * Each constructor fixes a tag and spreads its arguments over the same untyped slots, which invoke
 * casts back according to the tag, so a slot such as receiver holds the key mapping for tag 1 but
 * the EffectHost for tag 3. Tag 1 expects a SemanticsPropertyReceiver and tag 3 a
 * DisposableEffectScope, and passing the other type throws a ClassCastException.
 */
package app.actions

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import app.bindings.EffectBinding
import app.lambdas.DispatchingLambda
import app.effects.EffectEntry
import app.effects.EffectHost
import app.intents.BoundAction
import app.layers.Layer
import app.layers.LayerDisposable
import app.queue.QueuedTask
import app.data.TaskDispatcher
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

// Tag 1 applies lazy layout semantics; any other tag registers an effect and returns its disposable.
@Suppress("UNCHECKED_CAST")
public class SemanticsLambda private constructor(
    private val tag: Int,
    private val flag: Boolean,
    private val receiver: Any?,
    private val value: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val config: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Slots: the mapping goes to receiver, isVertical to flag, the range to value, scrollBy to
     * extra, scrollToIndex to callback and the collection info to config.
     */
    public constructor(
        indexForKeyMapping: (Any) -> Int,
        isVertical: Boolean,
        scrollAxisRange: ScrollAxisRange,
        scrollByAction: ((Float, Float) -> Boolean)?,
        scrollToIndexAction: ((Int) -> Boolean)?,
        collectionInfo: CollectionInfo,
    ) : this(1, isVertical, indexForKeyMapping, scrollAxisRange, scrollByAction, scrollToIndexAction, collectionInfo)

    /**
     * Slots: the host goes to receiver, the key to value, the layer to extra, the action to
     * callback and the scope to config, while flag is kept as given.
     */
    public constructor(
        host: EffectHost,
        key: Any,
        layer: Layer,
        action: BoundAction,
        flag: Boolean,
        coroutineScope: CoroutineScope,
    ) : this(3, flag, host, key, layer, action, coroutineScope)

    override fun invoke(p1: Any?): Any? = when (tag) {
        1 -> {
            val scope = p1 as SemanticsPropertyReceiver
            scope.isTraversalGroup = true
            scope.indexForKey(receiver as (Any) -> Int)
            // Only one axis range is set: vertical when flag is true, horizontal otherwise.
            if (flag) {
                scope.verticalScrollAxisRange = value as ScrollAxisRange
            }

            else scope.horizontalScrollAxisRange = value as ScrollAxisRange

            // A null action leaves the matching semantics action unset.
            extra?.let {
                scope.scrollBy(
                    action = it as (Float, Float) -> Boolean,
                )
            }
            callback?.let {
                scope.scrollToIndex(
                    action = it as (Int) -> Boolean,
                )
            }
            scope.collectionInfo = config as CollectionInfo
            Unit
        }

        else -> {
            p1 as DisposableEffectScope
            val binding = kotlin.jvm.internal.x_2()
            val context = receiver as EffectHost
            val actionFlow = callback as BoundAction
            val lifecycle = extra as Layer
            val coroutineScope = config as CoroutineScope
            val key = value as Any

            val lockedOwner = EffectBinding(
                lifecycle,
                actionFlow,
                flag,
                binding,
                coroutineScope,
                context,
                key,
            )

            // The dispatcher and the disposable lambda are both built around the same action.
            val lock = TaskDispatcher(20, actionFlow)
            val disposable = DispatchingLambda(28, actionFlow)

            // The entry is written under the key before the task is submitted to the host's
            // executor.
            context.entries[key] = EffectEntry(lockedOwner, disposable, context.owner, lock)
            context.executor.execute(QueuedTask(context, lock, lockedOwner, 11))
            // This last expression, which holds the host and the key, is the value returned from
            // invoke.
            LayerDisposable(context, 10, key)
        }
    }
}
