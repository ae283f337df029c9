/*
 * Maps an index to block(index, items[index]) after turning the untyped Number argument into an
 * Int; an index outside items throws.
 */
package app.ui.screens

import kotlin.jvm.internal.Lambda

class IndexedItemContent(val variant: Int, val items: List<Any?>, val block: Function2<Int, Any?, Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    fun invoke(index: Int): Any? {
        return block.invoke(index, items.get(index))
    }

    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }
}
