/*
 * Holds stateless helpers that share no state. Converters map small integer codes starting at 1 to
 * constant names: most return the string "null" for an unknown code, while filterToStringShort,
 * periodToString and normalizeMode throw NullPointerException instead. timePeriodOrdinal is the
 * inverse of periodToString. The cm0 extensions hand D() or E() to a descriptor's withProperty
 * before building it. The remaining helpers write values to a Composer2 in a fixed order, join
 * strings, or throw when a flag is zero.
 */
package app.util

import app.di.SessionsModules
import buffer.Buffer
import com.google.android.gms.internal.ads.cm0
import com.google.firebase.perf.util.Timer
import descriptor.FieldDescriptors
import encoding.FieldDescriptor
import intrinsics.Checks
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.y_2
import lambda.ComposerFunction
import metrics.MetricBuilder
import module.Module
import reflection.ReflectedProperty
import reporting.MetricReporter
import runtime.Composer2
import runtime.ContentScope
import scope.ScopedFunction
import state.ValueHolder
import text.Strings

object SharedUtils2 {

    /**
     * Codes 1, 2 and 3 give ALL, OPENED and CLOSED. Any other code, such as 0 or 4, gives the
     * literal text "null" rather than throwing.
     */
    fun filterToString(i: Int): String {
        if (i == 2) {
            return "OPENED"
        }
        if (i == 3) {
            return "CLOSED"
        }
        return if (i != 1) {
            "null"
        } else {
            "ALL"
        }
    }

    /**
     * Codes 1 to 4 give OK, TRANSIENT_ERROR, FATAL_ERROR and INVALID_PAYLOAD. Every other code
     * gives "null".
     */
    fun resultCodeToString(i: Int): String {
        if (i == 2) {
            return "TRANSIENT_ERROR"
        }
        if (i == 3) {
            return "FATAL_ERROR"
        }
        if (i == 4) {
            return "INVALID_PAYLOAD"
        }
        return if (i != 1) {
            "null"
        } else {
            "OK"
        }
    }

    fun stateToString(i: Int): String {
        if (i == 2) {
            return "NONE"
        }
        if (i == 3) {
            return "READY"
        }
        if (i == 4) {
            return "FIRED"
        }
        return if (i != 1) {
            "null"
        } else {
            "UNKNOWN"
        }
    }

    /**
     * Codes 1 to 5 run from VGA through NOT_SUPPORT; 6 or 0 gives "null".
     */
    fun videoSizeToString(i: Int): String {
        if (i == 2) {
            return "PREVIEW"
        }
        if (i == 3) {
            return "RECORD"
        }
        if (i == 4) {
            return "MAXIMUM"
        }
        if (i == 5) {
            return "NOT_SUPPORT"
        }
        return if (i != 1) {
            "null"
        } else {
            "VGA"
        }
    }

    /**
     * Inverse of periodToString: "YEAR" gives 5, and periodToString(5) gives "YEAR" back. Matching
     * is exact and case sensitive, so "year" throws IllegalArgumentException. Null throws
     * NullPointerException.
     */
    fun timePeriodOrdinal(entry: String?): Int = when (entry) {
        null -> throw NullPointerException("Name is null")
        "TODAY" -> 1
        "WEEK" -> 2
        "MONTH" -> 3

        "THREE_MONTH" -> 4
        "YEAR" -> 5
        "ALL_PERIOD" -> 6
        "CUSTOM_PERIOD" -> 7
        else -> throw IllegalArgumentException("No enum constant com.dalsadex.core.time_period.domain.model.TimePeriodType.$entry")
    }

    /**
     * The descriptor passed in is changed in place, and the result of its build is returned.
     */
    inline fun <IsA : Any, BuilderT : Any> cm0<IsA, BuilderT>.applyAndBuild(
        replacementDescriptor: FieldDescriptor
    ): FieldDescriptors {
        replacementDescriptor.withProperty(this.D())
        return replacementDescriptor.build()
    }

