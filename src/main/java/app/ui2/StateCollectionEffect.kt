package app.ui2

import app.focus.FocusControl
import app.gestures.TapGestures
import app.input.PointerScope
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateCollectionEffect(
    val holder: FocusControl,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the first run, 1 once tap detection has started; any other value means resume came
     * before invoke.
     */
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val effect = StateCollectionEffect(holder, completion as Continuation<Any?>)
        effect.scope = value
        return effect
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance, so separate uses share no label or scope.
        return (create(p1, p2 as Continuation<*>) as StateCollectionEffect).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val pointerScope = scope as PointerScope
                val onTap = StateEffectLambda(holder, 0)
                // Set before the call so a resume after suspension lands in branch 1.
                label = 1
                if (TapGestures.detect(pointerScope, null, onTap, this, 7) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
