/*
 * Picks a p0_2 (e of 0) or a q0_2 (any other e) for the pair of back stack entries in p1. The
 * destination of p1.c() or p1.a() is walked through q2.f_2.c, and the first f_2 whose transition
 * function returns non-null decides the result. The boolean in f.c chooses which properties are
 * asked, n and o when true or l and m when false, and which fallback runs when none answers: g
 * when true, h when false.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import app.ui.content.p0_2
import app.ui.content.q0_2

class x_2(
    @JvmField val f: g_2,
    @JvmField val g: (n0.x_2<u4.k_2>) -> Any?,
    @JvmField val h: (n0.x_2<u4.k_2>) -> Any?,
    @JvmField val e: Int,
) : Lambda<Any?>(1), Function1<n0.x_2<u4.k_2>, Any?> {
    override fun invoke(p1: n0.x_2<u4.k_2>): Any? {
        // fallback starts as g and is switched to h only on the false branches, so when f.c is
        // true and nothing answers, the result is g(p1).
        var fallback = g
        var result: Any? = null
        when (e) {
            0 -> {
                // The entry's c must be an f_2, or the cast throws before any parent is asked.
                val destination = (p1.c() as u4.k_2).c as f_2
                // the first destination up the hierarchy that defines a transition wins
                if (f.c.value as Boolean) {
                    for (parent in q2.f_2.c(destination)) {
                        // A d_2 parent, any other type, or an f_2 whose n is null gives null here,
                        // so the search moves on to the next parent.
                        val transition: p0_2? = when (parent) {
                            is f_2 -> parent.n?.invoke(p1) as p0_2?
                            is d_2 -> null
                            else -> null
                        }
                        if (transition != null) {
                            result = transition
                            break
                        }
                    }
                    if (result != null) {
                        return result
                    }
                } else {
                    for (parent in q2.f_2.c(destination)) {
                        val transition: p0_2? = when (parent) {
                            is f_2 -> parent.l?.invoke(p1) as p0_2?
                            is d_2 -> null
                            else -> null
                        }
                        if (transition != null) {
                            result = transition
                            break
                        }
                    }
                    if (result != null) {
                        return result
                    }
                    fallback = h
                }
                result = fallback.invoke(p1) as p0_2?
            }
            else -> {
                // This path reads p1.a() where the first path reads p1.c(), and it asks o or m for
                // q0_2 values.
                val destination = (p1.a() as u4.k_2).c as f_2
                // the first destination up the hierarchy that defines a transition wins
                if (f.c.value as Boolean) {
                    for (parent in q2.f_2.c(destination)) {
                        val transition: q0_2? = when (parent) {
                            is f_2 -> parent.o?.invoke(p1) as q0_2?
                            is d_2 -> null
                            else -> null
                        }
                        if (transition != null) {
                            result = transition
                            break
                        }
                    }
                    if (result != null) {
                        return result
                    }
                } else {
                    for (parent in q2.f_2.c(destination)) {
                        val transition: q0_2? = when (parent) {
                            is f_2 -> parent.m?.invoke(p1) as q0_2?
                            is d_2 -> null
                            else -> null
                        }
                        if (transition != null) {
                            result = transition
                            break
                        }
                    }
                    if (result != null) {
                        return result
                    }
                    fallback = h
                }
                // The fallback's value is cast to q0_2?, so a fallback that returns null makes the
                // method return null.
                result = fallback.invoke(p1) as q0_2?
            }
        }
        return result
    }
}
