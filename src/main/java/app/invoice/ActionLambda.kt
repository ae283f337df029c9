/*
 * Runs one of several actions chosen by the integer variant, using a captured target, argument and
 * flag that are set only in the constructors. invoke sends variants 0 and 4 to handle, which
 * returns a Boolean, and variants 1 to 3 to perform, which returns Unit. Any other variant
 * resolves a value through the target and returns a list, or ox.t_2.b when nothing resolves. Each
 * branch casts target and argument to the types its variant expects.
 */
package app.invoice

import app.invoice.g2_2
import kotlin.jvm.internal.Lambda
import app.util.xa_2

// Multi-purpose action lambda; the variant selects which of the captured objects are used and how.
class ActionLambda : Lambda<Any?>, Function0<Any?> {
    val variant: Int
    val target: Any?
    val flag: Boolean
    val argument: Any?

    constructor(resolver: c00.w_2, flag: Boolean, type: kz.g0_2) : super(0) {
        variant = 5
        target = resolver
        this.flag = flag
        argument = type
    }

    /**
     * The caller picks the variant here, and it must match the runtime types of target and
     * argument, or a cast in handle or perform throws ClassCastException.
     */
    constructor(target: Any?, argument: Any?, flag: Boolean, variant: Int) : super(0) {
        this.variant = variant
        this.target = target
        this.argument = argument
        this.flag = flag
    }

    /**
     * Same fields as the constructor above, with the parameters in a different order.
     */
    constructor(flag: Boolean, target: Any?, argument: Any?, variant: Int) : super(0) {
        this.variant = variant
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    /**
     * Variant 0 uses the focus and keyboard path. Every other variant, which is 4 when reached
     * from invoke, uses the flag-guarded branch below.
     */
    fun handle(): Boolean {
        when (variant) {
            0 -> {
                val state = target as g2_2
                val focusRequester = argument as z1.j_2
                // When state.b() is false, focusRequester.a() runs whatever the flag is.
                // ShowKeyboard is sent only when state.b() is true, the flag is false, and a
                // session exists with session.a() true.
                val showKeyboard = !flag
                if (!state.b()) {
                    focusRequester.a()
                } else if (showKeyboard) {
                    val session = state.d
                    if (session != null && session.a()) {
                        (session.b as c3.h0_2).a(c3.f0_2.ShowKeyboard)
                    }
                }
                return true
            }
            else -> {
                // The target function runs before argument.a(). With the flag false neither runs
                // and the result is false.
                if (flag) {
                    (target as Function0<*>).invoke()
                    (argument as qq.f_2).a()
                    return true
                }
                return false
            }
        }
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> return handle()
            1, 2, 3 -> {
                perform()
                return Unit
            }
            4 -> return handle()
            else -> {
                val resolver = target as c00.w_2
                // When resolver.a returns null, the fallback list is returned.
                val resolved = resolver.a(resolver.a.d as ry.l_2)
                val list: List<*>?
                if (resolved != null) {
                    val type = argument as kz.g0_2
                    val context = resolver.a
                    // The flag chooses between e.f and e.j on the same resolved value and type,
                    // and the result is converted with ox.r_2.y1.
                    list = ox.r_2.y1(
                        (if (flag) (context.b as c00.m_2).e.f(resolved, type)
                        else (context.b as c00.m_2).e.j(resolved, type)) as Iterable<*>
                    )
                } else {
                    list = null
                }
                // ox.t_2.b is returned when nothing resolved or when y1 yields null.
                return list ?: ox.t_2.b
            }
        }
    }

    /**
     * Variants 1 and 2 do nothing when the flag is false. Variant 3, in the else branch, ignores
     * the flag.
     */
    fun perform() {
        when (variant) {
            1 -> if (flag) {
                val sheetState = target as g1.h0_2
                // xa_2.v is called only when sheetState.a.d returns true for Closed.
                if (sheetState.a.d.invoke(g1.i0_2.Closed) as Boolean) {
                    xa_2.v(argument as x00.b0_2, null, 0, g1.d0_2(sheetState, null), 3)
                }
            }
            2 -> if (flag) {
                val registry = target as f5.c_2
                val key = argument as String
                registry.a.d(key)
            }
            else -> (target as u4.m_2).e(argument as u4.k_2)
        }
    }
}
