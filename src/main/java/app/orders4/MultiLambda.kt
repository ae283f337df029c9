/*
 * Packs many unrelated one-argument callbacks into one class: the kind chosen at construction
 * picks a branch of invoke, and target carries whatever value that branch captured. Kinds 0 to 3
 * and 6 bind arguments to a SQL prepared statement through bindParameters, and kinds 4 and 5 read
 * values from a cursor. Kinds 7, 9 to 11, 14 and 15 hand a Throwable to the overload that closes,
 * cancels or resumes the captured object. The remaining kinds format strings, filter methods or
 * build descriptor-related values. Because matchesDescriptor and bindParameters branch on kind
 * again, each kind works only with the argument and target types its branches cast to.
 */
package app.orders4

import java.lang.reflect.Method
import java.util.Arrays

/**
 * Several small lambda bodies sharing one class: [kind] selects the body, [target] is the captured value.
 */
class MultiLambda(val kind: Int, val target: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument and target are cast per kind, so a value of any other type fails with
     * ClassCastException. Branches that act only by side effect return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 2, 3 -> {
                bindParameters(p1 as app.cash.sqldelight.db.SqlPreparedStatement)
                return Unit
            }
            // The target must be a four-argument function; it receives the values the cursor's b
            // returns for columns 0 to 3, in that order, and its result is returned unchanged.
            4 -> {
                val cursor = p1 as h6.a_2
                val mapper = target as (Any?, Any?, Any?, Any?) -> Any?
                return mapper(cursor.b(0), cursor.b(1), cursor.b(2), cursor.b(3))
            }
            // Passes the cursor, column index 0 and the columnAdapter found on the target's
            // QueryAdapters to y.i1.c, then casts the result to Instant.
            5 -> {
                val cursor = p1 as h6.a_2
                return y.i1.c(cursor, 0, ((target as StoreQueries).adapters as QueryAdapters).columnAdapter) as kotlinx.datetime.Instant
            }
            // Kind 6 uses the four-slot binding in bindParameters, not the two-date binding used
            // by kinds 0 to 3.
            6 -> {
                bindParameters(p1 as app.cash.sqldelight.db.SqlPreparedStatement)
                return Unit
            }
            // The cast selects the Throwable overload below rather than recursing into this
            // method; there, kind 7 acts only when the throwable is non-null.
            7 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
            // Looks up the value stored under the target's key in scope.l.b; a missing key throws
            // NullPointerException. The value is transformed with x.b, the result and the scope
            // are passed to x.a, and the result is then stored back through the handle under the
            // same key.
            8 -> {
                val scope = p1 as dw.d_2
                val key: ww.a_2 = jw.y_2.a
                val handle = scope.j.f(key, x9.d_2.t) as ww.b_2
                val map = scope.l.b
                val x = target as jw.x_2
                val o = map[x.key]!!
                val o1 = x.b(o as (Any?) -> Any?)
                x.a(o1, scope)
                handle.e(x.key, o1)
                return Unit
            }
            // Kinds 9 to 11 ignore the throwable and always close or cancel their target. Kind
            // 10's target may be null, and then nothing happens.
            9, 10, 11 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
            // Copies g from the target onto r.c and then appends a newly built handler to r.a, so
            // each call adds one more handler.
            12 -> {
                val r = p1 as jw.r_2
                r.c = (this.target as dw.e_2).g
                val handler = jw.h_2(null)
                r.a.add(handler)
                return Unit
            }
            // The Number is narrowed with toByte, so 300 becomes 44 and only the low eight bits
            // reach rw.b_2.a; its result is appended to the captured StringBuilder.
            13 -> {
                val byteValue = (p1 as Number).toByte()
                (target as StringBuilder).append(rw.b_2.a(byteValue))
                return Unit
            }
            // Kind 14 passes the throwable, even a null one, to the target's j. Kind 15 reaches
            // the last branch of the overload, which acts only for a non-null throwable.
            14, 15 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
            // Identity, not equality, selects the placeholder, so a collection that contains
            // itself prints without recursing. A null element prints as null through Kotlin's
            // nullable toString.
            16 -> return if (p1 === (target as ox.a_2)) "(this Collection)" else p1.toString()
            // Key and value are each compared to the map by identity, so a map stored as its own
            // value renders as key=(this Map).
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val f = target as ox.f_2
                val key = entry.key
                val value = entry.value
                return StringBuilder()
                    .append(if (key === f) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== f) value.toString() else "(this Map)")
                    .toString()
            }
            // A null variance renders as a star. Otherwise ordinal 0 gives the bare type, 1 adds
            // an in prefix and 2 adds an out prefix, so ordinal 2 with type String gives out
            // String; any other ordinal throws.
            18 -> {
                val z = p1 as iy.z_2
                val varianceLabel = z.a
                if (varianceLabel == null) {
                    return "*"
                } else {
                    val type = z.b
                    val typeLabel = (type as? kotlin.jvm.internal.c0_2)?.i(true) ?: type.toString()
                    return when (varianceLabel.ordinal) {
                        0 -> typeLabel
                        1 -> "in ".plus(typeLabel)
                        2 -> "out ".plus(typeLabel)
                        else -> throw w3.n_2()
                    }
                }
            }
            // Kinds 19 and 22 both defer to matchesDescriptor, which branches on kind again to
            // pick the table it checks.
            19 -> return (matchesDescriptor(p1 as ry.d_2))
            20 -> {
                val module = p1 as ry.a0_2
                return module.h().h((target as oy.j_2).v())
            }
            21 -> {
                // Synthetic methods and, for enums, the generated values()/valueOf(String) are rejected
                val method = p1 as Method
                return if (method.isSynthetic) {
                    false
                } else if ((target as xy.q_2).f()) {
                    val name = method.name
                    // Only the zero-parameter values and the single-String valueOf are rejected
                    // for enums, so other overloads with those names are still accepted.
                    !(if (name == "values") method.parameterTypes.isEmpty()
                    else if (name == "valueOf") Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    else false)
                } else true
            }
            22 -> return matchesDescriptor(p1 as ry.d_2)
            23 -> {
                // Among the entries keyed by this name or its parent, pick the one with the shortest relative key
                val fqName = p1 as pz.c_2
                val entries = (target as zy.h0_2).b as Map<*, *>
                val found = LinkedHashMap<Any?, Any?>()
                for (entry in entries.entries) {
                    val key = entry.key as pz.c_2
                    if (fqName == key || (if (fqName.d()) null else fqName.e()) == key) {
                        found.put(entry.key, entry.value)
                    }
                }
                // An empty match set becomes null, so the method returns null when no key matched.
                val destination = if (found.isEmpty()) null else found
                var best: Map.Entry<Any?, Any?>? = null
                if (destination != null) {
                    val iterator = destination.entries.iterator()
                    if (iterator.hasNext()) {
                        var current = iterator.next()
                        // Lengths are compared strictly, so on a tie the entry met first in
                        // insertion order wins; lengths 5, 3, 3 select the second entry.
                        var length = sm.g_2.O(current.key as pz.c_2, fqName).b().length
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            val length1 = sm.g_2.O(element.key as pz.c_2, fqName).b().length
                            if (length > length1) {
                                current = element
                                length = length1
                            }
                        }
                        best = current
                    }
                }
                return best?.value
            }
            24 -> {
                val annotation = p1 as gz.a_2
                val c = target as cz.c_2
                return az.c_2.b(c.b, annotation, c.d)
            }
            // A type parameter missing from the target's index map yields null. Otherwise its
            // index is offset by e.d, so index 2 with e.d of 1 gives 3.
            25 -> {
                val typeParameter = p1 as xy.e0_2
                val e = target as cz.e_2
                val index = e.e[typeParameter] as Int? ?: return null
                val b = e.b
                val context = n.c_2(b.b as cz.a_2, e, b.d as nx.g_2)
                val owner = e.c
                return dz.i0_2(tl.a9_2.i(context, owner.annotations), typeParameter, e.d + index, owner)
            }
            26 -> {
                // Accepted members, except Object's toString/hashCode/equals declared on an interface
                val member = p1 as xy.z_2
                return if ((target as dz.a_2).b.invoke(member) as Boolean) {
                    val declaringClass = (member.a() as Method).declaringClass
                    val isObjectMethod = if (declaringClass.isInterface) {
                        // A member the target's filter rejects is false before this check. On an
                        // interface, toString and hashCode count as Object methods only with no
                        // parameters, and equals only when the parameter s1 returns has a
                        // classifier named java.lang.Object.
                        when (member.b().b()) {
                            "toString" -> (member.f() as ArrayList<*>).isEmpty()
                            "hashCode" -> (member.f() as ArrayList<*>).isEmpty()
                            "equals" -> {
                                val parameter = ox.r_2.s1(member.f()) as xy.f0_2?
                                val parameterType = parameter?.a as? gz.i_2
                                if (parameterType == null) {
                                    false
                                } else {
                                    val classifier = (parameterType as xy.s_2).b
                                    classifier is gz.g_2 && (classifier as xy.q_2).b().b() == "java.lang.Object"
                                }
                            }
                            else -> false
                        }
                    } else false
                    !isObjectMethod
                } else false
            }
            // Builds a new dz.o_2 from the target's fields and passes whether k is non-null as a
            // Boolean flag.
            27 -> {
                val src = target as dz.i_2
                return dz.o_2(src.l, src, src.j, src.k != null, src.s)
            }
            // Registers java/util/Spliterator on the spec, with hz.i_2.b given for both remaining
            // arguments.
            28 -> {
                val spec = p1 as hz.o_2
                spec.b("java/util/".plus("Spliterator"), hz.i_2.b, hz.i_2.b)
                return Unit
            }
            else -> {
                // Indexes the descriptor's T() result with the target's g, so an index past its
                // end throws.
                val descriptor = p1 as ry.d_2
                return (descriptor.T()[(target as uy.z0_2).g] as uy.a1_2).type
            }
        }
    }

    /**
     * Kind 19 accepts only DECLARATION descriptors whose owner key, from sz.d_2.g, is present in
     * qy.d_2.j. Every other kind checks the key sl.x8_2.j derives from the target against
     * zy.p0_2.j.
     */
    fun matchesDescriptor(descriptor: ry.d_2): Boolean {
        return when (kind) {
            19 -> {
                if (descriptor.l() == ry.c_2.DECLARATION) {
                    val owner = descriptor.i_4() as ry.g_2
                    val fqName = sz.d_2.g(owner)
                    qy.d_2.j.containsKey(fqName)
                } else {
                    false
                }
            }
            else -> zy.p0_2.j.containsKey(sl.x8_2.j(target as uy.s0_2))
        }
    }

    /**
     * Parameters are bound by zero-based position. Kinds 0 to 3 set the start and end dates at
     * slots 0 and 1, while any other kind fills slots 0 to 3 from four successive getArgument
     * calls, so the order of those calls decides which value goes into which slot.
     */
    fun bindParameters(statement: app.cash.sqldelight.db.SqlPreparedStatement) {
        when (kind) {
            0, 1, 2, 3 -> {
                val query = target as ReportQuery2
                statement.a(0, query.startDate)
                statement.a(1, query.endDate)
            }
            else -> {
                val query = target as SqlQuery
                statement.a(0, query.getArgument())
                statement.a(1, query.getArgument())
                statement.a(2, query.getArgument())
                statement.a(3, query.getArgument())
            }
        }
    }

    /**
     * Only kinds 7, 9, 10, 11 and 14 have their own branch. Every other kind, including 15, falls
     * to the last branch, which calls resumeWith on the target's b with a failure only when th is
     * non-null.
     */
    operator fun invoke(th: Throwable?) {
        if (kind == 7) {
            // Kind 7 passes the target's b and null to sl.x8_2.h only for a non-null throwable; a
            // null throwable does nothing.
            if (th != null) sl.x8_2.h((target as dw.d_2).b, null)
        } else if (kind == 9) {
            (target as gw.d_2).close()
        } else if (kind == 10) {
            (target as r10.q0_2?)?.close()
        } else if (kind == 11) {
            (target as v10.h_2).cancel()
        } else if (kind == 14) {
            (target as io.ktor.utils.io.o_2).j(th)
        } else {
            if (th != null) (target as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(th))
        }
    }
}
