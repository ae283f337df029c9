/*
 * Scrolls a lazy layout toward item r plus offset t inside scope r1_2 by animating in bounded
 * steps. Each pass estimates the remaining distance from the visible items' average size, animates
 * one step through i9_2.h with an h_2 frame block that shares the loop flag, step counter and
 * animation state, and then repeats. When state.b(r) yields the target's offset, a thrown g_2
 * hands that offset and the animation state to the catch block, which animates the rest and then
 * pins the position to (r, t).
 */
package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import o2.b1_2
import app.ui8.r1_2
import app.ui9.i9_2

/**
 * r is the target index, t the extra offset applied past that item, and s the state, which invoke
 * treats as x0.e_2.
 */
class i_2(
    @JvmField val r: Int,
    @JvmField val t: Int,
    @JvmField val s: k_2,
) : suspend (r1_2) -> Unit {

    override suspend fun invoke(scope: r1_2) {
        require(r >= 0) { "Index should be non-negative ($r)" }
        val state = s as x0.e_2
        try {
            // These three distances bound each step: larger remaining gaps move by targetDistance
            // and smaller ones by at least minDistance, while boundDistance is only passed on to
            // h_2.
            val targetDistance = state.a.f.g0(j_2.a)
            val boundDistance = state.a.f.g0(j_2.b)
            val minDistance = state.a.f.g0(j_2.c)
            val loop = Ref.BooleanRef()
            loop.element = true
            val anim = Ref.ObjectRef<Any?>()
            anim.element = i9_2.b(0.0f, 0.0f, 30)
            val targetItemOffset = state.b(r)
            // A non-null result means the item is already laid out, so the stepping loop is
            // skipped and control goes straight to the catch block.
            if (targetItemOffset != null) {
                throw g_2(targetItemOffset, anim.element as o0.m_2)
            }
            val forward = r > state.a()
            val loops = Ref.IntRef()
            loops.element = 1
            while (loop.element && state.a.h().c() > 0) {
                val layoutInfo = state.a.h()
                val visibleItems = layoutInfo.d()
                var totalSize = 0
                for (itemIndex in 0 until visibleItems.size) {
                    totalSize += (visibleItems[itemIndex] as x0.v_2).m
                }
                val averageSize = totalSize / visibleItems.size
                val itemSizeWithSpacing = layoutInfo.g() + averageSize
                val indexesDiff = r - state.a()
                // The offset counts for at most one item plus spacing. For example, average 100
                // and g() 20 give 120, and r 10 against state.a() 4 gives 720; t -300 clamps to
                // -120, so expectedOffset is 600.
                var offsetPart = Math.min(Math.abs(t), itemSizeWithSpacing)
                if (t < 0) {
                    offsetPart *= -1
                }
                val expectedOffset = (itemSizeWithSpacing * indexesDiff).toFloat() + offsetPart
                val position = state.a.a
                val currentOffset = when (position.a) {
                    0 -> position.c.h()
                    else -> position.c.h()
                }
                val expectedDistance = expectedOffset - currentOffset
                var target: Float
                // Example with targetDistance 2500 and minDistance 50: a remaining 30 going
                // forward becomes a step of 50, and 4000 going backward becomes -2500.
                if (Math.abs(expectedDistance) < targetDistance) {
                    target = Math.max(Math.abs(expectedDistance), minDistance)
                    if (!forward) {
                        target = -target
                    }
                } else if (forward) {
                    target = targetDistance
                } else {
                    target = -targetDistance
                }
                val animation = i9_2.m(anim.element as o0.m_2, 0.0f, 30)
                anim.element = animation
                val previousValue = kotlin.jvm.internal.u_2()
                val sequential = ((anim.element as o0.m_2).a() as Number).toFloat() != 0.0f
                val frameBlock = h_2(s, r, target, previousValue, scope, loop, forward, boundDistance, loops, t, anim)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    i9_2.h(animation, target, null, sequential, frameBlock, continuation, 2)
                }
                // Counts completed passes; the same IntRef is handed to h_2.
                loops.element++
            }
        } catch (targetFound: g_2) {
            // The target item is laid out: animate the remaining distance, then snap to it.
            val animation = i9_2.m(targetFound.c, 0.0f, 30)
            // The item's reported offset plus t is the final distance to animate.
            val target = (targetFound.b + t).toFloat()
            val previousValue = kotlin.jvm.internal.u_2()
            val sequential = (animation.a() as Number).toFloat() != 0.0f
            val finalBlock = s0.p_2(target, previousValue, scope, 2)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                i9_2.h(animation, target, null, sequential, finalBlock, continuation, 2)
            }
            // Only this path sets the position to (r, t); if the loop ends without a g_2, invoke
            // returns without doing so.
            val layoutState = state.a
            val position = layoutState.a
            when (position.a) {
                0 -> {
                    position.c(r, t)
                    position.e = null
                }
                else -> {
                    position.c(r, t)
                    position.e = null
                }
            }
            layoutState.o.c()
            val remeasurement: b1_2? = layoutState.l
            if (remeasurement != null) {
                (remeasurement as androidx.compose.ui.node.a_2).k()
            }
        }
    }

    companion object {
        /** Whether the first visible item already lies beyond the item at [index] with [offset] in the scroll direction. */
        @JvmStatic
        fun a(forward: Boolean, scope: k_2, index: Int, offset: Int): Boolean {
            // Forward, the result is true when state.a() is past index, or equal to it with
            // currentOffset above offset. For example, index 5, offset 0, state.a() 5 and
            // currentOffset 40 give true; backward mirrors this with the comparisons reversed.
            val state = scope as x0.e_2
            if (forward) {
                if (state.a() <= index) {
                    if (state.a() != index) {
                        return false
                    }
                    val position = state.a.a
                    val currentOffset = when (position.a) {
                        0 -> position.c.h()
                        else -> position.c.h()
                    }
                    if (currentOffset <= offset) {
                        return false
                    }
                }
            } else if (state.a() >= index) {
                if (state.a() != index) {
                    return false
                }
                val position = state.a.a
                val currentOffset = when (position.a) {
                    0 -> position.c.h()
                    else -> position.c.h()
                }
                if (currentOffset >= offset) {
                    return false
                }
            }
            return true
        }
    }
}
