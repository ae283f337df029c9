/*
 * A single-argument lambda whose mode decides how the argument and the held State are combined. It
 * can write the state's number into a ProgressModel's alpha, set progress semantics, call a
 * function held in the state, or return an effect disposer. Modes 0, 2, 3 and 4 read
 * state!!.value, so state must be non-null for them.
 */
package app.ui.content

import effects.EffectDisposer
import geometry.Position
import app.state.ProgressModel
import kotlin.jvm.internal.Lambda
import progress.ProgressSemantics
import progress.ProgressValue
import runtime.DisposableEffectScope
import runtime.State
import semantics.SemanticsConfig
import semantics.SemanticsReceiver

class StateBoundLambda(
    @JvmField val state: State<*>?,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        let {
            when (mode) {
                0 -> {
                    (argument as ProgressModel).alpha = (state!!.value as Number).toFloat()
                    Unit
                }
                1 -> {
                    val receiver = argument as SemanticsReceiver
                    val key = ProgressSemantics.key
                    // The ProgressValue is given the State object itself, not its current value.
                    val progressValue = ProgressValue(state, 0)
                    (receiver as SemanticsConfig).set(key, progressValue)
                    Unit
                }
                2 -> {
                    val floatValue = (argument as Number).toFloat()
                    (state!!.value as (Float) -> Any?).invoke(floatValue)
                    Unit
                }
                3 -> {
                    // Mode 3 is the only mode that returns the function's result, cast to Float?;
                    // modes 0, 1, 2 and 4 return Unit.
                    val floatValue = (argument as Number).toFloat()
                    (state!!.value as (Float) -> Any?).invoke(floatValue) as Float?
                }
                4 -> {
                    val packed = (argument as Position).packedValue
                    (state!!.value as (Position) -> Any?).invoke(Position(packed))
                    Unit
                }
                else -> {
                    argument as DisposableEffectScope
                    EffectDisposer(9, state)
                }
            }
        }
}
