/*
 * Keeps an item's owner, index, key and content type and, on first read, builds its composable
 * content from a ContentLambda over owner and itself.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import app.ui8.ContentLambda

class t_2(val owner: u_2, var index: Int,
          val key: Any, val contentType: Any?) {
    /**
     * Null until content is first read.
     */
    var cachedContent: Function2<Composer, Int, Unit>? = null

    // Created once on first access and reused afterwards.
    val content: Function2<Composer, Int, Unit>
        get() {
            val existing = cachedContent
            if (existing != null) {
                return existing
            }
            val created = kotlin.jvm.internal.i_2.m(ContentLambda(owner, 2, this), true, 1403994769)
            cachedContent = created
            return created
        }
}
