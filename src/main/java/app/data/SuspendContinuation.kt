/*
 * Holds the state of one suspended call made through a SuspendLambdaHolder. The spill slots, the
 * last result and the label survive between suspensions, and invokeSuspend passes this same frame
 * back into the owner's invokeSuspending.
 */
package app.data

import app.resume.ResumeTarget
import app.suspending.SuspendFrame

public class SuspendContinuation(
    @JvmField public val owner: SuspendLambdaHolder,
    completion: ResumeTarget?,
) : SuspendFrame(completion) {
    @JvmField public var store: PreferencesRepository? = null
    @JvmField public var ref: kotlin.jvm.internal.x_2? = null
    @JvmField public var savedA: Any? = null
    @JvmField public var savedB: Any? = null
    @JvmField public var savedC: Any? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    /**
     * Stores the resumed value first, because invokeSuspending reads it from this frame rather
     * than taking it as an argument.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits unchanged, so the label still records the
        // resume point. For example, label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return owner.invokeSuspending(null, this)
    }
}
