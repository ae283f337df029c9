package app.debt3

import app.dataSource.ItemCollectionSource

class ListSizeProvider(
    private val items: ItemCollectionSource,
    private val kind: Int,
) : () -> Int {
    /**
     * kind is ignored; the size is read again on every call.
     */
    override operator fun invoke(): Int = items.size
}
