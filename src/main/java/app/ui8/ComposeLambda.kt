/*
 * Routes one two-argument function object to one of many unrelated behaviors, chosen by the
 * integer type fixed at construction, with context holding whatever object that behavior needs.
 * invoke is the entry point. Types 2, 3, 6 and 8 through 24 go to renderContent with a composer
 * and change flags. Type 27 and any type not listed go to emitHeaders, and the rest are handled
 * inline. Each branch casts context to the class it expects, so a mismatched type and context pair
 * fails with ClassCastException on the first call. Case 4 updates a shared reference with a
 * compare-and-set loop; the class itself keeps no mutable state.
 */
package app.ui8

import android.content.Context
import androidx.appcompat.widget.o3_2
import androidx.compose.material3.s9_2
import androidx.compose.material3.v6_2
import androidx.compose.ui.platform.AndroidComposeView
import com.dalsadex.android.core.presentation.MainActivity
import dev.icerock.moko.resources.StringResource
import java.util.Arrays
import java.util.regex.PatternSyntaxException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.util.ae_2
import app.util.c9_2
import app.util.ga_2
import app.util.je_2
import app.util.rb_2
import app.ui9.c8_2
import app.ui9.f8_2
import app.ui9.g8_2
import app.ui9.m7_2
import app.ui9.n6_2
import app.ui9.p8_2
import app.ui9.w9_2

/**
 * type is read on every call to pick the branch and never changes; the Lambda arity of 2 matches
 * the two parameters of invoke.
 */
