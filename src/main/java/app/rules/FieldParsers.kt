/*
 * Reads one named field out of a JSONObject, with the reader picked by the integer mode each
 * instance carries, so one class supplies thirty ready-made three-argument parsers of key, object
 * and parsing context. invoke is the one entry point that covers every mode. It reads whole-object
 * fields itself and hands expression, list and shape fields to parseExpression, parseList and
 * parseShape, which switch on the same mode again. Many branches fall back to a value from
 * FieldDefaults when the reader yields null, while others pass null through. Instances hold no
 * state besides mode.
 */
package app.rules

import app.converters.ValueConverters
import app.env.ParsingContext
import app.expressions.Expression
import app.json.JSONReaders
import app.json.TypeHelpers
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * mode is fixed at construction and decides every branch taken. The Lambda arity of 3 matches the
 * three parameters of invoke.
 */
class FieldParsers(@JvmField val mode: Int) : Lambda<Any?>(3), Function3<String, JSONObject, ParsingContext, Any?> {

    /**
     * There is one instance per mode from 0 to 29, and the number in each name is the mode it
     * runs, so PARSER_15 reads through the mode 15 branch.
     */
    companion object {
        @JvmField val PARSER_0 = FieldParsers(0)
        @JvmField val PARSER_1 = FieldParsers(1)
        @JvmField val PARSER_2 = FieldParsers(2)
        @JvmField val PARSER_3 = FieldParsers(3)
        @JvmField val PARSER_4 = FieldParsers(4)
        @JvmField val PARSER_5 = FieldParsers(5)
        @JvmField val PARSER_6 = FieldParsers(6)
        @JvmField val PARSER_7 = FieldParsers(7)
        @JvmField val PARSER_8 = FieldParsers(8)
        @JvmField val PARSER_9 = FieldParsers(9)
        @JvmField val PARSER_10 = FieldParsers(10)
        @JvmField val PARSER_11 = FieldParsers(11)
        @JvmField val PARSER_12 = FieldParsers(12)
        @JvmField val PARSER_13 = FieldParsers(13)
        @JvmField val PARSER_14 = FieldParsers(14)
        @JvmField val PARSER_15 = FieldParsers(15)
        @JvmField val PARSER_16 = FieldParsers(16)
        @JvmField val PARSER_17 = FieldParsers(17)
        @JvmField val PARSER_18 = FieldParsers(18)
        @JvmField val PARSER_19 = FieldParsers(19)
        @JvmField val PARSER_20 = FieldParsers(20)
        @JvmField val PARSER_21 = FieldParsers(21)
        @JvmField val PARSER_22 = FieldParsers(22)
        @JvmField val PARSER_23 = FieldParsers(23)
        @JvmField val PARSER_24 = FieldParsers(24)
        @JvmField val PARSER_25 = FieldParsers(25)
        @JvmField val PARSER_26 = FieldParsers(26)
        @JvmField val PARSER_27 = FieldParsers(27)
        @JvmField val PARSER_28 = FieldParsers(28)
        @JvmField val PARSER_29 = FieldParsers(29)
    }

