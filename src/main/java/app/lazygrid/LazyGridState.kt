/*
 * Holds a lazy grid's scroll position, layout info and scroll capability flags, and scrolls
 * through a wrapped scrollable state. A scroll started through b waits for firstLayoutAwaiter.k()
 * before delegating. c and f go straight to scrollableState. The can-scroll answers a and e read
 * snapshot states that start as false, so they stay false until another piece of code writes them.
 */
package app.lazygrid

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.ui4.u1_2
import o2.b1_2
import app.actions.b2_2
import app.ui8.z1_2

class LazyGridState constructor(
    firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int
) : z1_2 {

    /**
     * The plain vars here are not snapshot state, so changing them does not notify snapshot
     * observers.
     */
    @JvmField
    var scrollToBeConsumed: Float = 0f

    @JvmField
    var wasScrollingForward: Boolean = false

    @JvmField
    var remeasureState: b1_2? = null

    /**
     * The holder class for the current scroll position.
     */
    @JvmField
    val scrollPosition = x0.x_2(
        firstVisibleItemIndex,
        firstVisibleItemScrollOffset,
        1
    )

    @JvmField
    val layoutInfoState: ParcelableSnapshotMutableState<*> = x00.c0_2.z(a_2.a)

    @JvmField
    val interactionSource = v0.m_2()

    @JvmField
    val firstVisibleIntState: ParcelableSnapshotMutableIntState = mo.a_2.M(0)

    @JvmField
    var hasLookaheadPass = true

    /**
     * Built with this instance. b, c and f all delegate to it.
     */
    @JvmField
    val scrollableState: t0.l_2 = t0.l_2(n0.v_2(14, this))

    @JvmField
    val prefetchingEnabled = true

    @JvmField
    var lineToPrefetch = -1

    /**
     * Backing array starts with 16 null slots.
     */
    @JvmField
    val prefetchHandles = m1.g_2(arrayOfNulls<androidx.compose.foundation.lazy.layout.d0_2>(16))

    @JvmField
    val itemsHolder = h0_2(this)

    @JvmField
    val firstLayoutAwaiter = androidx.compose.foundation.lazy.layout.b_2()

    @JvmField
    val premeasureConstraints: ParcelableSnapshotMutableState<*> = x00.c0_2.z(u1_2.F)

    @JvmField
    val lookaheadState = x0.l_2(1)

    @JvmField
    val keyToIndexMap = i.a_2(4)

    @JvmField
    val itemsProvider = androidx.compose.foundation.lazy.layout.c0_2()

    @JvmField
    val canScrollForwardState: ParcelableSnapshotMutableState<*> = x00.c0_2.z(false)

    @JvmField
    val canScrollBackwardState: ParcelableSnapshotMutableState<*> = x00.c0_2.z(false)

    @JvmField
    val pinnedItemsHandle = androidx.compose.foundation.lazy.layout.f0_2()

    /**
     * The cast fails if anything other than a Boolean is ever stored in canScrollForwardState.
     */
    override fun a(): Boolean = canScrollForwardState.value as Boolean

    override suspend fun b(priority: b2_2, block: ay.o_2) {
        firstLayoutAwaiter.k()
        scrollableState.b(priority, block)
    }

    override fun c(): Boolean = scrollableState.c()

    /**
     * Same as a, but reads canScrollBackwardState.
     */
    override fun e(): Boolean = canScrollBackwardState.value as Boolean

    override fun f(delta: Float): Float = scrollableState.f(delta)

    companion object {
        @JvmField
        val Saver: t1.o_2<*, *> = x00.c0_2.u(n0.n_2.B, u1_2.E)
    }
}