class ComposeLambda(
    val type: Int,
    val context: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Forwards one header name and its values. For type 27, context is a two-argument callback;
     * for every other type that reaches here, context is rw.b0_2 and its i.d receives the values
     * first and the name second.
     */
    fun emitHeaders(p1: String, p2: List<*>) {
        when (type) {
            27 -> {
                val destination = rw.q_2.a
                // Content-Length and Content-Type are dropped before anything is emitted, so
                // neither reaches the callback, however many values they carry.
                if (p1 == "Content-Length" || p1 == "Content-Type") return
                // Names in gw.m_2.a get one callback per value, so a name with three values calls
                // back three times; any other name gets a single call whose value ox.r_2.e1 builds
                // from the whole list.
                if (gw.m_2.a.contains(p1)) {
                    val callback = context as Function2<Any?, Any?, Any?>
                    for (value in p2) {
                        callback.invoke(p1, value as String)
                    }
                } else {
                    // Cookie values use "; " as separator and every other name uses ","; for
                    // example, Accept with two values passes "," to e1.
                    val value = if (p1 == "Cookie") "; " else ","
                    (context as Function2<Any?, Any?, Any?>).invoke(p1, ox.r_2.e1(p2, value, null, null, null, 62))
                }
            }

            else -> {
                (context as rw.b0_2).i.d(p2, p1)
            }
        }
    }

    /**
     * param2 carries the change flags passed from invoke; the branch follows type, and any type
     * not listed, including 24, treats context as jj.b_2.
     */
    fun renderContent(param1: l1.k_2, param2: Int) {
        // empty is compared by identity with the slot value read through L() in cases 9 and 21, to
        // decide whether a remembered object must be created.
        val empty = a7.c_2.s
        val nameAndSkippability = w1.k_2.c
        // Stays null unless case 14 finds every link of its chain non-null.
        var elementAtOrNull: String? = null
        // Every variant skips itself when the composer has nothing to recompose
        if ((param2 and 0xb) == 2) {
            val composer = param1 as l1.x_2
            if (composer.I()) {
                composer.e0()
                return
            }
        }
        when (type) {
            2 -> {
                (context as Function3<Any?, Any?, Any?, Any?>).invoke(nameAndSkippability, param1, 54)
            }

            3 -> {
                a0.h_2.D(context)
                throw NullPointerException()
            }

            6 -> {
                (context as androidx.compose.ui.platform.a_2).a(param1, 8)
            }

            8 -> {
                val composer = param1 as l1.x_2
                val fontWeight: Float
                // When the context's a is 0 the value comes from the g1.q_2.a composition local;
                // otherwise tl.e0_2.a runs and a fixed 0.38f is used. Each branch opens with its
                // own k0 key, and the single v(false) below follows either one.
                if ((context as hh.c_2).a == 0) {
                    composer.k0(-1991870212)
                    fontWeight = (composer.m(g1.q_2.a) as Number).toFloat()
                } else {
                    composer.k0(-1991870109)
                    tl.e0_2.a(composer, 0)
                    fontWeight = 0.38f
                }
                composer.v(false)
                val paragraphStyle = androidx.compose.ui.draw.a_2.a(nameAndSkippability, fontWeight)
                g1.x0_2.b(n6_2.a(), paragraphStyle, b2.q_2.c, param1, 3120, 0)
            }

            9 -> {
                val bundle = context as MainActivity
                val vm = x00.c0_2.f((bundle.viewModel.value as zh.q_2).j, param1)
                val array = arrayOfNulls<u4.p0_2>(0)
                val composer = param1 as l1.x_2
                composer.k0(-312215566)
                // This local context shadows the class property for the rest of case 9; bundle
                // already holds the MainActivity taken from the property.
                val context = composer.m(androidx.compose.ui.platform.n0_2.b) as Context
                val array3 = Arrays.copyOf(array, 0)
                val function = w2.v_2.z
                val navHostController = androidx.navigation.compose.m_2(context, 0)
                val bundleSaver = t1.p_2.a
                // The returned u4.b0_2 is built from an empty array copy, t1.o_2 and the
                // navigation n_2 factory, and is shared by the p8_2.j effect and the content
                // lambda below.
                val saverOptions = c9_2.a(
                    array3, t1.o_2(function, navHostController),
                    androidx.navigation.compose.n_2(context, 0), composer, 4
                ) as u4.b0_2
                composer.v(false)
                composer.k0(-492369756)
                var atomicReferenceFieldUpdater: Any? = composer.L()
                // A new v6_2 is created and stored with y0 only when the slot still holds the
                // empty sentinel; on later passes the stored instance is returned, so the content
                // lambda receives the same object each time.
                if (atomicReferenceFieldUpdater === empty) {
                    atomicReferenceFieldUpdater = v6_2()
                    composer.y0(atomicReferenceFieldUpdater)
                }
                composer.v(false)
                val scope = atomicReferenceFieldUpdater as v6_2
                val lifecycle = composer.m(androidx.compose.ui.platform.n0_2.d) as androidx.lifecycle.t_2
                // The lifecycle is read from a composition local and handed to g8_2.a together
                // with the activity.
                g8_2.a(lifecycle, com.dalsadex.android.core.presentation.b_2(lifecycle, bundle), composer)
                // Fields b and e of the current zh.a_2 state each drive a g8_2.c call, with a
                // handler that captures vm and the activity.
                g8_2.c(
                    (vm.value as zh.a_2).b,
                    com.dalsadex.android.core.presentation.c_2(vm, bundle, null), composer
                )
                g8_2.c(
                    (vm.value as zh.a_2).e, com.dalsadex.android.core.presentation.d_2(
                        vm, bundle, null
                    ), composer
                )
                p8_2.j(
                    (bundle.viewModel.value as zh.q_2).f, com.dalsadex.android.core.presentation.e_2(
                        saverOptions,
                        null
                    ), composer, 72
                )
                // The content lambda captures vm, the saver result and the remembered scope, so
                // all three are set up before this call.
                ae_2.j(
                    kotlin.jvm.internal.i_2.l(composer, -1114680513, y0.i_2(vm, saverOptions, scope, 1)),
                    composer, 6
                )
            }

            10 -> {
                s9_2.b(
                    rb_2.B(context as StringResource, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, param1, 0, 0, 131070
                )
            }

            11 -> {
                androidx.compose.material3.i1.a.a((context as ph.e_2).b, param1, 0)
            }

            12 -> {
                m7_2.a(0, param1, (context as uh.m_2).a.c)
            }

            13 -> {
                je_2.x(context as v6_2, null, null, param1, 6, 6)
            }

            14 -> {
                // For example, if a is set but its i is null, nothing further is read and m7_2.a
                // receives null.
                val first = (context as ci.e_2).a
                if (first != null) {
                    val aboutInfo = first.i
                    if (aboutInfo != null) {
                        val mediaForPackageType = aboutInfo.g
                        if (mediaForPackageType != null) {
                            elementAtOrNull = ox.r_2.Z0(mediaForPackageType) as String?
                        }
                    }
                }
                m7_2.a(0, param1, elementAtOrNull)
            }

            15 -> {
                // Cases 15 and 18 differ from the other text cases only in their extra integer
                // arguments; the text itself is resolved by tl.o_2.v from the context's b.
                s9_2.b(
                    tl.o_2.v((context as ji.b_2).b, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, param1, 0, 3120, 120830
                )
            }

            16 -> {
                s9_2.b(
                    (context as yf.c_2).b, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, param1, 0, 0, 131070
                )
            }

            17 -> {
                s9_2.b(
                    tl.o_2.v((context as qi.a_2).b, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, param1, 0, 0, 131070
                )
            }

            18 -> {
                s9_2.b(
                    tl.o_2.v((context as bg.e_2).b, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, param1, 0, 3120, 120830
                )
            }

            19 -> {
                // Ordinal 0 chooses c8_2.v1 and ordinal 1 chooses c8_2.w1; any further enum
                // constant throws w3.n_2 instead of rendering.
                val title = when ((context as ri.o_2).x.ordinal) {
                    0 -> {
                        c8_2.v1
                    }

                    1 -> {
                        c8_2.w1
                    }

                    else -> throw w3.n_2()
                }

                s9_2.b(
                    rb_2.B(title, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, param1, 0, 0, 131070
                )
            }

            20 -> {
                s9_2.b(
                    tl.o_2.v((context as gg.a_2).b, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, param1, 0, 0, 131070
                )
            }

            21 -> {
                val modifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a_2.v(nameAndSkippability, 0.0f, m8.a_2.f, 0.0f, m8.a_2.d, 5),
                    60f
                )
                val composer = param1 as l1.x_2
                composer.k0(-2021435092)
                val createMap = sl.h2_2.g(composer).c.a
                val horizontalAlignment = rr.d_2.Center
                composer.k0(-492369756)
                var remembered: Any? = composer.L()
                if (remembered === empty) {
                    remembered = rr.e_2()
                    composer.y0(remembered)
                }
                composer.v(false)
                // The state object is remembered once, but f, g and h are overwritten on every
                // pass, so a change in the value read from sl.h2_2 takes effect on the next
                // recomposition.
                val state = remembered as rr.e_2
                state.f = createMap
                state.g = 0f
                state.h = horizontalAlignment
                // This v(false) closes the k0 opened before the remember group, which closed its
                // own at the earlier v(false).
                composer.v(false)
                val config = sl.i2_2.T(param1, 14)
                sl.b2_2.b(
                    state, context as gs.e_2, modifier, config, false,
                    null, false, null, null, param1, 456, 48, 127992
                )
            }

            22 -> {
                androidx.compose.material3.i1.a.a((context as cj.d_2).d, param1, 0)
            }

            23 -> {
                s9_2.b(
                    tl.o_2.v((context as qg.a_2).b, param1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, param1, 0, 0, 131070
                )
            }

            else -> {
                androidx.compose.material3.i1.a.a((context as jj.b_2).e, param1, 0)
            }
        }
    }

    /**
     * Cases 1, 5 and 7 return a computed object; every other branch returns Unit after its side
     * effects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val change = p1 as l2.u_2
                val floatValue = (p2 as Number).toFloat()
                // a() is called on the change before the amount is stored; the FloatRef then holds
                // only the latest amount, which SuspendActionLambda passes to onDrag.
                change.a()
                (context as Ref.FloatRef).element = floatValue
                return Unit
            }

            1 -> {
                val size = (p1 as j3.i_2).a
                val layoutDirection = p2 as j3.j_2
                // The offset is computed with a zero first argument plus the given size and
                // direction, then wrapped in j3.g_2.
                val offset = (context as w1.f_2).a(0L, size, layoutDirection)
                return j3.g_2(offset)
            }

            // 24 is routed here but has no branch of its own in renderContent, so it uses the
            // final else there.
            2, 3, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 -> {
                renderContent(p1 as l1.k_2, (p2 as Number).toInt())
                return Unit
            }

            4 -> {
                val set = p1 as Set<*>
                p2 as u1.i_2
                with(context as u1.y_2) {
                    var retry: Boolean
                    // Each pass reads the pending value, builds the merged value and tries to swap
                    // it in; a pass restarts from a fresh read when another writer has replaced
                    // the value meanwhile.
                    do {
                        val oldValue2 = b
                        val oldValue = oldValue2.get()
                        retry = false
                        // null is replaced by the incoming set as is, a pending Set is combined
                        // with it through w9_2.j, and a pending List gets the set added through
                        // m1; any other type stops with "Unexpected notification".
                        val mutableSet: Collection<*> = if (oldValue == null) {
                            set
                        } else if (oldValue is Set<*>) {
                            w9_2.j(arrayOf(oldValue, set)) as Collection<*>
                        } else {
                            if (oldValue !is List<*>) {
                                f8_2.b("Unexpected notification")
                                throw NullPointerException()
                            }
                            ox.r_2.m1(w9_2.i(set) as Iterable<*>, oldValue as Collection<*>)
                        }
                        // The inner loop repeats compareAndSet while the reference still holds
                        // oldValue, covering failures that came from no other write; it sets retry
                        // only when the value has really changed.
                        while (!oldValue2.compareAndSet(oldValue, mutableSet)) {
                            if (oldValue2.get() !== oldValue) {
                                retry = true
                                break
                            }
                        }
                    } while (retry)

                    // The task goes to a only when u1.y_2.a(this) returns true, and only after the
                    // merged value is in place.
                    if (u1.y_2.a(this)) {
                        val task = o0.i0_2(11, this)
                        a.invoke(task)
                    }
                }
                return Unit
            }

            5 -> {
                val acc = p1 as w1.n_2
                var element: w1.n_2 = p2 as w1.l_2
                // Only w1.i_2 elements are expanded: the factory runs with the empty base modifier
                // and the composer from context, and the result of ga_2.d replaces the element;
                // other elements are chained unchanged.
                if (element is w1.i_2) {
                    val factory = element.d as Function3<w1.n_2, l1.k_2, Int, w1.n_2>
                    val modifier = w1.k_2.c
                    val composer = context as l1.k_2
                    element = ga_2.d(composer, factory.invoke(modifier, composer, 0))
                }
                return acc.n(element)
            }

            7 -> {
                p1 as c3.t_2
                val platformTextInput = p2 as c3.v_2
                val view = context as AndroidComposeView
                val adapter = c3.h0_2(view, platformTextInput)
                return c3.a_2(c3.e0_2(adapter), adapter)
            }

            25 -> {
                val e = p1 as Exception
                val other = p2 as Function0<*>
                // Only a PatternSyntaxException is reported, rewrapped with its pattern; any other
                // exception calls the fallback instead and never reaches context.
                if (e is PatternSyntaxException) {
                    (context as yt.d_2).a(IllegalArgumentException("Invalid regex pattern '" + e.pattern + "'."))
                } else {
                    other.invoke()
                }
                return Unit
            }

            26 -> {
                val errors = p1 as List<*>
                val warnings = p2 as List<*>
                val o3Var = context as o3_2
                // Both lists are cleared and refilled in place, so any holder of these list
                // references sees the new contents.
                val errorList = o3Var.d as MutableList<Any?>
                errorList.clear()
                errorList.addAll(ox.r_2.o1(errors) as Collection<Any?>)
                val warningList = o3Var.e as MutableList<Any?>
                warningList.clear()
                warningList.addAll(ox.r_2.o1(warnings) as Collection<Any?>)
                val state = o3Var.h as yt.i_2
                // The counts come from the full lists, while the texts use only what v1 keeps with
                // 25; with 40 errors the state gets 40 and a shorter text.
                val size = (o3Var.d as List<*>).size
                val errorText = "Last 25 errors:\n" + ox.r_2.e1(
                    ox.r_2.v1(o3Var.d as List<*>, 25), "\n", null, null,
                    xq.e_2.m, 30
                )
                o3Var.o(
                    yt.i_2.a(
                        state, false, size, (o3Var.e as List<*>).size, errorText,
                        "Last 25 warnings:\n" + ox.r_2.e1(
                            ox.r_2.v1(o3Var.e as List<*>, 25), "\n", null, null,
                            xq.e_2.n, 30
                        ),
                        1
                    )
                )
                return Unit
            }

            27 -> {
                emitHeaders(p1 as String, p2 as List<*>)
                return Unit
            }

            28 -> {
                val key = p1 as String
                val value = p2 as String
                val destination = rw.q_2.a
                // Content-Length is never forwarded; every other key and value pass straight to
                // c.a of the context's r10.j0_2.
                if (key != "Content-Length") {
                    val j0Var = context as r10.j0_2
                    j0Var.c.a(key, value)
                }
                return Unit
            }

            else -> {
                emitHeaders(p1 as String, p2 as List<*>)
                return Unit
            }
        }
    }
}
