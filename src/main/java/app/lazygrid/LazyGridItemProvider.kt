/*
 * Adapts interval content and a key-index provider to the lazy layout item interface. Each item is
 * composed inside a keyed wrapper that uses the grid state's itemsProvider.
 */
package app.lazygrid

import androidx.compose.foundation.lazy.layout.r0_2
import l1.t1_2

class LazyGridItemProvider(
    @JvmField val state: LazyGridState,
    @JvmField val intervalContent: l_2,
    itemProvider: r0_2,
) : androidx.compose.foundation.lazy.layout.v_2 {

    @JvmField
    val itemProvider: androidx.compose.foundation.lazy.layout.x_2 = itemProvider

    override fun a(index: Int): Any? {
        // The provider's key wins. A null result falls back to intervalContent.n for the same
        // index.
        return itemProvider.a(index) ?: intervalContent.n(index)
    }

    override fun b(key: Any): Int {
        return itemProvider.b(key)
    }

    override fun c(): Int {
        return intervalContent.m().b
    }

    override fun d(index: Int): Any? {
        return intervalContent.k(index)
    }

    override fun e(
        index: Int,
        key: Any,
        composer: l1.k_2?,
        changed: Int
    ) {
        val composerImpl = composer as l1.x_2
        composerImpl.l0(1493551140)
        // Flags are (changed shl 3 and 0x70) or 0xe08. Example: changed 2 gives 0x10 or 0xe08 =
        // 0xe18, while changed 1 gives 0xe08 because 8 lies outside the 0x70 mask.
        androidx.compose.foundation.lazy.layout.q_2.d(
            key,
            index,
            state.itemsProvider,
            kotlin.jvm.internal.i_2.l(composerImpl, 726189336, o0.l0_2(this, index, 2)),
            composerImpl,
            ((changed shl 3) and 0x70) or 0xe08
        )
        val scopeUpdateScope: t1_2? = composerImpl.z()
        // When the composer returns a scope, its d is set to x0.m_2 built from this provider,
        // index, key and changed.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = x0.m_2(this, index, key, changed, 1)
        }
    }

    /**
     * Equality and hash use only intervalContent, so providers over the same content compare equal
     * whatever their state or itemProvider.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyGridItemProvider) return false

        return this.intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
