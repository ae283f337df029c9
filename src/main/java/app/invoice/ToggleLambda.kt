package app.invoice

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Reads the state for variants 0 and 5; otherwise toggles or clears the boolean it holds.
class ToggleLambda(val state: MutableState<Any?>, val variant: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Variants 0 and 5 return the value cast to a nullable List or String. All others toggle and
     * return Unit.
     */
    override fun invoke(): Any? {
        return when (variant) {
            0 -> state.value as List<*>?
            5 -> state.value as String?
            else -> {
                toggle()
                Unit
            }
        }
    }

    fun toggle() {
        when (variant) {
            // A value that is not Boolean throws ClassCastException. Variant 4 always sets false,
            // and variants 2 and 3 read the current value as the others do.
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = !(state.value as Boolean)
            4 -> state.value = false
            6 -> state.value = !(state.value as Boolean)
            7 -> state.value = !(state.value as Boolean)
            8 -> state.value = !(state.value as Boolean)
            else -> state.value = !(state.value as Boolean)
        }
    }
}