    /**
     * Reads a field that may hold a literal or an expression. Modes 1, 2, 6 and 18 return whatever
     * the optional reader gives, which may be null. The other branches pass a default into the
     * reader and repeat it after ?:, so they never return null. Any mode not listed falls to the
     * boolean else branch. Calling this directly with an object, list or shape mode therefore
     * yields a boolean expression rather than an error, which is why invoke routes only expression
     * modes here.
     */
    fun parseExpression(key: String, json: JSONObject, env: ParsingContext): Expression<*>? {
        return when (mode) {
            1 -> {
                // Alignment values are converted by the Alignment companion converter. There is no
                // default, so an absent value gives null.
                JSONReaders.readOptionalExpression(json, key, Alignment.Companion.converter(), env.logger, FieldDefaults.PARSER_1_TYPE_HELPER)
            }
            2 -> {
                // This is the same shape as mode 1 but with the Orientation converter and its own
                // type helper.
                JSONReaders.readOptionalExpression(json, key, Orientation.Companion.converter(), env.logger, FieldDefaults.PARSER_2_TYPE_HELPER)
            }
            3 -> {
                // Mode 3 converts the number to Double and checks it with PARSER_3_VALIDATOR. The
                // default appears twice so the branch still yields it if the reader returns null.
                JSONReaders.readValidatedExpressionWithDefault(json, key, ValueConverters.NUMBER_TO_DOUBLE, FieldDefaults.PARSER_3_VALIDATOR, env.logger, FieldDefaults.PARSER_3_DEFAULT, TypeHelpers.DOUBLE)
                    ?: FieldDefaults.PARSER_3_DEFAULT
            }
            6 -> {
                // Modes 6 and 18 read validated ints with no default, so their result can be null.
                JSONReaders.readOptionalValidatedExpression(json, key, ValueConverters.NUMBER_TO_INT, FieldDefaults.PARSER_6_VALIDATOR, env.logger, TypeHelpers.INT)
            }
            8 -> {
                // Modes 8, 11 and 17 read a boolean by the same call and differ only in which
                // default they fall back to.
                JSONReaders.readExpressionWithDefault(json, key, ValueConverters.ANY_TO_BOOLEAN, env.logger, FieldDefaults.PARSER_8_DEFAULT, TypeHelpers.BOOLEAN)
                    ?: FieldDefaults.PARSER_8_DEFAULT
            }
            11 -> {
                JSONReaders.readExpressionWithDefault(json, key, ValueConverters.ANY_TO_BOOLEAN, env.logger, FieldDefaults.PARSER_11_DEFAULT, TypeHelpers.BOOLEAN)
                    ?: FieldDefaults.PARSER_11_DEFAULT
            }
            17 -> {
                JSONReaders.readExpressionWithDefault(json, key, ValueConverters.ANY_TO_BOOLEAN, env.logger, FieldDefaults.PARSER_17_DEFAULT, TypeHelpers.BOOLEAN)
                    ?: FieldDefaults.PARSER_17_DEFAULT
            }
            18 -> {
                JSONReaders.readOptionalValidatedExpression(json, key, ValueConverters.NUMBER_TO_INT, FieldDefaults.PARSER_18_VALIDATOR, env.logger, TypeHelpers.INT)
            }
            20 -> {
                // This reads a validated int with a default, unlike modes 6 and 18, so the result
                // is never null.
                JSONReaders.readValidatedExpressionWithDefault(json, key, ValueConverters.NUMBER_TO_INT, FieldDefaults.PARSER_20_VALIDATOR, env.logger, FieldDefaults.PARSER_20_DEFAULT, TypeHelpers.INT)
                    ?: FieldDefaults.PARSER_20_DEFAULT
            }
            21 -> {
                // Mode 21 converts the field to a color, falling back to PARSER_21_DEFAULT.
                JSONReaders.readExpressionWithDefault(json, key, ValueConverters.STRING_TO_COLOR, env.logger, FieldDefaults.PARSER_21_DEFAULT, TypeHelpers.COLOR)
                    ?: FieldDefaults.PARSER_21_DEFAULT
            }
            else -> {
                // From invoke only mode 23 reaches here. It is a boolean field defaulting to
                // PARSER_23_DEFAULT.
                JSONReaders.readExpressionWithDefault(json, key, ValueConverters.ANY_TO_BOOLEAN, env.logger, FieldDefaults.PARSER_23_DEFAULT, TypeHelpers.BOOLEAN)
                    ?: FieldDefaults.PARSER_23_DEFAULT
            }
        }
    }

    /**
     * Reads an array field into a list, building each element with the companion creator of the
     * element type and passing env both for its logger and as the creation context. None of these
     * branches has a default, so the result can be null. Mode 14 is the only one that calls
     * readList instead of readOptionalList. The else branch serves mode 26 from invoke.
     */
    fun parseList(key: String, json: JSONObject, env: ParsingContext): List<*>? {
        return when (mode) {
            4 -> {
                JSONReaders.readOptionalList(json, key, AppDatabase.Companion.creator(), FieldDefaults.PARSER_4_VALIDATOR, env.logger, env)
            }
            7 -> {
                JSONReaders.readOptionalList(json, key, ActionItem.Companion.creator(), FieldDefaults.PARSER_7_VALIDATOR, env.logger, env)
            }
            9 -> {
                JSONReaders.readOptionalList(json, key, Animation.Companion.creator(), FieldDefaults.PARSER_9_VALIDATOR, env.logger, env)
            }
            14 -> {
                JSONReaders.readList(json, key, TextRange.Companion.creator(), FieldDefaults.PARSER_14_VALIDATOR, env.logger, env)
            }
            19 -> {
                JSONReaders.readOptionalList(json, key, ProductRepository2.Companion.creator(), FieldDefaults.PARSER_19_VALIDATOR, env.logger, env)
            }
            else -> {
                JSONReaders.readOptionalList(json, key, ListEntry.Companion.creator(), FieldDefaults.PARSER_26_VALIDATOR, env.logger, env)
            }
        }
    }

