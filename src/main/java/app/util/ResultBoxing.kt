@file:JvmName("ResultBoxing")

package app.util

/**
 * Boxes what a suspend body produced, a value or a failure made by `ResultKt.createFailure`, as a
 * `kotlin.Result`, as the Kotlin code behind the app's Java continuation classes did with
 * `new Result(outcome)`. Java can't reach Result's constructor, so those classes call this.
 */
fun boxResult(outcome: Any?): Any = Result.success(outcome)
