package app.route

import app.composables.ContentComposables
import kotlin.jvm.internal.i_2

/**
 * Each field is created once at object initialization and shared as a static field.
 */
object CachedComposables {
    @JvmField
    val primaryContent = i_2.m(ContentComposables.primaryBlock, false, -473715857)

    @JvmField
    val secondaryContent = i_2.m(ContentComposables.secondaryBlock, false, -1124332392)
}
