/*
 * Packs several one-argument callbacks into one class, selected by mode. Modes 0 and 1 fill a
 * keyframes builder from the captured spec, and mode 2 stores the argument into a captured array.
 * Mode 3 and any unlisted mode insert into a list, and modes 4 to 7 bind a captured nullable value
 * to a SQLite program. The index field serves, depending on mode, as a duration, an array or list
 * position, or a bind position.
 */
package app.tasks

import app.animation.KeyframesBuilder
import app.db.SqliteProgram
import app.ui.layout.Placeable
import java.io.Serializable
import kotlin.jvm.internal.Lambda

internal class MultiCaseLambda1(
    val index: Int,
    val captured: Any?,
    val mode: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

constructor(captured: Serializable, index: Int, mode: Int) :
        this(
            index, captured, mode
        )

    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> buildKeyframes(arg as KeyframesBuilder)
            1 -> buildKeyframes(arg as KeyframesBuilder)
            // Writes one slot past index, so index 0 fills array slot 1.
            2 -> (captured as Array<Placeable?>)[index + 1] = arg as Placeable
            // Only mode 3 returns a value, which is whether addAll changed the list; every other
            // path falls through to Unit.
            3 -> return (arg as MutableList<Any?>).addAll(index, captured as Collection<Any?>)
            4 -> bindArgument(arg as SqliteProgram)
            5 -> bindArgument(arg as SqliteProgram)
            6 -> bindArgument(arg as SqliteProgram)
            7 -> bindArgument(arg as SqliteProgram)
            else -> (arg as MutableList<Any?>).add(index, captured)
        }
        return Unit
    }

    fun bindArgument(program: SqliteProgram) {
        val mode = mode
        // Bind positions are 1-based
        var index = index + 1
        val captured = captured
        when (mode) {
            4 -> (captured as Boolean?).let {
                if (it == null) {
                    program.bindNull(index)
                } else {
                    // Booleans are bound as integers, with true as 1 and false as 0.
                    program.bindLong(index, if (it) 1L else 0L)
                }
            }

            5 -> (captured as Double?).let {
                if (it == null) {
                    program.bindNull(index)
                } else {
                    program.bindDouble(index, it)
                }
            }

            6 -> (captured as Long?).let {
                if (it == null) {
                    program.bindNull(index)
                } else {
                    program.bindLong(index, it)
                }
            }

            else -> (captured as String?).let {
                // Mode 7 lands in this branch; as in the other cases, a null value binds SQL NULL.
                if (it == null) {
                    program.bindNull(index)
                } else {
                    program.bindString(index, it)
                }
            }
        }
    }

    fun buildKeyframes(keyframes: KeyframesBuilder) {
        when (mode) {
            0 -> keyframes.apply {
                // Index doubles as the total duration and as the scale for every keyframe time.
                durationMillis = this@MultiCaseLambda1.index
                (captured as TweenKeyframesSpec).keyframes
                    .forEach {
                        // Each keyframe time is multiplied by index and truncated, so a time of
                        // 0.25 with index 400 places the keyframe at 100 and keeps its easing.
                        it.time.times(this@MultiCaseLambda1.index).toInt().at(it.value)
                            .apply { easing = it.easing }
                    }
            }

            else -> keyframes.run {

                // Same as mode 0, except that the captured spec is read as a KeyframesSpec.
                durationMillis = this@MultiCaseLambda1.index
                (captured as KeyframesSpec).keyframes
                    .forEach {
                        it.time.times(this@MultiCaseLambda1.index).toInt().at(it.value)
                            .apply { easing = it.easing }
                    }
            }
        }
    }
}
