/*
 * Supplies default values on demand: each instance holds a kind, and invoke returns the value for
 * that kind. The values range from a fresh UUID string, nulls and values read from other objects
 * to newly built holders, colors, a palette and text styles. The companion pre-builds one instance
 * for each kind from 0 to 29, so callers can share them as zero-argument factories. Kinds 6, 16
 * and 24 get their Boolean through getDefault.
 */
package app.render

import androidx.compose.material3.j5_2
import androidx.compose.material3.t0_2
import androidx.compose.material3.u9_2
import androidx.compose.ui.graphics.Color

import holder.ValueHolder

import indication.DefaultIndication

import java.util.UUID

import state.DefaultState
import state.StateHolder

import text.TextDefaults

import theme.ColorPalette
import theme.ThemeDefaults
import theme.ThemeHolder
import theme.ThemeState
import theme.ThemeTextStyles

import units.UnitValue

import values.DefaultValues

import kotlin.jvm.internal.Lambda

class DefaultsProvider(@JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns false only for kind 6; kind 16, kind 24 and every other kind get true.
     */
    fun getDefault(): Boolean {
        return when (kind) {
            6 -> false
            16 -> true
            else -> true
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Generates a new random UUID on every call rather than caching one.
            0 -> UUID.randomUUID().toString()
            1, 2, 3 -> null
            // Kinds 4, 10, 15, 19, 21 and 28 read an existing value from another object, while
            // kinds 5, 7, 18 and 20 construct a new holder on each call.
            4 -> DefaultState.instance
            5 -> StateHolder()
            6 -> getDefault()
            7 -> ValueHolder()
            8, 9 -> null
            10 -> DefaultValues.empty
            11 -> {
                // Builds a new palette on each call; white and black fill several slots, so the
                // twelve arguments use seven distinct colors.
                val primary = Color(4284612846L)
                val primaryVariant = Color(4281794739L)
                val secondary = Color(4278442694L)
                val secondaryVariant = Color(4278290310L)
                val white = Color.White
                val error = Color(4289724448L)
                val black = Color.Black
                ColorPalette(
                    primary, primaryVariant, secondary, secondaryVariant,
                    white, white, error, white, black, black, black, white
                )
            }
            12 -> 1.0f
            13 -> Color.Black
            14 -> UnitValue(0)
            15 -> ThemeDefaults.instance
            16 -> getDefault()
            17 -> null
            18 -> ThemeState()
            19 -> ThemeTextStyles.textStyle
            20 -> ThemeHolder()
            21 -> DefaultIndication.instance
            22 -> t0_2.d(0L, 0L, 0L, 0L, 536870911)
            23 -> Color.Black
            24 -> getDefault()
            25 -> null
            26 -> j5_2(null, null, null, null, 31)
            27 -> UnitValue(0)
            // Kind 28 ends the explicit cases; kind 29, negative kinds and any kind above 29 fall
            // to the final constructor call.
            28 -> TextDefaults.textStyle
            else -> u9_2(null, null, null, null, null, null, null, null, null, null, null, null, null, 32767)
        }
    }

    /**
     * Holds one ready instance per kind: each factoryN uses kind N, uuidFactory uses kind 0, and
     * factory29 therefore reaches the fallback branch of invoke.
     */
    companion object {

        @JvmField
        val factory1 = DefaultsProvider(1)

        @JvmField
        val factory2 = DefaultsProvider(2)
        @JvmField
        val factory3 = DefaultsProvider(3)
        @JvmField
        val factory4 = DefaultsProvider(4)
        @JvmField
        val factory5 = DefaultsProvider(5)
        @JvmField
        val factory6 = DefaultsProvider(6)
        @JvmField
        val factory7 = DefaultsProvider(7)
        @JvmField
        val factory8 = DefaultsProvider(8)
        @JvmField
        val factory9 = DefaultsProvider(9)
        @JvmField
        val factory10 = DefaultsProvider(10)
        @JvmField
        val factory11 = DefaultsProvider(11)
        @JvmField
        val uuidFactory = DefaultsProvider(0)
        @JvmField
        val factory12 = DefaultsProvider(12)
        @JvmField
        val factory13 = DefaultsProvider(13)
        @JvmField
        val factory14 = DefaultsProvider(14)
        @JvmField
        val factory15 = DefaultsProvider(15)
        @JvmField
        val factory16 = DefaultsProvider(16)
        @JvmField
        val factory17 = DefaultsProvider(17)
        @JvmField
        val factory18 = DefaultsProvider(18)
        @JvmField
        val factory19 = DefaultsProvider(19)
        @JvmField
        val factory20 = DefaultsProvider(20)
        @JvmField
        val factory21 = DefaultsProvider(21)
        @JvmField
        val factory22 = DefaultsProvider(22)
        @JvmField
        val factory23 = DefaultsProvider(23)
        @JvmField
        val factory24 = DefaultsProvider(24)
        @JvmField
        val factory25 = DefaultsProvider(25)
        @JvmField
        val factory26 = DefaultsProvider(26)
        @JvmField
        val factory27 = DefaultsProvider(27)
        @JvmField
        val factory28 = DefaultsProvider(28)
        @JvmField
        val factory29 = DefaultsProvider(29)
    }
}
