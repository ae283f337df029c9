/*
 * Packs many unrelated one-argument operations into one Function1 whose kind picks the branch in
 * invoke. Among them: passing a long click up to ancestor views, testing DivNode instances,
 * formatting throwables, reading bytes of an Int, converting between Number, Boolean, String,
 * ByteValue and Uri, and resetting a RecyclerView. Most branches cast the argument without
 * checking, so a wrong argument type for a kind throws ClassCastException. The helpers testDiv,
 * formatThrowable and extractByte branch on kind again and are reached only through invoke. The
 * companion holds prebuilt instances, each carrying only its kind.
 */
package app.ui.compose2

import android.database.SQLException
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ResultHolder
import app.invoice.ViewChildren
import app.numbers.ByteValue
import app.parse.ParseError
import app.rules.DivNode
import app.rules.ParamArg
import app.rules.Repository
import app.rules.TriggerKind
import app.util.CodecUiUtils
import app.util.NumberParsing
import app.util.describeValue
import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.internal.Lambda

/** One-argument lambda shared by several call sites; [kind] selects what [invoke] does. */
internal class DivFunctionSwitch(
    private val kind: Int
): Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kinds 3 and 5 accept any node that is not a Repository. Kinds 4 and 6 accept nodes whose
     * triggers include STATE_CHANGE, and also nodes with null triggers.
     */
    fun testDiv(div: DivNode): Boolean {
        return when(kind) {
            3,
            5 -> div !is Repository
            else -> div.data().triggers()?.contains(TriggerKind.STATE_CHANGE)?: true
        }
    }

    fun describe(value: Any?): CharSequence {
        return describeValue(value)
    }

    /**
     * Only kind 7 adds a ParseError's detail before the cause-chain messages; every other case
     * prints just the " - " prefix and the chain.
     */
    fun formatThrowable(e: Throwable): String {
        return when(kind) {
            7 -> {
                if (e is ParseError) {
                    " - " + e.detail + ": " + CodecUiUtils.causeChainMessages(e)
                } else {
                    " - " + CodecUiUtils.causeChainMessages(e)
                }
            }
            else -> " - " + CodecUiUtils.causeChainMessages(e)
        }
    }

    /**
     * For 0x12345678, kind 15 gives 0x12, 16 gives 0x78, 17 gives 0x56, and 18 falls to the last
     * branch and gives 0x34.
     */
    fun extractByte(i: Int): Int {
        return when(kind) {
            15 -> i ushr 24
            16 -> i and 0xff
            17 -> (i shr 8) and 0xff
            else -> (i shr 16) and 0xff
        }
    }

    override fun invoke(p1: Any?): Any? {
        val value = when(kind) {
            2 -> {
                // Hands the long click up to the first ancestor that handles it.
                var parent = p1 as View
                var handled = false
                // The loop climbs the view tree and asks each ancestor to perform a long click. It
                // stops at the first ancestor that handles it, or at an ancestor whose own parent
                // is null, which is never asked. The result is false if none handled it.
                while (true) {
                    val parentView = parent.parent as? ViewGroup
                    if (parentView != null && parentView.parent != null) {
                        parent = parentView
                        handled = parent.performLongClick()
                        if (handled) {
                            break
                        }
                    } else {
                        break
                    }
                }
                handled
            }
            // Kinds 0 and 1 ignore the argument and return null.
            0,
            1 -> null
            3,
            4,
            5,
            6 -> testDiv(p1 as DivNode)
            7,
            8 -> formatThrowable(p1 as Throwable)
            else -> when(kind) {
                11 -> describe(p1)
                12 -> describe(p1)
                13 -> {
                    val param = p1 as ParamArg
                    // A plain parameter yields its type's name. A vararg one yields "vararg "
                    // followed by the type's string form.
                    var s = param.type.name
                    if (param.isVararg) {
                        s = "vararg ${param.type}"
                    }
                    s
                }
                15,
                16,
                17,
                18 -> extractByte((p1 as ByteValue).value)
                14 -> describe(p1)
                19 -> describe(p1)
                10 -> {
                    val anim = p1 as RecyclerView
                    // The recycled view pool is emptied first; then every attached child has its
                    // translation reset to zero. The branch returns Unit.
                    val pool = anim.recycledViewPool
                    pool.clear()
                    val iterator = ViewChildren.children(anim).iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next()!!
                        child.setTranslationX(0.0F)
                        child.setTranslationY(0.0F)
                    }
                    Unit
                }
                9 -> {
                    val number = (p1 as Number).toFloat()
                    // Negative numbers clamp to 0: -3 gives 0, and 2.5 stays 2.5.
                    if (number < 0F) 0.0F else number
                }
                20 -> {
                    // The number 0 maps to false, 1 to true and any other number to null. A
                    // Boolean passes through unchanged, while null or any other type throws.
                    if (p1 is Number) {
                        val i = p1.toInt()
                        if (i != 0) {
                            if (i == 1) {
                                true
                            } else {
                                null
                            }
                        } else {
                            false
                        }
                    } else {
                        if (p1 !is Boolean) {
                            throw ClassCastException("Received value of wrong type")
                        }
                        p1
                    }
                }
                24 -> {
                    // A String is parsed, a ByteValue is unwrapped to its Int, and null stays
                    // null; any other type throws.
                    if (p1 is String) {
                        NumberParsing.parseInt(p1)
                    } else if (p1 is ByteValue) {
                        p1.value
                    } else if (p1 != null) {
                        throw ClassCastException("Received value of wrong type")
                    } else {
                        null
                    }
                }
                // The number is truncated to Int before being wrapped, so 3.9 becomes 3.
                21 -> ByteValue.fromInt((p1 as Number).toInt())
                22 -> (p1 as Number).toDouble()
                23 -> (p1 as Number).toLong()
                25 -> {
                    val string = p1 as String
                    Uri.parse(string)
                }
                26 -> {
                    val string = p1 as Uri
                    string.toString()
                }
                27 -> {
                    val host = p1 as JsonBuilder
                    // Clears the builder's flag a and returns Unit.
                    host.a = false
                    Unit
                }
                28 -> {
                    val list = p1 as List<*>
                    // This branch always throws; the ids are joined with ", " in list order.
                    throw SQLException("Insertion failed for raw jsons with ids: ${list.joinToString()}")
                }
                else -> {
                    // Kind 29, and any kind not matched above, treats the argument as a
                    // ResultHolder and returns its value.
                    val holder = p1 as ResultHolder
                    holder.value()
                }
            }
        }
        return value
    }

    /**
     * Each instance is stateless apart from kind, so these shared instances can be reused from any
     * call site.
     */
    companion object {
        val KIND_0 = DivFunctionSwitch(0)
        val KIND_1 = DivFunctionSwitch(1)
        val KIND_2 = DivFunctionSwitch(2)
        val KIND_3 = DivFunctionSwitch(3)
        val KIND_4 = DivFunctionSwitch(4)
        val KIND_5 = DivFunctionSwitch(5)
        val KIND_6 = DivFunctionSwitch(6)
        val KIND_7 = DivFunctionSwitch(7)
        val KIND_8 = DivFunctionSwitch(8)
        val KIND_9 = DivFunctionSwitch(9)
        val KIND_10 = DivFunctionSwitch(10)
        val KIND_11 = DivFunctionSwitch(11)
        val KIND_12 = DivFunctionSwitch(12)
        val KIND_13 = DivFunctionSwitch(13)
        val KIND_14 = DivFunctionSwitch(14)
        val KIND_15 = DivFunctionSwitch(15)
        val KIND_16 = DivFunctionSwitch(16)
        val KIND_17 = DivFunctionSwitch(17)
        val KIND_18 = DivFunctionSwitch(18)
        val KIND_19 = DivFunctionSwitch(19)
        val KIND_20 = DivFunctionSwitch(20)
        val KIND_22 = DivFunctionSwitch(22)
        val KIND_23 = DivFunctionSwitch(23)
        val KIND_24 = DivFunctionSwitch(24)
        val KIND_25 = DivFunctionSwitch(25)
        val KIND_27 = DivFunctionSwitch(27)
        val KIND_28 = DivFunctionSwitch(28)
        val KIND_29 = DivFunctionSwitch(29)
    }
}
