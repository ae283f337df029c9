package app.ui.screens

import app.util.SharedUtils
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda

class PathSupplier(val value: String?, val variant: Int) : Lambda<Any?>(0), Function0<Any?> {
    fun create(): u20.a_2 {
        return when (variant) {
            // Variants 0, 1, 3 and 5 parse an empty string when value is null.
            0, 1, 3, 5 -> u20.a_2(ox.o_2.z0(arrayOf<Any?>(SharedUtils.parseUuid(value ?: ""))))
            // Variant 4 uses a fresh random UUID in place of a null value.
            4 -> u20.a_2(ox.o_2.z0(arrayOf<Any?>(if (value != null) SharedUtils.parseUuid(value) else UUID.randomUUID())))
            else -> u20.a_2(ox.o_2.z0(arrayOf<Any?>(value?.let { SharedUtils.parseUuid(it) })))
        }
    }

    override fun invoke(): Any? {
        return when (variant) {
            // Variant 2 returns a Boolean, not a wrapper, and a null path counts as absent.
            2 -> value?.let { File(it).exists() } ?: false
            else -> create()
        }
    }
}
