/*
 * ActionTask stores three untyped arguments and an integer kind, then dispatches on kind to one of
 * many unrelated actions: computing values, launching coroutines, navigating, updating views or
 * checking certificate chains. invoke returns the results of the value-producing kinds directly.
 * It sends kinds 5, 7–11 and 13–15 to runUnit and returns Unit, and sends 18 and any unlisted kind
 * to peerCertificates. Each argument is cast to the type its kind expects, so a wrong
 * kind/argument pairing fails with ClassCastException only when the task runs.
 */
package app.actions

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.compose.material3.a3_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q5_2
import com.google.android.gms.internal.ads.zz0
import common.FileIntents
import common.ResourceStrings
import app.ui9.StringResources
import dev.icerock.moko.resources.StringResource
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui2.NavigationBuilderLambda
import app.rules.y4_2
import app.screens.Screen
import app.seller.state.SessionViewModel
import support.TechnicalSupportState
import supportevents.TechnicalSupportPurchaseOption
import tasks.StateUpdateBlock

/**
 * Zero-argument callback whose behaviour is selected by [kind];
 * [arg1], [arg2] and [arg3] are interpreted differently for each kind.
 */
@Suppress("UNCHECKED_CAST")
class ActionTask(
	val arg1: Any?,
	val arg2: Any?,
	val arg3: Any?,
	val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

	/**
	 * The k3_2 argument in third position is stored as arg2 and the second argument as arg3, so
	 * callers may pass these two in either order.
	 */
	constructor(a1: Any?, a3: Any?, a2: l1.k3_2<*>, k: Int) : this(a1, a2, a3, k)

	/**
	 * Here the leading k3_2 becomes arg2, and the next two arguments become arg1 and arg3.
	 */
	constructor(a2: l1.k3_2<*>, a1: Any?, a3: Any?, k: Int) : this(a1, a2, a3, k)

	/**
	 * For kind 18, a missing b or a null result from b.a keeps the list from arg2 unchanged. Every
	 * element is cast to X509Certificate, so any other certificate type throws. Other kinds
	 * require b to be non-null, and `!!` throws otherwise.
	 */
	fun peerCertificates(): List<*> = when (kind) {
		18 -> {
			val cleaner = (arg1 as r10.m_2).b
			val chain: List<*> = if (cleaner != null) {
				cleaner.a(arg3 as String, arg2 as List<Certificate>)
					?: (arg2 as List<Certificate>)
			} else {
				arg2 as List<Certificate>
			}
			chain.map { it as X509Certificate }
		}

		else -> {
			val cleaner = (arg1 as r10.m_2).b!!
			val certificates = (arg2 as r10.v_2).a()
			cleaner.a((arg3 as r10.a_2).i.d, certificates)
		}
	}

	override fun invoke(): Any? = when (kind) {
		0 -> {
			val pos = ((((arg2 as l1.k3_2<*>).value) as (j3.b_2) -> Any?)(arg1 as j3.b_2) as a2.c_2).a
			val sync: l1.k3_2<*> = arg3 as l1.g1_2<*>
			// The pair is packed only when both the synced value and the new position pass
			// tl.ta_2.x; otherwise the a2.c_2.d constant is used.
			val packed = if (tl.ta_2.x((sync.value as a2.c_2).a) && tl.ta_2.x(pos)) {
				a2.c_2.h((sync.value as a2.c_2).a, pos)
			} else {
				a2.c_2.d
			}
			a2.c_2(packed)
		}

		1 -> {
			val state = (arg2 as l1.k3_2<*>).value as x0.i_2
			val coder = arg1 as x0.b0_2
			val keyIndexMap = androidx.compose.foundation.lazy.layout.r0_2(
				coder.a.f.value as hy.i_2,
				state
			)
			x0.n_2(coder, state, arg3 as x0.c_2, keyIndexMap)
		}

		2 -> z0.q_2(
			(arg2 as l1.k3_2<*>).value as ay.q_2<*, *, *, *, *>,
			arg1 as (Any?) -> Any?,
			((arg3 as () -> Any?)() as Number).toInt()
		)

		3 -> {
			val node = arg1 as a1.l_2
			val rect = a1.l_2.V0(node, arg2 as o2.t_2, arg3 as () -> Any?)
			var result: a2.d_2? = null
			if (rect != null) {
				val responder = node.q as t0.e_2
				// A responder whose l still equals 0L has not been placed, so the request is
				// rejected rather than computed from a bogus offset.
				if (j3.i_2.a(responder.l, 0L)) {
					throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
				}
				val offset = responder.s(responder.l, rect)
				// The offset components are negated before being applied, so components 10 and 4
				// reach rect.d as -10 and -4.
				result = rect.d(tl.ta_2.c(-a2.c_2.e(offset), -a2.c_2.f(offset)))
			}
			result
		}

		4 -> {
			// The coroutine is launched only when the callback accepts the Expanded value. The
			// result is true either way.
			if ((arg1 as p5_2).c.b.invoke(q5_2.Expanded) as Boolean) {
				sl.xa_2.v(arg2 as x00.b0_2, null, 0, a3_2(arg3 as p5_2, null), 3)
			}
			true
		}

		5, 7, 8, 9, 10, 11, 13, 14, 15 -> {
			runUnit()
			Unit
		}

		6 -> {
			val callbacks = arg1 as ComponentCallbacks
			val qualifier = arg2 as v20.a_2
			val parameters = arg3 as () -> Any?
			val scope: Any? = if (callbacks is n20.a_2) {
				callbacks.a().b
			} else {
				val context = a7.c_2.v ?: throw IllegalStateException("KoinApplication has not been started")
				context.b
			}
			(scope as w20.a_2).d.a(parameters, SessionViewModel::class, qualifier)
		}

		12 -> (arg1 as tt.r0_2).c.createView(arg2 as y4_2, arg3 as qt.m_2)

		16 -> {
			val classifier = (arg1 as g00.z_2).A0().i()
			if (classifier !is ry.g_2) {
				throw zz0("Supertype not a class: $classifier", 2)
			}
			val superClass = ly.x1_2.j(classifier)
				?: throw zz0("Unsupported superclass of ${arg2 as ly.w_2}: $classifier", 2)
			val kClass = arg3 as ly.z_2
			val jClass = kClass.c
			// The generic form is taken from genericSuperclass when the superclass matches.
			// Otherwise it is taken from genericInterfaces at the same index the class has in
			// interfaces, because both arrays are in the same order. An index of -1 throws.
			val superType: Type = if (kClass.c.superclass == superClass) {
				jClass.genericSuperclass
			} else {
				val interfaces = jClass.interfaces
				val index = interfaces.indexOf(superClass)
				if (index < 0) {
					throw zz0("No superclass of ${arg2 as ly.w_2} in Java reflection for $classifier", 2)
				}
				jClass.genericInterfaces[index]
			}
			superType
		}

		17 -> {
			val loader = arg1 as qz.z_2
			val stream = arg2 as ByteArrayInputStream
			val settings = ((arg3 as e00.p_2).b.b as c00.m_2).p
			(loader as qz.c_2).a(stream, settings)
		}

		18 -> peerCertificates()
		else -> peerCertificates()
	}

	fun runUnit() {
		when (kind) {
			5 -> {
				val view: View = arg1 as androidx.compose.ui.platform.a_2
				view.removeOnAttachStateChangeListener(arg2 as j.d_2)
				val listener = arg3 as androidx.appcompat.widget.o_2
				tl.n_2.a(view).a.remove(listener)
			}

			7 -> {
				val current = (arg2 as l1.k3_2<*>).value as u4.k_2?
				val currentRoute = current?.c?.i
				val screen = arg1 as Screen
				// Navigation happens only when the current route differs, so selecting the screen
				// already shown does nothing.
				if (currentRoute != screen.route) {
					val nav: u4.o_2 = arg3 as u4.b0_2
					nav.n()
					nav.k(NavigationBuilderLambda.defaultOptions, screen.route)
				}
			}

			8 -> {
				val path = arg1 as String?
				if (path != null) {
					val context = arg3 as Context
					if ((arg2 as l1.k3_2<*>).value as Boolean) {
						FileIntents.launch(context, "image/*", File(path))
					}
				}
			}

			9 -> {
				(arg1 as () -> Any?)()
				z1.d_2.a(arg2 as z1.d_2)
				(arg3 as l1.g1_2<String>).value = ""
			}

			10 -> {
				val callback = arg1 as (Any?) -> Any?
				val context = arg2 as Context
				val ordinal = (arg3 as TechnicalSupportState).selectedOption.ordinal
				// Only ordinals 0 and 1 have labels; any further option throws
				// NoWhenBranchMatchedException.
				val resource: StringResource = when (ordinal) {
					0 -> StringResources.firstOptionLabel
					1 -> StringResources.secondOptionLabel
					else -> throw NoWhenBranchMatchedException()
				}
				val label = ResourceStrings.resolveString(context, resource)
				callback(TechnicalSupportPurchaseOption(label))
			}

			11 -> {
				val scope = arg1 as x00.b0_2
				val source = arg2 as nx.i_2<*>
				val state = arg3 as l1.g1_2<*>
				sl.xa_2.v(scope, null, 0, StateUpdateBlock(source, state, null), 3)
			}

			13 -> {
				val reporter = (arg1 as tt.n2_2).l
				val view = arg2 as qt.m_2
				val collector = reporter.a(view.dataTag, view.divData)
				val path = (arg3 as jt.b_2).toString()
				collector.a(
					dv.e_2(
						dv.f_2.MISSING_VALUE,
						"Value for key 'id' at path '$path' is missing"
					)
				)
			}

			14 -> {
				val textView = arg1 as TextView
				// ColorStateList picks the first matching state set, and the empty set matches
				// everything, so the focused entry must come first. If the ObjectRef holds null
				// and the IntRef holds 5, both colors become 5.
				val states = arrayOf(intArrayOf(android.R.attr.state_focused), IntArray(0))
				val colors = IntArray(2)
				val focusedColor = (arg2 as Ref.ObjectRef<Int?>).element
				colors[0] = focusedColor ?: (arg3 as Ref.IntRef).element
				colors[1] = (arg3 as Ref.IntRef).element
				textView.setTextColor(ColorStateList(states, colors))
			}

			else -> (arg1 as (Any?) -> Any?).invoke((arg2 as ev.c_2).a(arg3 as ev.g_2))
		}
	}
}