    /**
     * Every branch reads the same Shape type with the same creator and differs only in the
     * fallback. So when the field is present, modes 15, 16, 22 and 25 give equal results, and when
     * the reader returns null each mode gives its own default. The return type is non-null because
     * every branch ends in ?: with a default.
     */
    fun parseShape(key: String, json: JSONObject, env: ParsingContext): Shape {
        return when (mode) {
            15 -> {
                JSONReaders.readOptionalObject(json, key, Shape.Companion.creator(), env.logger, env) as Shape? ?: FieldDefaults.PARSER_15_DEFAULT
            }
            16 -> {
                JSONReaders.readOptionalObject(json, key, Shape.Companion.creator(), env.logger, env) as Shape? ?: FieldDefaults.PARSER_16_DEFAULT
            }
            22 -> {
                JSONReaders.readOptionalObject(json, key, Shape.Companion.creator(), env.logger, env) as Shape? ?: FieldDefaults.PARSER_22_DEFAULT
            }
            else -> {
                // From invoke only mode 25 reaches this else branch.
                JSONReaders.readOptionalObject(json, key, Shape.Companion.creator(), env.logger, env) as Shape? ?: FieldDefaults.PARSER_25_DEFAULT
            }
        }
    }

    /**
     * Object modes 0, 5, 12, 24 and 27 cast the reader result and fall back to a default. Modes
     * 10, 13 and 28 and the else branch, which mode 29 reaches, have no fallback and can return
     * null. A cast with as T? throws ClassCastException if the reader returns a non-null value of
     * another type.
     */
    override fun invoke(key: String, json: JSONObject, env: ParsingContext): Any? {
        return when (mode) {
            0 -> JSONReaders.readOptionalObject(json, key, ProductRepository.Companion.creator(), env.logger, env) as ProductRepository?
                ?: FieldDefaults.PARSER_0_DEFAULT
            1 -> parseExpression(key, json, env)
            2 -> parseExpression(key, json, env)
            3 -> parseExpression(key, json, env)
            4 -> parseList(key, json, env)
            5 -> JSONReaders.readOptionalObject(json, key, Border.Companion.creator(), env.logger, env) as Border?
                ?: FieldDefaults.PARSER_5_DEFAULT
            6 -> parseExpression(key, json, env)
            7 -> parseList(key, json, env)
            8 -> parseExpression(key, json, env)
            9 -> parseList(key, json, env)
            // Size has no default, so an absent or null result passes through as null.
            10 -> JSONReaders.readOptionalObject(json, key, Size.Companion.creator(), env.logger, env) as Size?
            11 -> parseExpression(key, json, env)
            12 -> JSONReaders.readOptionalObject(json, key, Stroke.Companion.creator(), env.logger, env) as Stroke?
                ?: FieldDefaults.PARSER_12_DEFAULT
            13 -> {
                // Mode 13 reads a plain value through the identity converter and
                // PARSER_13_VALIDATOR, then casts it to String?. There is no default.
                JSONReaders.readOptionalValue(json, key, JSONReaders.IDENTITY_CONVERTER, FieldDefaults.PARSER_13_VALIDATOR, env.logger) as String?
            }
            14 -> parseList(key, json, env)
            15 -> parseShape(key, json, env)
            16 -> parseShape(key, json, env)
            17 -> parseExpression(key, json, env)
            18 -> parseExpression(key, json, env)
            19 -> parseList(key, json, env)
            20 -> parseExpression(key, json, env)
            21 -> parseExpression(key, json, env)
            22 -> parseShape(key, json, env)
            23 -> parseExpression(key, json, env)
            24 -> JSONReaders.readOptionalObject(json, key, Transition.Companion.creator(), env.logger, env) as Transition?
                ?: FieldDefaults.PARSER_24_DEFAULT
            25 -> parseShape(key, json, env)
            26 -> parseList(key, json, env)
            27 -> JSONReaders.readOptionalObject(json, key, Gradient.Companion.creator(), env.logger, env) as Gradient?
                ?: FieldDefaults.PARSER_27_DEFAULT
            28 -> JSONReaders.readOptionalObject(json, key, Text.Companion.creator(), env.logger, env) as Text?
            else -> JSONReaders.readOptionalObject(json, key, Thickness.Companion.creator(), env.logger, env) as Thickness?
        }
    }
}
