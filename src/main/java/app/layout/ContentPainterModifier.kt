/*
 * Sizes and draws painter inside a layout node. The measure and intrinsic methods pass constraints
 * through adjustConstraints, which calls computeScaledSize to fit painter.h() using contentScale.
 * h() fits painter to the drawing area, places it with alignment, and shifts the canvas around
 * painter's own draw call. The five constructor values are the only state and also define
 * equality, so both helpers can be called in any order.
 */
package app.layout

import androidx.compose.ui.platform.q1_2

import app.ui.content.d1_2

import o2.e1_2
import o2.i0_2
import o2.k0_2
import o2.m0
import o2.x_2

import ox.u_2

import app.lambdas.f0_2
import app.lambdas.j1_2

import app.util.k2_2

import app.ui9.e7_2

import kotlin.math.max

class ContentPainterModifier(
    @JvmField val painter: e2.b_2,
    @JvmField val alignment: w1.c_2,
    @JvmField val contentScale: o2.j_2,
    @JvmField val alpha: Float,
    @JvmField val colorFilter: b2.r_2?,
) : q1_2(j1_2.x), x_2, y1.f_2 {
    /**
     * When painter.h() is not a2.f_2.c, the width is turned into constraints by jl.a_2.b(width, 0,
     * 13) and adjusted. The child is then asked through measurable.e. The result is the larger of
     * the child's answer and the rounded a2.f_2.b part of the scaled size, so it never drops below
     * the child. Otherwise the width goes to the child unchanged.
     */
    override fun a(scope: o2.p_2, measurable: o2.o_2, width: Int): Int {
        return if (painter.h() != a2.f_2.c) {
            val height = measurable.e(j3.a_2.i(adjustConstraints(jl.a_2.b(width, 0, 13))))
            max(
                k2_2.Y(a2.f_2.b(computeScaledSize(kotlin.jvm.internal.i_2.g(width.toFloat(), height.toFloat())))),
                height
            )
        } else {
            measurable.e(width)
        }
    }

    /**
     * The child is measured under the adjusted constraints, and the placeable's own b and c become
     * this node's size, so the reported size always equals the child's.
     */
    override fun b(measureScope: m0, measurable: i0_2, constraints: Long): k0_2 {
        val placeable = measurable.K(adjustConstraints(constraints))
        return measureScope.I(placeable.b, placeable.c, u_2.b, d1_2(13, placeable))
    }

    /**
     * Same path as a(), but the child is asked through measurable.a0.
     */
    override fun e(scope: o2.p_2, measurable: o2.o_2, width: Int): Int {
        return if (painter.h() != a2.f_2.c) {
            val height = measurable.a0(j3.a_2.i(adjustConstraints(jl.a_2.b(width, 0, 13))))
            max(
                k2_2.Y(a2.f_2.b(computeScaledSize(kotlin.jvm.internal.i_2.g(width.toFloat(), height.toFloat())))),
                height
            )
        } else {
            measurable.a0(width)
        }
    }

    /**
     * This mirrors a() for a given height. Constraints come from jl.a_2.b(0, height, 7), the child
     * is asked through measurable.G, and the a2.f_2.d part of the scaled size competes in max.
     */
    override fun f(scope: o2.p_2, measurable: o2.o_2, height: Int): Int {
        return if (painter.h() != a2.f_2.c) {
            val width = measurable.G(j3.a_2.h(adjustConstraints(jl.a_2.b(0, height, 7))))
            max(
                k2_2.Y(a2.f_2.d(computeScaledSize(kotlin.jvm.internal.i_2.g(width.toFloat(), height.toFloat())))),
                width
            )
        } else {
            measurable.G(height)
        }
    }

    /**
     * Same path as f(), but the child is asked through measurable.o.
     */
    override fun g(scope: o2.p_2, measurable: o2.o_2, height: Int): Int {
        return if (painter.h() != a2.f_2.c) {
            val width = measurable.o(j3.a_2.h(adjustConstraints(jl.a_2.b(0, height, 7))))
            max(
                k2_2.Y(a2.f_2.d(computeScaledSize(kotlin.jvm.internal.i_2.g(width.toFloat(), height.toFloat())))),
                width
            )
        } else {
            measurable.o(height)
        }
    }

    override fun h(contentDrawScope: d2.e_2) {
        val drawScope = contentDrawScope as f0_2

        // Both the fitted size and the drawing area are rounded with k2_2.Y into the integer sizes
        // that alignment works on.
        val scaledSize = computeScaledSize(drawScope.k())
        val srcSize = cq.j_2.e(k2_2.Y(a2.f_2.d(scaledSize)), k2_2.Y(a2.f_2.b(scaledSize)))
        val drawSize = drawScope.k()
        val dstSize = cq.j_2.e(k2_2.Y(a2.f_2.d(drawSize)), k2_2.Y(a2.f_2.b(drawSize)))
        val layoutDirection = drawScope.layoutDirection
        val dstPosition = (alignment as w1.f_2).a(srcSize, dstSize, layoutDirection)
        val dy = j3.g_2.b(dstPosition).toFloat()
        // dstPosition packs two ints into one Long: the upper 32 bits give dx, and j3.g_2.b reads
        // dy.
        val dx = (dstPosition shr 32).toInt().toFloat()
        val canvasScope = drawScope.b

        // Move the canvas to the aligned position while the painter draws
        canvasScope.c.a.a.a().p(dx, dy)
        painter.g(drawScope, scaledSize, alpha, colorFilter)
        // Reversing the same translation restores the canvas before drawScope.a() runs, so later
        // drawing is not offset by the alignment.
        canvasScope.c.a.a.a().p(-dx, -dy)

        drawScope.a()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ContentPainterModifier) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo treats NaN as equal to NaN and keeps 0.0f apart from -0.0f. This matches
        // alpha.hashCode(), so equal instances hash alike.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentPainterModifier(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }

    /**
     * If a2.f_2.e(dstSize) holds, the fixed value a2.f_2.b is returned. If painter.h() equals
     * a2.f_2.c, dstSize is returned untouched.
     */
    fun computeScaledSize(dstSize: Long): Long {
        if (a2.f_2.e(dstSize)) {
            return a2.f_2.b
        }
        val intrinsicSize = painter.h()
        if (intrinsicSize == a2.f_2.c) {
            return dstSize
        }

        // Fall back to the destination dimension where the painter has no finite one
        val intrinsicWidth = a2.f_2.d(intrinsicSize)
        // For example, an infinite intrinsicWidth with a destination width of 300 gives a srcWidth
        // of 300.
        val srcWidth = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) intrinsicWidth else a2.f_2.d(dstSize)
        val intrinsicHeight = a2.f_2.b(intrinsicSize)
        val srcSize = kotlin.jvm.internal.i_2.g(
            srcWidth,
            if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) intrinsicHeight else a2.f_2.b(dstSize)
        )

        val scaleFactor = contentScale.b(srcSize, dstSize)
        val scaleX = e1_2.a(scaleFactor)
        // The factor is applied to srcSize through a_2.r only when both e1_2.a and e1_2.b of it
        // are finite. A non-finite factor on either axis falls back to dstSize.
        if (!scaleX.isInfinite() && !scaleX.isNaN()) {
            val scaleY = e1_2.b(scaleFactor)
            if (!scaleY.isInfinite() && !scaleY.isNaN()) {
                return androidx.compose.ui.layout.a_2.r(srcSize, scaleFactor)
            }
        }
        return dstSize
    }

    /**
     * Constraints for which both j3.a_2.g and j3.a_2.f hold are returned unchanged. So are
     * unbounded constraints when painter.h() equals a2.f_2.c. All other cases get new minimums
     * derived from the scaled size.
     */
    fun adjustConstraints(constraints: Long): Long {
        val hasFixedWidth = j3.a_2.g(constraints)
        val hasFixedHeight = j3.a_2.f(constraints)

        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        val hasBoundedSize = j3.a_2.e(constraints) && j3.a_2.d(constraints)

        val intrinsicSize = painter.h()
        val minWidth: Int
        val minHeight: Int
        if (intrinsicSize == a2.f_2.c) {
            if (!hasBoundedSize) {
                return constraints
            }
            minWidth = j3.a_2.i(constraints)
            minHeight = j3.a_2.h(constraints)
        } else {
            val width: Float
            val height: Float
            // With bounded constraints and one fixed axis, painter is fitted into j3.a_2.i by
            // j3.a_2.h. Otherwise each finite intrinsic part goes to e7_2.b with the j3.a_2.k/i or
            // j3.a_2.j/h bounds, and a non-finite part uses j3.a_2.k or j3.a_2.j.
            if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                width = j3.a_2.i(constraints).toFloat()
                height = j3.a_2.h(constraints).toFloat()
            } else {
                val intrinsicWidth = a2.f_2.d(intrinsicSize)
                val intrinsicHeight = a2.f_2.b(intrinsicSize)
                width = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                    e7_2.b(intrinsicWidth, j3.a_2.k(constraints).toFloat(), j3.a_2.i(constraints).toFloat())
                } else {
                    j3.a_2.k(constraints).toFloat()
                }
                height = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                    e7_2.b(intrinsicHeight, j3.a_2.j(constraints).toFloat(), j3.a_2.h(constraints).toFloat())
                } else {
                    j3.a_2.j(constraints).toFloat()
                }
            }
            val scaledSize = computeScaledSize(kotlin.jvm.internal.i_2.g(width, height))
            val scaledWidth = a2.f_2.d(scaledSize)
            val scaledHeight = a2.f_2.b(scaledSize)
            // The rounded scaled sizes pass through jl.a_2.q and jl.a_2.p together with the
            // constraints, and j3.a_2.b writes the results as the new minimums.
            minWidth = jl.a_2.q(k2_2.Y(scaledWidth), constraints)
            minHeight = jl.a_2.p(k2_2.Y(scaledHeight), constraints)
        }
        return j3.a_2.b(constraints, minWidth, 0, minHeight, 0, 10)
    }
}
