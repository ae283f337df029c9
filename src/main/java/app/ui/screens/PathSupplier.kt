/*
 * Builds Koin parameters from an optional UUID string, except variant 2, which reports whether the
 * string names an existing file. Variants 0, 1, 3 and 5 require a parseable UUID. Variant 4 uses a
 * random UUID when value is null, and the other variants pass null through.
 */
package app.ui.screens

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda

class PathSupplier(val value: String?, val variant: Int) : Lambda<Any?>(0), Function0<Any?> {
    fun create(): ParametersHolder {
        return when (variant) {
            // A malformed string makes UUID.fromString throw IllegalArgumentException.
            0, 1, 3, 5 -> parametersOf(UUID.fromString(value ?: ""))
            4 -> parametersOf(if (value != null) UUID.fromString(value) else UUID.randomUUID())
            else -> parametersOf(value?.let { UUID.fromString(it) })
        }
    }

    override fun invoke(): Any? {
        return when (variant) {
            2 -> value?.let { File(it).exists() } ?: false
            else -> create()
        }
    }
}
