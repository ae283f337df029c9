/*
 * Exposes the keys of a PersistentHashMap as a read-only set. Size and membership checks go to the
 * backing map, while iteration walks the stored root node from position 0.
 */
package app.collections

import app.collections.immutable.PersistentSet
import app.collections.map.PersistentHashMap
import app.common.ValueHolder

internal class PersistentHashMapKeys<K>(
    val rootNode: Any?,
    val tailNode: Any?,
    val map: PersistentHashMap<K, *>,
) : AbstractSet<K>(), PersistentSet<K> {
  override val size: Int
    get() = map.size

  override fun contains(element: K): Boolean = map.containsKey(element)

  override fun iterator(): Iterator<K> {

    return PersistentHashMapIterator(
        rootNode,
        map,
        0
    )
  }

  companion object {

    /**
     * Shared empty key set backed by PersistentHashMap.EMPTY, with both node slots set to
     * ValueHolder.NONE.
     */
    val EMPTY =
        PersistentHashMapKeys<Any?>(
            ValueHolder.NONE,
            ValueHolder.NONE,
            PersistentHashMap.EMPTY
        )
  }
}
