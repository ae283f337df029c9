/*
 * Exposes an immutable list's size through a () -> Int callback, reading it on each call.
 */
package app.debt3

import kotlinx.collections.immutable.ImmutableList

class ListSizeProvider(
    private val items: ImmutableList<*>,
    private val kind: Int,
) : () -> Int {
    override operator fun invoke(): Int = items.size
}
