/*
 * Combines two arguments into one result, with the operation chosen by each instance's integer
 * mode, so one class stands in for many distinct two-argument functions. Modes 0 to 16 treat the
 * first argument as a ParsingContext and the second as a JSONObject, and either parse a value or
 * build a template. Modes 17 to 21 wrap two numbers or two UUIDs in report records, and modes 22
 * to 24 compute a snap offset through snapOffset. Mode 25 joins strings, mode 26 merges an element
 * into a task context, mode 27 compares ranked items, mode 28 pairs values, and any other mode
 * tests a value against a box. Arguments are cast with as, so a wrong type throws instead of
 * returning null.
 */
package app.rules

import app.boxes.ValueBox
import app.context.EmptyTaskContext
import app.context.TaskContext
import app.context.TaskContextChain
import app.context.TaskContextElement
import app.context.TaskInterceptor
import app.converters.ValueConverters
import app.env.ParsingContext
import app.interceptors.InterceptorKey
import app.json.JSONReaders
import app.json.TypeHelpers
import app.orders4.CustomersReport
import app.orders4.ProductCategory
import app.orders4.TotalDebtInMarketCurrency
import app.orders4.TotalDebtInUsd
import app.orders4.TotalRepayments
import app.ranking.RankComparisons
import app.ranking.Ranked
import app.snapping.DefaultSnapLayout
import app.snapping.SnapItem
import app.snapping.SnapLayout
import app.tuples.ValuePair
import java.util.UUID
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * The Lambda arity of 2 matches invoke's two parameters. mode is fixed at construction.
 */