    /**
     * The build result is thrown away; the caller receives a fresh builder started for
     * newFieldName, so newDescriptor is left only with its side effects.
     */
    @JvmStatic
    fun <IsA : Any, BuilderT : Any> cm0<IsA, BuilderT>.applyAndGetFactory(
        newDescriptor: FieldDescriptor,
        newFieldName: String
    ): FieldDescriptor {
        newDescriptor.withProperty(this.D())
        newDescriptor.build()
        return FieldDescriptors.builder(newFieldName)
    }

    inline fun reflectProperty(owner: Class<*>, name: String, signature: String, flags: Int): ReflectedProperty =
        y_2.b(m_2(owner, name, signature, flags))

    /**
     * Runs block on the newly created module and returns that same module, so the caller gets the
     * configured instance.
     */
    fun buildWithInvoke(test: Boolean, block: SessionsModules): Module =
        Module(test).also { block.invoke(it) }

    /**
     * Acts as a range check: ids 1 to 4 come back unchanged, while 0, 5 or a negative id throws
     * NullPointerException.
     */
    fun normalizeMode(id: Int) = when (id) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    /**
     * Codes 1 to 5 run PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED; any other code gives "null".
     */
    fun pageStateToString(i: Int): String {
        return if (i == 2) {
            "OPENING"
        } else if (i == 3) {
            "OPEN"
        } else if (i == 4) {
            "CLOSING"
        } else if (i == 5) {
            "CLOSED"
        } else if (i != 1) {
            "null"
        } else {
            "PENDING_OPEN"
        }
    }

    /**
     * The composer is invoked with arg1 first, and only then are the three booleans written, in
     * the order arg2, arg3, arg4.
     */
    fun invokeAndWriteFlags(
        arg1: Int,
        invoke: ComposerFunction,
        composer: Composer2,
        arg2: Boolean,
        arg3: Boolean,
        arg4: Boolean
    ) {
        invoke.invoke(composer, arg1)
        composer.writeBoolean(arg2)
        composer.writeBoolean(arg3)
        composer.writeBoolean(arg4)
    }

    /**
     * Creates an empty ValueHolder, hands it to this composer's writeValue and returns that same
     * holder.
     */
    fun Composer2.readIntoNewObject(): ValueHolder =
        ValueHolder().also {
            writeValue(it)
        }

    /**
     * Same mapping as filterToString, but an unknown code throws instead of giving "null".
     */
    fun filterToStringShort(i: Int): String {
        return if (i == 2) {
            "OPENED"
        } else if (i == 3) {
            "CLOSED"
        } else if (i == 1) {
            "ALL"
        } else {
            throw NullPointerException()
        }
    }

    fun indicatorToString(indicator: Int): String {
        return if (indicator == 2) {
            "WORM"
        } else if (indicator == 3) {
            "SLIDER"
        } else if (indicator == 1) {
            "SCALE"
        } else {
            "null"
        }
    }

    /**
     * Codes 1 to 11 map in order from FLOOR to ROUND_HALF_TO_ODD; 0, 12 and every other code give
     * "null".
     */
    fun roundingModeToString(i: Int): String {
        return if (i == 1) {
            "FLOOR"
        } else if (i == 2) {
            "CEILING"
        } else if (i == 3) {
            "AWAY_FROM_ZERO"
        } else if (i == 4) {
            "TOWARDS_ZERO"
        } else if (i == 5) {
            "NONE"
        } else if (i == 6) {
            "ROUND_HALF_AWAY_FROM_ZERO"
        } else if (i == 7) {
            "ROUND_HALF_TOWARDS_ZERO"
        } else if (i == 8) {
            "ROUND_HALF_CEILING"
        } else if (i == 9) {
            "ROUND_HALF_FLOOR"
        } else if (i == 10) {
            "ROUND_HALF_TO_EVEN"
        } else if (i == 11) {
            "ROUND_HALF_TO_ODD"
        } else {
            "null"
        }
    }

