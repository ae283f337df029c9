/*
 * Wraps a fixed list in a no-argument Action whose result depends on caseId: 0 returns the size, 1
 * a string joined through Formatters.ITEM, 5 to 7 the type of the first element, and every other
 * case the list itself.
 */
package app.support2

import collections.CollectionUtils

import formatters.Formatters

import functions.Action

import kotlin.jvm.internal.Lambda

import reflect.TypeArgument
import reflect.TypeRef

class ItemListSupplier(val items: List<Any?>, val caseId: Int) : Lambda<Any?>(0), Action {

    override fun invoke(): Any? {
        val actualItems = items

        when (caseId) {
            0 -> return actualItems.size

            1 -> {
                return CollectionUtils.joinToString(actualItems, null, null, null, Formatters.ITEM, 31)
            }

            2 -> {
                return actualItems
            }

            3 -> {
                return actualItems
            }

            4 -> {
                return actualItems
            }

            5 -> {
                return getFirstValue()
            }

            6 -> {
                return getFirstValue()
            }

            7 -> {
                return getFirstValue()
            }

            8 -> {
                return actualItems
            }

            else -> return actualItems
        }
    }

    /**
     * All three branches read element 0 as a TypeArgument and return its type, so an empty list
     * throws IndexOutOfBoundsException and any other element type throws ClassCastException.
     */
    fun getFirstValue(): TypeRef {
        val actualItems = items

        return when (caseId) {
            5 -> {
                (actualItems[0] as TypeArgument).type()
            }

            6 -> {
                (actualItems[0] as TypeArgument).type()
            }

            else -> {
                (actualItems[0] as TypeArgument).type()
            }
        }

    }
}
