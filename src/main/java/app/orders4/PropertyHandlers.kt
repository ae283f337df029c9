/*
 * Packs thirty small, unrelated callbacks into one class: the companion holds one instance per
 * kind from 0 to 29, and invoke branches on kind to decide how to read its input and what to
 * return. Each kind expects its own input type, and passing the wrong one throws
 * ClassCastException at the cast. The helper methods also branch on kind, which is why kinds that
 * share a helper can still differ, as 6 and 15, 16 and 17, and 22 and 24 do.
 */
package app.orders4

import app.database.migration.Cursor2
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import app.util.ya_2

class PropertyHandlers(
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Passes the table name sellerEntity to the callback; kinds 1, 3 and 4 all take this path.
     */
    fun emitSellerEntity(emit: Function1<String, Unit>) {
        val targetTable = "sellerEntity"
        emit(targetTable)
    }

    /**
     * Kind 6 sets only a to true; the other caller, kind 15, also sets d, k and e to true and f
     * and i to false.
     */
    fun configureJson(h: o10.h_2) {
        if (kind == 6) {
            h.a = true
            return
        }

        h.a = true
        h.d = true
        h.k = true
        h.e = true
        h.f = false
        h.i = false
    }

    /**
     * The value is kept as is and only the key changes: kind 16 expects a ww.i_2 key and takes its
     * a field, while kind 17 expects a String key and passes it through ya_2.c.
     */
    fun entryToPair(entry: Map.Entry<*, *>): ww.m_2 {
        if (kind == 16) {
            val mapKey = entry.key as ww.i_2
            val key = mapKey.a
            val value = entry.value

            return ww.m_2(key, value)
        }

        val mapKey = entry.key as String
        val key = ya_2.c(mapKey)
        val value = entry.value

        return ww.m_2(key, value)
    }

    /**
     * Kind 22 passes false as the third argument and kind 24 passes true; the rest of the call is
     * the same.
     */
    fun resolveClass(inputClass: Class<*>): ly.m1_2 {
        val javaClass = ly.b_2.a(inputClass)
        val schemaKType = ox.t_2.b

        if (kind == 22) {
            return sl.n2_2.f(javaClass, schemaKType, false, schemaKType)
        }

        return sl.n2_2.f(javaClass, schemaKType, true, schemaKType)
    }

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null input is allowed and is wrapped as it is.
                val nullableUnit = input as Double?
                DoubleValue(nullableUnit)
            }
            1 -> {
                val unit = input as Function1<String, Unit>
                emitSellerEntity(unit)
            }
            2 -> {
                val cursor: Cursor2 = input as Cursor2
                // Reads column 0 as a Long; a null there makes the !! throw NullPointerException.
                val statementTime = cursor.getLong(0)!!
                statementTime
            }
            3 -> {
                val unit = input as Function1<String, Unit>
                emitSellerEntity(unit)
            }
            4 -> {
                val unit = input as Function1<String, Unit>
                emitSellerEntity(unit)
            }
            5 -> {
                Float.MAX_VALUE
            }
            6 -> {
                val value = input as o10.h_2
                configureJson(value)
            }
            7 -> {
                // Makes three calls on the given client in a fixed order, one on f and two on g,
                // each with a fresh argument built here.
                val client = input as dw.d_2
                val authProvider = jw.n_2.a
                val bearerTokens = ow.e_2.i
                val progress = go.x_2(3, null)

                client.f.f(bearerTokens, progress)

                val bearerAuthProvider = pw.f_2.g
                val network = gw.c_2(null)

                client.g.f(bearerAuthProvider, network)

                client.g.f(bearerAuthProvider, go.x_2(4, null))

                Unit
            }
            // Kinds 8, 9, 11 and 14 ignore their input and return Unit.
            8 -> {
                Unit
            }
            9 -> {
                Unit
            }
            10 -> {
                val builder = input as r10.g0_2

                builder.h = false
                builder.i = false
                builder.f = true

                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                val method = input as kw.a_2

                method.a.toString()
            }
            // Joins the pair as name=value, or returns the name alone when the second value is
            // null: ("page", 2) gives "page=2" and ("page", null) gives "page".
            13 -> {
                val request = input as Pair<*, *>
                val firstName = request.first as String

                request.second?.let {
                    firstName + "=" + it
                } ?: firstName
            }
            14 -> {
                Unit
            }
            15 -> {
                val builder = input as o10.h_2

                configureJson(builder)
            }
            16 -> {
                val mapEntry = input as Map.Entry<*, *>

                entryToPair(mapEntry)
            }
            17 -> {
                val mapEntry = input as Map.Entry<*, *>

                entryToPair(mapEntry)
            }
            18 -> {
                val key = input as ww.i_2

                key.a
            }
            19 -> {
                val accessor = input as String

                ya_2.c(accessor)
            }
            // Both kinds return null for any input.
            20, 21 -> {
                null
            }
            22 -> {
                resolveClass(input as Class<*>)
            }
            23 -> {
                // A new map is created on each call, so callers never share one through this
                // handler.
                ConcurrentHashMap<Any, Any>()
            }
            24 -> {
                resolveClass(input as Class<*>)
            }
            25 -> {
                val javaClass = input as Class<*>

                ly.z_2(javaClass)
            }
            26 -> {
                val javaClass = input as Class<*>

                ly.s0_2(javaClass)
            }
            // Kinds 27 and 28 make the same call; 27 first takes the Method's return type, while
            // 28 uses the Class it is given.
            27 -> {
                val returnType = (input as Method).returnType

                xy.d_2.b(returnType)
            }
            28 -> {
                val clazz = input as Class<*>

                xy.d_2.b(clazz)
            }
            else -> {
                // Reached by kind 29, the only kind not listed above; it builds a String of the
                // form "typeName | parameterKey" from two lookups on the input.
                val query = input as ry.v_2
                val typeName = rz.k_2.e.w(query)
                val parameterKey = ly.v1_2.c(query).a()

                "$typeName | $parameterKey"
            }
        }
    }

    companion object {
        val FACTORY_0: PropertyHandlers = PropertyHandlers(0)
        val FACTORY_1: PropertyHandlers = PropertyHandlers(1)
        val FACTORY_2: PropertyHandlers = PropertyHandlers(2)
        val FACTORY_3: PropertyHandlers = PropertyHandlers(3)
        val FACTORY_4: PropertyHandlers = PropertyHandlers(4)
        val FACTORY_5: PropertyHandlers = PropertyHandlers(5)
        val FACTORY_6: PropertyHandlers = PropertyHandlers(6)
        val FACTORY_7: PropertyHandlers = PropertyHandlers(7)
        val FACTORY_8: PropertyHandlers = PropertyHandlers(8)
        val FACTORY_9: PropertyHandlers = PropertyHandlers(9)
        val FACTORY_10: PropertyHandlers = PropertyHandlers(10)
        val FACTORY_11: PropertyHandlers = PropertyHandlers(11)
        val FACTORY_12: PropertyHandlers = PropertyHandlers(12)
        val FACTORY_13: PropertyHandlers = PropertyHandlers(13)
        val FACTORY_14: PropertyHandlers = PropertyHandlers(14)
        val FACTORY_15: PropertyHandlers = PropertyHandlers(15)
        val FACTORY_16: PropertyHandlers = PropertyHandlers(16)
        val FACTORY_17: PropertyHandlers = PropertyHandlers(17)
        val FACTORY_18: PropertyHandlers = PropertyHandlers(18)
        val FACTORY_19: PropertyHandlers = PropertyHandlers(19)
        val FACTORY_20: PropertyHandlers = PropertyHandlers(20)
        val FACTORY_21: PropertyHandlers = PropertyHandlers(21)
        val FACTORY_22: PropertyHandlers = PropertyHandlers(22)
        val FACTORY_23: PropertyHandlers = PropertyHandlers(23)
        val FACTORY_24: PropertyHandlers = PropertyHandlers(24)
        val FACTORY_25: PropertyHandlers = PropertyHandlers(25)
        val FACTORY_26: PropertyHandlers = PropertyHandlers(26)
        val FACTORY_27: PropertyHandlers = PropertyHandlers(27)
        val FACTORY_28: PropertyHandlers = PropertyHandlers(28)
        val FACTORY_29: PropertyHandlers = PropertyHandlers(29)
    }
}