    /**
     * block receives key, while content2 is written as a separate key after block returns.
     */
    fun invokeWithIntAndWrite(key: Int, block: ScopedFunction, content: ContentScope, composer: Composer2, content2: Int) {
        block.invoke(content, composer, key)
        composer.writeKey(content2)
    }

    /**
     * Code 1 is TODAY and 2 to 7 follow the order used by timePeriodOrdinal. Any code outside 1 to
     * 7 throws.
     */
    fun periodToString(i: Int): String {
        return if (i == 2) {
            "WEEK"
        } else if (i == 3) {
            "MONTH"
        } else if (i == 4) {
            "THREE_MONTH"
        } else if (i == 5) {
            "YEAR"
        } else if (i == 6) {
            "ALL_PERIOD"
        } else if (i == 7) {
            "CUSTOM_PERIOD"
        } else if (i == 1) {
            "TODAY"
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Works like applyAndGetFactory, but passes E() instead of D().
     */
    inline fun cm0<*, *>.applyAltAndGet(newDescriptor: FieldDescriptor, newFieldName: String): FieldDescriptor {
        newDescriptor.withProperty(this.E())
        newDescriptor.build()
        return FieldDescriptors.builder(newFieldName)
    }

    /**
     * The keys are written first and then second, and whatever readValue returns afterwards is
     * passed back, which may be null.
     */
    inline fun Composer2.writeTwoIntsAndGet(first: Int, second: Int): Any? {
        writeKey(first)
        writeKey(second)
        return readValue()
    }

    inline fun cm0<*, *>.applyAltAndBuild(replacementDescriptor: FieldDescriptor): FieldDescriptors {
        replacementDescriptor.withProperty(this.E())
        return replacementDescriptor.build()
    }

    /**
     * Appends to the builder passed in, so it keeps the new text: a builder holding "x" with 3 and
     * "s" returns "x3s" and still holds "x3s".
     */
    inline fun appendIntAndString(this_: StringBuilder, repetitions: Int, sufix: String): String {
        this_.append(repetitions)
        this_.append(sufix)
        return this_.toString()
    }

    inline fun cm0<*, *>.applyAltVoid(newDescriptor: FieldDescriptor) {
        newDescriptor.withProperty(this.E())
        newDescriptor.build()
    }

    /**
     * Treats 0 as null and lets any other value through. Before throwing, the exception is passed
     * to Checks.sanitizeStackTrace together with the Checks class name.
     */
    fun checkNotNull(number: Int, parameterName: String) {
        if (number == 0) {
            val e = NullPointerException(Strings.concat(parameterName, " must not be null"))
            Checks.sanitizeStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    /**
     * Same check as checkNotNull, but the message comes from Checks.parameterNullMessage.
     */
    fun checkNotNullMessage(number: Int, parameterName: String) {
        if (number == 0) {
            val e = NullPointerException(Checks.parameterNullMessage(parameterName))
            Checks.sanitizeStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    /**
     * For example ("id", 3, "s") gives "id3s".
     */
    inline fun concatWithInt(a: String, b: Int, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    /**
     * The time read from this timer is set on m, but n is the builder that gets completed.
     */
    fun Timer.recordTimerAndComplete(m: MetricBuilder, n: MetricBuilder) {
        m.setTime(c())
        MetricReporter.complete(n)
    }

    @JvmStatic
    inline fun cm0<*, *>.applyAndBuildVoid(replacementDescriptor: FieldDescriptor) {
        replacementDescriptor.withProperty(this.D())
        replacementDescriptor.build()
    }

    inline fun concatWithLong(b: String, i: Long): String =
        StringBuilder(b).append(i).toString()

    /**
     * The int is written before the group; the group is written under key with the buffer.
     */
    inline fun writeIntAndBuffer(first: Int, composer: Composer2, key: Int, second: Buffer) {
        composer.writeInt(first)
        composer.writeGroup(key, second)
    }

    /**
     * Throws a ClassCastException with no message, whatever value is passed, and so never returns
     * normally.
     */
    inline fun throwClassCastException(
        value: com.google.android.gms.internal.play_billing.p_2
    ) {
        throw ClassCastException()
    }
}
