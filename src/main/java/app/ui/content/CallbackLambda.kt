/*
 * Adapts one-argument callbacks to the event or value that each delegate expects. Each instance
 * holds a delegate and a case number, and invoke chooses a conversion by that number. The Any?
 * overload handles offsets, numbers, items, statements, currencies and product-type indices
 * itself. It sends every other case number, 7 included, to the String overload, which wraps the
 * text in a form, filter, product or input event. A case therefore fixes both the argument type it
 * accepts and what the delegate receives, and an argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.ui.content

import androidx.compose.ui.unit.IntOffset
import app.database.migration.SqlStatement
import filterevents.EndDateChanged
import filterevents.SearchQueryChanged
import filterevents.StartDateChanged
import formevents.AddressChanged
import formevents.DescriptionChanged
import formevents.EmailChanged
import formevents.PhoneChanged
import formevents.TitleChanged
import inputevents.InputChanged
import inputevents.InputSubmitted
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import app.currency2.Currency
import productevents.CostChanged
import productevents.CurrencyChanged
import productevents.PriceChanged
import productevents.ProductNameChanged
import productevents.ProductTypeSelected
import productevents.QuantityChanged
import productevents.SkuChanged
import productevents.StockChanged
import products.ProductType
import support.handleValue
import wrappers.MappedItem
import wrappers.SourceItem

/**
 * One-argument callback shared by several call sites; [caseIndex] selects how the argument is
 * turned into a call of [delegate].
 */
class CallbackLambda(
    @JvmField val delegate: (Any?) -> Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Replaces the x coordinate of [offset] with the value [delegate] maps it to. */
    fun mapOffsetX(offset: IntOffset): IntOffset {
        val caseIndex = this.caseIndex
        val delegate = this.delegate
        // Both branches do the same work: the delegate's result is cast to Number and truncated to
        // Int, with y unchanged. For example, a delegate that returns 3.7 for x = 2 gives
        // IntOffset(3, y).
        return when (caseIndex) {
            0 -> IntOffset((delegate(offset.x) as Number).toInt(), offset.y)
            else -> IntOffset((delegate(offset.x) as Number).toInt(), offset.y)
        }
    }

    /**
     * Cases 0 and 1 take the same path. Any number not listed here, including 7, 9 to 23 and 26
     * upward, casts the value to String.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> mapOffsetX(value as IntOffset)
            1 -> mapOffsetX(value as IntOffset)
            2 -> {
                // The number is widened to Long before the delegate sees it, so an Int or a Double
                // argument both arrive as Long.
                val converted: Long = (value as Number).toLong() / 1L
                this.delegate(converted)
            }
            3 -> {
                handleValue(value)
                when (caseIndex) {
                    3 -> {
                        Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                        throw NullPointerException()
                    }
                    else -> {
                        Intrinsics.checkNotNullParameter(null, "\$this\$null")
                        throw NullPointerException()
                    }
                }
            }
            // The item is wrapped together with the delegate, and the delegate is not called here.
            4 -> MappedItem(value as SourceItem, this.delegate)
            5 -> {
                val invalid = value as u1.m_2
                // Snapshot ids are handed out under the global snapshot lock.
                val id = synchronized(u1.n_2.b) {
                    // The post-increment returns the current counter and then advances it, so two
                    // callers holding the lock in turn get different ids.
                    u1.n_2.d++
                }
                val delegate = this.delegate
                // The new id, the cast argument and the delegate are passed on together, and that
                // call's result becomes the result of invoke.
                u1.g_2(id, invalid, delegate)
            }
            6 -> {
                val invalid = value as u1.m_2
                // The delegate builds the object from the argument, and d() of that object is
                // merged into the shared field c under the same lock as the id counter in case 5.
                // The object itself is then returned.
                val snapshot = this.delegate(invalid) as u1.i_2
                synchronized(u1.n_2.b) {
                    u1.n_2.c = u1.n_2.c.g(snapshot.d())
                }
                snapshot
            }
            // The statement receives the delegate through bind, and bind's result is returned.
            8 -> (value as SqlStatement).bind(this.delegate)
            24 -> {
                val currencyChanged = CurrencyChanged(value as Currency)
                this.delegate(currencyChanged)
                Unit
            }
            25 -> {
                val index = (value as Number).toInt()
                // The number indexes ProductType.values() in declaration order. An index outside
                // the enum's range throws ArrayIndexOutOfBoundsException before the delegate is
                // called.
                val selected = ProductTypeSelected(ProductType.values()[index])
                this.delegate(selected)
                Unit
            }
            else -> invoke(value as String)
        }
    }

    /**
     * Returns Unit whatever the delegate returns, so the Any? overload also yields Unit for every
     * text case.
     */
    fun invoke(text: String) {
        val caseIndex = this.caseIndex
        val delegate = this.delegate
        when (caseIndex) {
            9 -> delegate(TitleChanged(text))
            10 -> delegate(DescriptionChanged(text))
            11 -> delegate(AddressChanged(text))
            12 -> delegate(EmailChanged(text))
            13 -> delegate(PhoneChanged(text))
            // Case 14 passes the raw text without wrapping it in an event.
            14 -> delegate(text)
            15 -> delegate(SearchQueryChanged(text))
            16 -> delegate(StartDateChanged(text))
            17 -> delegate(EndDateChanged(text))
            18 -> delegate(ProductNameChanged(text))
            19 -> delegate(PriceChanged(text))
            20 -> delegate(CostChanged(text))
            21 -> delegate(QuantityChanged(text))
            22 -> delegate(SkuChanged(text))
            23 -> delegate(StockChanged(text))
            // Only texts of at most four characters are passed on.
            26 -> if (text.length <= 4) {
                delegate(text)
            }
            // Cases 27 and 28 both produce InputChanged. Every case number not listed here
            // produces InputSubmitted.
            27 -> delegate(InputChanged(text))
            28 -> delegate(InputChanged(text))
            else -> delegate(InputSubmitted(text))
        }
    }
}
