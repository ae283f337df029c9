package app.calbebex

import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.y4_2
import callbacks.EventLambda
import common.ButtonsKt
import app.ui9.StringResources
import helpers.ContextHelpers
import kotlin.jvm.internal.Lambda
import l1.e_2
import app.ui.content.r_2
import app.lambdas.i_2
import app.util.rb_2
import app.ui11.t_2
import x00.c0_2

/**
 * bottomBarHeight is accepted but never stored. selectedIndex chooses the button label: 0 gives
 * the primary text and any other value the secondary text.
 */
class AnimatedContentLambda(
  bottomBarHeight: Int,
  @JvmField val selectedIndex: Int,
  @JvmField val onTargetIndexChange: Function1<Any?, Any?>,
) : Lambda<Any?>(4), kotlin.jvm.functions.Function4 {
  /**
   * p2 chooses between a loading indicator and the action button. p4 must be a Number, but its
   * value is discarded.
   */
  override fun N(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    return when (selectedIndex) {
      0 -> {
        val scope = p1 as r_2
        val booleanValue = p2 as Boolean
        val composer = p3 as l1.k_2
        (p4 as Number).toInt()
        // Both branches pass the same arguments to renderContent, where selectedIndex decides what
        // appears.
        renderContent(scope, booleanValue, composer)
        Unit
      }
      else -> {
        val scope = p1 as r_2
        val booleanValue = p2 as Boolean
        val composer = p3 as l1.k_2
        (p4 as Number).toInt()
        renderContent(scope, booleanValue, composer)
        Unit
      }
    }
  }

  fun renderContent(
    modifier: r_2,
    index: Boolean,
    uiState: l1.k_2,
  ) {
    val emptyValue = a7.c_2.s
    val center = q7.b_2.j
    val zero: Int = 0
    val baseModifier = w1.k_2.c
    val callback = onTargetIndexChange
    when (selectedIndex) {
      0 -> {
        val composer = uiState as l1.x_2
        // While loading, a progress indicator replaces the button, centred in a box filling the
        // available size.
        if (index) {
          // Loading: a progress indicator centred in a full-size box
          composer.k0(893539902)
          val boxModifier = d_2.e(baseModifier)
          composer.k0(733328855)
          val measurePolicy = t_2.c(center, false, composer)
          composer.k0(-1323940314)
          val compositeKeyHash = composer.N
          val localMap = composer.p()
          val nodeFactory = i_2.b
          val materializer = androidx.compose.ui.layout.a_2.n(boxModifier)
          if (composer.a !is e_2) {
            c0_2.r()
            throw NullPointerException()
          }
          composer.n0()
          if (composer.M) {
            composer.o(nodeFactory)
          } else {
            composer.A0()
          }
          jl.a_2.D(composer, measurePolicy, i_2.f)
          jl.a_2.D(composer, localMap, i_2.e)
          val setCompositeKeyHash = i_2.i
          if (composer.M || composer.L() != compositeKeyHash) {
            sl.g_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          ContextHelpers.startBoxContent(composer, materializer, composer, zero, 2058660585)
          y4_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
          ContextHelpers.endBoxContent(composer, false, true, false, false)
        } else {
          composer.k0(893540100)
          val label = rb_2.B(StringResources.primaryActionText, composer)
          composer.k0(1157296644)
          // The click lambda is rebuilt only when the callback changed or the slot is still empty.
          // Otherwise the stored instance is reused, so ActionButton receives the same object on
          // each recomposition.
          val changed = composer.g(callback)
          val remembered = composer.L()
          val onClick = if (changed || remembered === emptyValue) {
            ContextHelpers.rememberEventLambda(callback, 18, composer)
          } else {
            remembered
          }
          composer.v(false)
          @Suppress("UNCHECKED_CAST")
          ButtonsKt.ActionButton(
            null, label, false, null, onClick as Function0<Any?>, false, false, 0L, 0L, false, composer, 0, 1005,
          )
        }
        composer.v(false)
      }
      else -> {
        val composer = uiState as l1.x_2
        if (index) {
          // Loading: a progress indicator centred in a full-size box
          composer.k0(-1293828459)
          val boxModifier = d_2.e(baseModifier)
          composer.k0(733328855)
          val measurePolicy = t_2.c(center, false, composer)
          composer.k0(-1323940314)
          val compositeKeyHash = composer.N
          val localMap = composer.p()
          val nodeFactory = i_2.b
          val materializer = androidx.compose.ui.layout.a_2.n(boxModifier)
          if (composer.a !is e_2) {
            c0_2.r()
            throw NullPointerException()
          }
          composer.n0()
          if (composer.M) {
            composer.o(nodeFactory)
          } else {
            composer.A0()
          }
          jl.a_2.D(composer, measurePolicy, i_2.f)
          jl.a_2.D(composer, localMap, i_2.e)
          val setCompositeKeyHash = i_2.i
          if (composer.M || composer.L() != compositeKeyHash) {
            sl.g_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          ContextHelpers.startBoxContent(composer, materializer, composer, zero, 2058660585)
          y4_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
          ContextHelpers.endBoxContent(composer, false, true, false, false)
        } else {
          composer.k0(-1293828261)
          val label = rb_2.B(StringResources.secondaryActionText, composer)
          composer.k0(1157296644)
          val changed = composer.g(callback)
          var remembered = composer.L()
          // Same rule as branch 0, except the new EventLambda is written to the slot here with y0
          // before it is used.
          if (changed || remembered === emptyValue) {
            remembered = EventLambda(callback, 0)
            composer.y0(remembered)
          }
          composer.v(false)
          @Suppress("UNCHECKED_CAST")
          ButtonsKt.ActionButton(
            null, label, false, null, remembered as Function0<Any?>, false, false, 0L, 0L, false, composer, 0, 1005,
          )
        }
        composer.v(false)
      }
    }
  }
}
