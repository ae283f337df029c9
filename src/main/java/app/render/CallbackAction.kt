/*
 * Runs a zero-argument callback whose behaviour depends on kind: kinds 0 to 2 apply a side effect
 * to controller and return Unit, and any other kind returns a new ChannelStream over controller as
 * a MessageChannel and value.
 */
package app.render

import action.ActionHandle

import androidx.compose.runtime.MutableState

import channel.MessageChannel

import stream.ChannelStream

import kotlin.jvm.internal.Lambda

class CallbackAction(
    @JvmField val controller: Any?, @JvmField val value: Boolean, @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    constructor(value: Boolean, controller: Any?, kind: Int) : this(controller, value, kind)

    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2 -> {
                perform()
                Unit
            }

            else -> ChannelStream(controller as MessageChannel, value)
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                val host = controller as BackCallback
                // the setter also notifies the enabled-changed listener
                host.isEnabled = value
            }

            // Kinds 1 and 2 act only when value is true; with false nothing happens, and kind 2
            // only ever writes true.
            1 -> if (value) (controller as ActionHandle).run()
            else -> {
                @Suppress("UNCHECKED_CAST")
                if (value) (controller as MutableState<Boolean>).value = true
            }
        }
    }
}