class ValueFactories(@JvmField val mode: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Only these 14 modes have shared instances, and other modes need the constructor. FACTORY_29
     * reaches the else branch of invoke, the equality test.
     */
    companion object {
        @JvmField val FACTORY_0 = ValueFactories(0)
        @JvmField val FACTORY_2 = ValueFactories(2)
        @JvmField val FACTORY_4 = ValueFactories(4)
        @JvmField val FACTORY_17 = ValueFactories(17)
        @JvmField val FACTORY_18 = ValueFactories(18)
        @JvmField val FACTORY_19 = ValueFactories(19)
        @JvmField val FACTORY_20 = ValueFactories(20)
        @JvmField val FACTORY_21 = ValueFactories(21)
        @JvmField val FACTORY_22 = ValueFactories(22)
        @JvmField val FACTORY_25 = ValueFactories(25)
        @JvmField val FACTORY_26 = ValueFactories(26)
        @JvmField val FACTORY_27 = ValueFactories(27)
        @JvmField val FACTORY_28 = ValueFactories(28)
        @JvmField val FACTORY_29 = ValueFactories(29)
    }

    // Offset of the item in the layout: mode 22 centers it, mode 23 puts it at the end, other modes at the start.
    fun snapOffset(layout: SnapLayout, item: SnapItem): Int {
        return when (mode) {
            22 -> {
                // The cast requires a DefaultSnapLayout, and any other SnapLayout throws
                // ClassCastException. For example, with bounds from 0 to 1000 and an item size of
                // 200, the result is (1000 - 0 - 200) / 2 = 400. Integer division truncates, so a
                // size of 201 gives 399.
                val bounds = (layout as DefaultSnapLayout).state.bounds()
                (bounds.end() - bounds.start() - item.info.size) / 2
            }
            23 -> {
                val bounds = (layout as DefaultSnapLayout).state.bounds()
                // With the same bounds of 0 to 1000 and an item size of 200, this gives 800. An
                // item larger than the bounds gives a negative offset.
                bounds.end() - bounds.start() - item.info.size
            }
            else -> 0
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                DivDataParser(ctx, json)
            }
            1 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                DivTemplateParser.fromJson(ctx, json)
            }
            2 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                // The unit falls back to DEFAULT_UNIT both inside the reader and via ?:. The value
                // has no default and passes through VALUE_VALIDATOR.
                val default = SizedValue.DEFAULT_UNIT
                // Despite its name, env holds the logger taken from the context, not the context
                // itself.
                val env = ctx.logger
                val parsedUnit = JSONReaders.readExpressionWithDefault(json, "unit", SizeUnit.Companion.converter(), env, default, SizedValue.UNIT_TYPE_HELPER) ?: default
                val parsedValue = JSONReaders.readExpression(json, "value", ValueConverters.NUMBER_TO_INT, SizedValue.VALUE_VALIDATOR, env, TypeHelpers.INT)
                SizedValue(parsedUnit, parsedValue)
            }
            3 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                // Modes 3, 6, 9, 12 and 15 build a template from the context and JSON, each
                // passing null and false as the middle arguments.
                ArrayValueTemplate(ctx, null, false, json)
            }
            4 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                ArrayValue(ctx, json)
            }
            5 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                ValueReaders.readBooleanValue(ctx, json)
            }
            6 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                BooleanValueTemplate(ctx, null, false, json)
            }
            7 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                NumericValueReaders.readIntegerValue(ctx, json)
            }
            8 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                DictValueReaders.readDictValue(ctx, json)
            }
            9 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                ColorValueTemplate(ctx, null, false, json)
            }
            10 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                ValueReaders.readColorValue(ctx, json)
            }
            11 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                val env = ctx.logger
                // The value is read without conversion or validation, with only the STRING type
                // helper given.
                StringValue(JSONReaders.readUnconvertedExpression(json, "value", env, TypeHelpers.STRING))
            }
            12 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                DictValueTemplate(ctx, null, false, json)
            }
            13 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                StringValueReaders.readStringValue(ctx, json)
            }
            14 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                ValueReaders.readUrlValue(ctx, json)
            }
            15 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                UrlValueTemplate(ctx, null, false, json)
            }
            16 -> {
                val ctx = first as ParsingContext
                val json = second as JSONObject
                NumericValueReaders.readNumberValue(ctx, json)
            }
            17 -> {
                // In modes 17, 18, 20 and 21, either number may be null and both are passed to the
                // record in argument order.
                val a = first as Double?
                val b = second as Double?
                TotalDebtInMarketCurrency(a, b)
            }
            18 -> {
                val a = first as Double?
                val b = second as Double?
                TotalDebtInUsd(a, b)
            }
            19 -> {
                // These casts are to non-null UUID, so a null argument fails the cast.
                val productId = first as UUID
                val categoryId = second as UUID
                ProductCategory(productId, categoryId)
            }
            20 -> {
                val totalDebt = first as Double?
                val count = second as Double?
                CustomersReport(totalDebt, count)
            }
            21 -> {
                val rateInDollar = first as Double?
                val rateInMarketCurrency = second as Double?
                TotalRepayments(rateInDollar, rateInMarketCurrency)
            }
            // Modes 22, 23 and 24 share snapOffset, and mode 24 takes its zero branch.
            22 -> snapOffset(first as SnapLayout, second as SnapItem)
            23 -> snapOffset(first as SnapLayout, second as SnapItem)
            24 -> snapOffset(first as SnapLayout, second as SnapItem)
            25 -> {
                val s = first as String
                val value = second as TaskContextElement
                // This works as a fold step. With an empty accumulator and element A the result is
                // A's text, and a following step with element B then gives "A, B".
                if (s.isEmpty()) value.toString() else "$s, $value"
            }
            26 -> {
                val acc = first as TaskContext
                val value = second as TaskContextElement
                // Drops any element with the same key, then rebuilds the chain with the interceptor in front.
                val removed = acc.without(value.key)
                // If removing the element's key leaves the empty context, the element alone is the
                // result.
                if (removed === EmptyTaskContext) value else {
                    // With no interceptor present, the new element is placed ahead of everything
                    // that remains.
                    val head = removed.get(InterceptorKey) as TaskInterceptor?
                    if (head == null) TaskContextChain(value, removed) else {
                        val tail = removed.without(InterceptorKey)
                        if (tail === EmptyTaskContext) TaskContextChain(head, value)
                        else TaskContextChain(head, TaskContextChain(value, tail))
                    }
                }
            }
            27 -> {
                val first = first as Ranked
                val second = second as Ranked
                // A null result from compare counts as equal, giving 0.
                RankComparisons.compare(first, second) ?: 0
            }
            // Both arguments are stored as given, including nulls.
            28 -> ValuePair(first, second)
            else -> {
                val b = second as ValueBox
                // This uses ==, so it is an equals check that holds when both sides are null.
                first == b.value
            }
        }
    }
}
