/*
 * A read-only Map that stores each value wrapped in a LinkedValue inside a persistent hash trie
 * and carries firstKey and lastKey beside it. Size, containsKey and get are answered by the trie,
 * with get unwrapping the stored LinkedValue.
 */
package persistent.map

import app.lambdas.EmptyValue
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import t00.l_2

/**
 * EMPTY sets both firstKey and lastKey to EmptyValue, together with an empty trie.
 */
class OrderedPersistentMap(val firstKey: Any?, val lastKey: Any?, val hashMap: PersistentHashMap<Any?, LinkedValue>) : AbstractMap<Any?, Any?>() {

    override val size: Int
        get() = hashMap.size

    override fun containsKey(key: Any?) =
        hashMap.containsKey(key)

    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = MapView(this, 0)

    override val keys: Set<Any?>
        get() = MapView(this, 1)

    /**
     * Returns null both for an absent key and for a key mapped to null, so use containsKey to tell
     * the two apart.
     */
    override fun get(key: Any?): Any? =
        hashMap.get(key)?.value

    override val values: Collection<Any?>
        get() = l_2(this)

    /**
     * Keeps AbstractMap's hash, which is computed from the entries set.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    // Maps backed by the same kind of trie are compared node by node; any other map falls back to entry comparison.
    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other !is Map<*, *> -> false
            // Checking the sizes first avoids walking the trie when the counts already differ.
            size != other.size -> false
            // Only the value of each LinkedValue is compared, not the rest of the wrapper.
            other is OrderedPersistentMap -> hashMap.node.equalsWith(other.hashMap.node) { a, b -> a.value == b.value }
            other is OrderedPersistentMapBuilder -> hashMap.node.equalsWith(other.hashMapBuilder.node) { a, b -> a.value == b.value }
            // A plain trie holds raw values, so only this side is unwrapped before comparing.
            other is PersistentHashMap<*, *> -> hashMap.node.equalsWith(other.node) { a, b -> a.value == b }
            other is PersistentHashMapBuilder<*, *> -> hashMap.node.equalsWith(other.node) { a, b -> a.value == b }
            else -> super.equals(other)
        }

    companion object {
        val EMPTY = OrderedPersistentMap(EmptyValue, EmptyValue, PersistentHashMap.emptyOf())
    }
}
