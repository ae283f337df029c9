/*
 * Adapts one-argument callbacks: the kind fixed at construction picks a branch that casts the
 * argument and either passes it straight to f or wraps it in an event object first. Most branches
 * drop f's result and return Unit. Kinds 14 to 24 return f's result, kind 26 returns its string
 * form, and any other kind returns a Throwable or null.
 */
package gardero

import android.webkit.WebView
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.viewmodel.ScannerTypeEvent
import form.FormEvent
import form.TextChanged
import form.TextSubmitted
import io.ktor.client.HttpClientConfig
import paging.PageEvent
import app.changepassword.OnPasswordChanged
import app.changepassword.OnPasswordConfirmationChanged
import app.util.a2_2
import app.paywall.OnSubscribeClicked

/**
 * Single-argument callback forwarding to [f]; [kind] selects how the argument is mapped.
 */
internal class BarcodeSettingsCallback(
    private val f: Function1<Any?, Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> {
            f(p1 as LazyGridScope)
            Unit
        }
        13 -> {
            // Kind 13 reads field a of the cast argument and passes it to two static helpers. It
            // then feeds both results through a2_2.c and ls.a_2 before calling f.
            val packed = (p1 as a2.c_2).a
            f(ls.a_2(a2_2.c(
                a2.c_2.e(packed),
                a2.c_2.f(packed),
            )))
            Unit
        }
        16 -> f(
            (p1 as h6.a_2).c(0)
        )
        // These kinds share one path: call b(0) on the argument and return f's result as is,
        // unlike kind 16, which calls c(0).
        14, 15, 17, 18, 19, 20, 21, 22, 23, 24 -> f(
            (p1 as h6.a_2).b(0)
        )
        12 -> {
            f(p1 as WebView)
            Unit
        }
        10 -> {
            f(p1 as HttpClientConfig<*>)
            Unit
        }
        2 -> {
            (p1 as Number).toInt()
            f(PageEvent.changed)
            Unit
        }
        0 -> {
            // The event sent is the same whether the value is true or false; the cast only makes a
            // non-Boolean argument fail with ClassCastException.
            p1 as Boolean
            f(ScannerTypeEvent.fourthOption)
            Unit
        }
        1 -> {
            p1 as Boolean
            f(ScannerTypeEvent.firstOption)
            Unit
        }
        3 -> {
            f(OnPasswordChanged(p1 as String))
            Unit
        }
        7 -> {
            p1 as String
            f(FormEvent.inputChanged)
            Unit
        }
        8 -> {
            f(TextSubmitted(p1 as String))
            Unit
        }
        4 -> {
            f(OnPasswordConfirmationChanged(p1 as String))
            Unit
        }
        9 -> {
            f(TextChanged(p1 as String))
            Unit
        }
        6 -> {
            p1 as Boolean
            f(FormEvent.inputChanged)
            Unit
        }
        5 -> {
            f(OnSubscribeClicked(p1 as String))
            Unit
        }
        26 -> {
            // The non-null assertion makes a null result from f throw NullPointerException instead
            // of becoming the string "null".
            f(p1 as g00.z_2)!!.toString()
        }
        25 -> {
            f(p1 as jw.e_2)
            Unit
        }
        else -> {
            // Any kind not listed above, negatives included, lands here; a non-Throwable argument
            // throws ClassCastException at this cast, outside runCatching.
            val e = p1 as Throwable
            // Keeps the mapped exception only if it carries the original message; a failing mapper gives null.
            runCatching {
                val r = f(e) as Throwable
                // Example: for IOException("x"), a result with message "x" is kept, one whose
                // message equals e.toString() is also kept, and any other message yields null.
                if (e.message != r.message && r.message != e.toString()) null else r
            }.getOrNull()
        }
    }
}
