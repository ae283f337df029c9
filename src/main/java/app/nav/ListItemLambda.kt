/*
 * Adapts a callback that takes a list item into one that takes a numeric position. invoke converts
 * its argument to an Int, and mapItem reads that element of items, hands it to content and returns
 * content's result. Every branch of both when expressions runs the same code, so the value of
 * index never changes the result.
 */
package app.nav

import kotlin.jvm.internal.Lambda

class ListItemLambda(
    @JvmField val content: Function1<Any?, Any?>,
    @JvmField val items: List<*>,
    @JvmField val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The parameter index hides the field of the same name: the when switches on this.index, but
     * the list is read at the parameter, and a position outside items throws
     * IndexOutOfBoundsException.
     */
    fun mapItem(index: Int): Any? {
        return when (this.index) {
            0 -> content.invoke(items[index])
            1 -> content.invoke(items[index])
            2 -> content.invoke(items[index])
            3 -> content.invoke(items[index])
            4 -> content.invoke(items[index])
            5 -> content.invoke(items[index])
            6 -> content.invoke(items[index])
            7 -> content.invoke(items[index])
            8 -> content.invoke(items[index])
            9 -> content.invoke(items[index])
            10 -> content.invoke(items[index])
            11 -> content.invoke(items[index])
            12 -> content.invoke(items[index])
            13 -> content.invoke(items[index])
            14 -> content.invoke(items[index])
            15 -> content.invoke(items[index])
            16 -> content.invoke(items[index])
            else -> content.invoke(items[index])
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // A null or non-Number argument throws ClassCastException; fractional numbers are
            // truncated, so 2.9 reads items[2].
            0 -> mapItem((p1 as Number).toInt())
            1 -> mapItem((p1 as Number).toInt())
            2 -> mapItem((p1 as Number).toInt())
            3 -> mapItem((p1 as Number).toInt())
            4 -> mapItem((p1 as Number).toInt())
            5 -> mapItem((p1 as Number).toInt())
            6 -> mapItem((p1 as Number).toInt())
            7 -> mapItem((p1 as Number).toInt())
            8 -> mapItem((p1 as Number).toInt())
            9 -> mapItem((p1 as Number).toInt())
            10 -> mapItem((p1 as Number).toInt())
            11 -> mapItem((p1 as Number).toInt())
            12 -> mapItem((p1 as Number).toInt())
            13 -> mapItem((p1 as Number).toInt())
            14 -> mapItem((p1 as Number).toInt())
            15 -> mapItem((p1 as Number).toInt())
            16 -> mapItem((p1 as Number).toInt())
            else -> mapItem((p1 as Number).toInt())
        }
    }
}
