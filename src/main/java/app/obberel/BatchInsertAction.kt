/*
 * Runs one of two deferred jobs picked by mode. Mode 0 dispatches a group's actions to a handler
 * and records in a BooleanRef that it did so. Any other mode asks the catalog scope's component
 * loader for entries and copies them into a list. Each untyped constructor field is cast to the
 * type its mode needs.
 */
package app.obberel

import app.catalog.CatalogEntry
import app.catalog.CatalogKey
import app.catalog.CatalogScope
import app.catalog.ComponentSet
import app.expr.ExpressionResolver
import app.query.QueryKey
import app.rules.ActionGroup
import app.rules.ActionModel
import app.source.SourceInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BatchInsertAction(
    val source: Any?,
    val holder: Any?,
    val extraList: Any?,
    val parent: Any?,
    val index: Int,
    val resolverRef: Any?,
    val mode: Int,
) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        // Mode 0 returns Unit; every other mode returns the loaded entries as a List.
        return when (mode) {
            0 -> {
                val group = source as ActionGroup
                var itemList: List<ActionModel>? = group.actions
                // The actions list is used when it has items. A null or empty list falls back to
                // the single action, and with neither, nothing runs and the flag is left
                // unchanged.
                if (itemList.isNullOrEmpty()) {
                    itemList = null
                }
                if (itemList == null) {
                    val action = group.action
                    itemList = if (action != null) listOf(action) else null
                }

                if (!itemList.isNullOrEmpty()) {
                    val handler = extraList as ActionHandler
                    val context = parent as BindingContext
                    val resolver = resolverRef as ExpressionResolver
                    for (item in itemList) {
                        val hostView = context.view
                        group.name.evaluate(resolver)
                        item.secondaryUrl?.evaluate(hostView.expressionResolver)
                        val view = context.view
                        val expressionResolver = view.expressionResolver
                        // Each item is tracked with the view's resolver before the handler runs
                        // it.
                        handler.actionTracker.track(item, expressionResolver)
                        handler.handle(view, item, null)
                    }
                    (holder as Ref.BooleanRef).element = true
                }

                Unit
            }
            else -> ((((source as CatalogScope).environment.components as ComponentSet).loader
                .load(
                    holder as CatalogKey,
                    extraList as QueryKey,
                    parent as CatalogEntry,
                    index,
                    resolverRef as SourceInfo,
                )) as Iterable<*>).toList()
        }
    }
}
