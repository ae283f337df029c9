/*
 * Wraps the thunk f as a one-argument function whose behaviour is chosen by the selector e.
 * Selector 0 searches f's list for the argument, 1 builds a fresh a2.c_2 from f's value, and any
 * selector not matched by a case returns f's value unchanged. Selector 2 casts the argument and
 * calls f; selectors 3 to 11 cast it and route through e, b or a, which call f. Every selector
 * from 2 to 11 returns Unit.
 */
package androidx.compose.foundation.lazy.layout

import android.webkit.WebView
import app.invoice.a1_2
import kotlin.jvm.internal.Lambda

internal class k0_2(
    val e: Int,
    val f: () -> Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (e) {
            0 -> {
                // Index of the first item equal to the argument, or -1
                val keyList = f() as v_2
                val size = keyList.c()
                var i = 0
                while (i < size) {
                    // Uses ==, so a null argument matches the first null item.
                    if (keyList.a(i) == arg) return i
                    i++
                }
                return -1
            }
            1 -> {
                val result = f() as a2.c_2
                // Returns a new a2.c_2 built from result.a rather than f's own value.
                return a2.c_2(result.a)
            }
            2 -> {
                // The cast runs before f, so an argument of another type throws without f being
                // called.
                arg as a2.c_2
                f()
                return Unit
            }
            3 -> {
                e(arg as Boolean)
                return Unit
            }
            4 -> {
                b(arg as a1_2)
                return Unit
            }
            5 -> {
                b(arg as a1_2)
                return Unit
            }
            6 -> {
                e(arg as Boolean)
                return Unit
            }
            7 -> {
                b(arg as a1_2)
                return Unit
            }
            8 -> {
                e(arg as Boolean)
                return Unit
            }
            9 -> {
                e(arg as Boolean)
                return Unit
            }
            10 -> {
                a(arg as WebView)
                return Unit
            }
            11 -> {
                a(arg as WebView)
                return Unit
            }
            else -> return f()
        }
    }

    /**
     * Both branches call f once; the WebView is only a cast check made in invoke.
     */
    fun a(webView: WebView) {
        when (e) {
            10 -> {
                f()
            }
            else -> {
                f()
            }
        }
    }

    /**
     * Selectors 4 and 5 call scope.a(6) after f; every other selector only calls f.
     */
    fun b(scope: a1_2) {
        when (e) {
            4 -> {
                f()
                scope.a(6)
            }
            5 -> {
                f()
                scope.a(6)
            }
            else -> {
                f()
            }
        }
    }

    /**
     * Every selector calls f exactly once, whatever flag holds.
     */
    fun e(flag: Boolean) {
        when (e) {
            3 -> {
                f()
            }
            6 -> {
                f()
            }
            8 -> {
                f()
            }
            else -> {
                f()
            }
        }
    }
}
