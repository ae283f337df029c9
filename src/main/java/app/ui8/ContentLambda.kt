/*
 * Acts as one two-argument function object whose behavior is picked by the integer kind, with
 * captured and extra holding the two values each behavior works on. Every call enters through
 * invoke, which sends animation frames to onAnimationFrame and composable calls (a Composer plus a
 * changed mask) to content. It handles the gesture, measure, date range, accessibility, touch and
 * binding callbacks inline. Any kind not named by an earlier branch of invoke falls through to a
 * comparison of two keys that returns a Boolean; kind 3 returns a MeasureResult and the rest
 * return Unit. The kind must agree with the runtime types of captured, extra and both arguments,
 * because each branch casts them and fails with ClassCastException otherwise.
 */
package app.ui8

import android.util.Range
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.PopupLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.compose.ComposeNavigator
import app.binding.AccessibilityBinder
import app.binding.BindingContext
import app.core.ColorTokens
import app.core.Effects
import app.ui9.ListFactory
import app.core.Strings
import app.core.TitledText
import app.time.DateValue
import app.div.AccessibilityType
import app.div.Div
import app.keys.BaseKey
import app.keys.Key
import app.navigation.NavEntry
import app.state.BoolState
import app.state.MutableFlag
import app.support.colorOf
import app.support.painterOf
import app.support.stringOf
import app.sync.SyncState
import app.text.StyledText
import app.text.StyledTextView
import app.text.TextItem
import app.ui.components.ActionLambda
import app.ui.components.MenuContent
import app.ui.components.MenuItem
import app.ui.layout.StackMeasurePolicy
import app.ui.semantics.PopupSemantics
import app.views.Binder
import com.dalsadex.R
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * captured and extra are fixed at construction, so one instance keeps one behavior for its
 * lifetime; several kinds still mutate the refs, states and cached objects they point to, such as
 * kinds 0, 1, 2, 7 and 16.
 */
class ContentLambda(
   @JvmField val captured: Any?,
   @JvmField val kind: Int,
   @JvmField val extra: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

   /**
    * Kind 1 turns absolute values into scroll deltas. The float ref holds the total already
    * applied, and only the amount scrollBy reports as consumed is added, so an unconsumed
    * remainder is requested again on the next frame. For example, last 10 and value 25 call
    * scrollBy(15); if 12 is consumed the ref becomes 22, and a next value of 30 requests 8.
    */
   fun onAnimationFrame(value: Float, velocity: Float) {
      when (kind) {
         1 -> {
            val previous = captured as Ref.FloatRef
            val last = previous.element
            previous.element = (extra as ScrollScope).scrollBy(value - last) + last
         }

         else -> {
            // Kind 7 from invoke lands here: value is stored both in the captured object and in
            // the extra float ref, while velocity goes only to the captured object.
            val sliderState = captured as androidx.compose.material3.w7_2
            sliderState.i.value = value
            (extra as Ref.FloatRef).element = value
            sliderState.j.value = velocity
         }
      }
   }

   /**
    * Reached only from invoke for the composable kinds, with changed taken from the second
    * argument as an Int. Kinds 5 and 13 open nested groups and a node that must be closed in exact
    * reverse order, or the composer's groups go out of step.
    */
   fun content(composer: Composer, changed: Int) {
      // every kind skips when its inputs are unchanged
      if ((changed and 0xb) == 2 && composer.skipping) {
         composer.skipToGroupEnd()
         return
      }
      when (kind) {
         2 -> {
            val factory = captured as androidx.compose.foundation.lazy.layout.u_2
            val itemProvider = factory.b.invoke() as androidx.compose.foundation.lazy.layout.v_2
            val cachedContent = extra as androidx.compose.foundation.lazy.layout.t_2
            var index = cachedContent.c
            val key = cachedContent.a
            // the cached index is stale when the key moved
            if (index >= itemProvider.c() || itemProvider.a(index) != key) {
               // The index is looked up again by key; a result of -1 means the key is gone, and
               // then the cached index is left as it was rather than overwritten with -1.
               index = itemProvider.b(key)
               if (index != -1) {
                  cachedContent.c = index
               }
            }
            val active = index != -1
            (composer as ComposerImpl).m0(active)
            // The active flag is recorded with changed before branching, so the switch between
            // composing the item and deactivating the group is tracked; a missing key never
            // composes content for index -1.
            val activeChanged = composer.changed(active)
            if (active) {
               androidx.compose.foundation.lazy.layout.q_2.g(itemProvider, factory.a, index, cachedContent.a, composer, 0)
            } else {
               composer.deactivateToEndGroup(activeChanged)
            }
            composer.endReusableGroup()
            // The effect is keyed on the item key, so it is disposed and started again whenever
            // this slot shows a different key.
            Effects.disposableEffect(key, n0.v_2(15, cachedContent), composer)
         }

         5 -> {
            // Kind 5 emits one layout node aligned at TopStart with window insets padding and
            // composes inside it the lambda currently held in the extra state; reading value here
            // makes a new lambda in that state recompose this content.
            val modifier = androidx.compose.foundation.layout.a_2.n(
               Modifier.semantics(false, androidx.compose.material3.n3_2.e)
                  .windowInsetsPadding(captured as WindowInsets)
            )
            val currentContent = extra as State<*>
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(androidx.compose.ui.platform.f1_2.e)
            val layoutDirection = composer.consume(androidx.compose.ui.platform.f1_2.k)
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.f1_2.p)
            val constructor = ComposeUiNode.Constructor
            val materializer = androidx.compose.ui.layout.a_2.m(modifier)
            if (composer.applier !is Applier<*>) {
               invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; during recomposition the existing node is
            // reused, so per-node setup must not go in this branch alone.
            if (composer.inserting) {
               composer.createNode(constructor)
            } else {
               composer.useNode()
            }
            composer.disableReusing()
            // Updater.set writes a property only on insertion or when the value differs from the
            // remembered one, so an unchanged density or layout direction does not touch the node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            (currentContent.value as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
         }

         6 -> {
            val modifier = androidx.compose.ui.layout.a_2.l(Modifier, "indicator")
            val color = (captured as androidx.compose.material3.v3_2).c
            val alpha = extra as State<*>
            // The alpha state's value replaces the color's alpha: an opaque color with a state
            // value of 0.5 gives the same color at half opacity, and reading value here recomposes
            // the indicator on later alpha changes.
            val indicatorColor = color.copy(alpha = (alpha.value as Number).toFloat())
            Box(
               androidx.compose.foundation.a_2.d(modifier, indicatorColor, androidx.compose.material3.k5.a(5, composer)),
               composer,
               0,
            )
         }

         8 -> {
            val item = extra as TextItem
            (captured as (Any?, Any?, Composer, Int) -> Unit).invoke(item.bounds.start, item.bounds.end, composer, 0)
         }

         9 -> StyledTextView(captured as StyledText, extra as Map<*, *>, composer, 64, 0)

         10 -> {
            // The body is composed only while the flag is true; when it is false the group is
            // deactivated instead, and reading the flag's value here recomposes on each change.
            val active = (captured as BoolState).active.value as Boolean
            val body = extra as (Composer, Int) -> Unit
            (composer as ComposerImpl).m0(active)
            val activeChanged = composer.changed(active)
            if (active) {
               body.invoke(composer, 0)
            } else {
               composer.deactivateToEndGroup(activeChanged)
            }
            composer.endReusableGroup()
         }

         11 -> TitledText(captured as String, extra as String, composer)

         // The menu item's action is a separate lambda object of kind 20, built from the captured
         // flag and the extra array.
         12 -> MenuItem(
            MenuContent.label,
            ActionLambda(captured as MutableFlag, 20, extra as Array<Any?>),
            null,
            null,
            null,
            null,
            0L,
            0L,
            null,
            composer,
            6,
            508,
         )

         13 -> {
            val popupLayout = captured as PopupLayout
            // The last argument is 1.0 once canCalculatePosition is true and 0.0 before that, so
            // the popup's modifier changes with that flag.
            val modifier = androidx.compose.ui.draw.a_2.a(
               androidx.compose.ui.layout.a_2.p(
                  Modifier.semantics(false, PopupSemantics.properties),
                  l3.e_2(popupLayout, 1),
               ),
               if (popupLayout.canCalculatePosition) 1.0F else 0.0F,
            )
            // The popup's content lambda is built from the extra state and held under a fixed key,
            // then invoked inside the node with a changed mask of 6.
            val popupContent = kotlin.jvm.internal.i_2.l(composer, 606497925, l3.b_2(extra as State<*>, 2))
            composer.startReplaceableGroup(1406149896)
            val measurePolicy = StackMeasurePolicy
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = androidx.compose.ui.layout.a_2.n(modifier)
            if (composer.applier !is Applier<*>) {
               invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
               composer.createNode(constructor)
            } else {
               composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is remembered in a slot and pushed to the node only on
            // insertion or when it differs from the remembered hash, so recomposition with the
            // same hash does no node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
               composer.updateRememberedValue(keyHash)
               composer.apply(keyHash, setKeyHash)
            }
            materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            popupContent.invoke(composer, 6)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
         }

         // The entry is forwarded with a changed mask of 8.
         14 -> (captured as androidx.navigation.compose.j_2).l.invoke(extra as NavEntry, composer, 8)

         15 -> {
            val entry = captured as NavEntry
            // The entry's destination must be a ComposeNavigator destination; any other
            // destination type fails the cast.
            val destination = entry.destination as ComposeNavigator.Destination
            destination.content.invoke(extra as AnimatedContentScope, entry, composer, 72)
         }

         else -> {
            // Kind 17 from invoke lands in this branch, since no earlier branch names it.
            val state = captured as SyncState?
            // only a running sync turns the icon
            val modifier = androidx.compose.ui.graphics.a_2.l(
               Modifier,
               0.0F,
               0.0F,
               0.0F,
               if (state == SyncState.SYNCING) ((extra as State<*>).value as Number).toFloat() else 0.0F,
               null,
               false,
               130815,
            )
            val painter = painterOf(R.drawable.ic_sync, composer)
            val description = stringOf(Strings.sync, composer)
            // A null state gets the same tint as SYNCING, and SYNCED is drawn fully transparent;
            // each branch opens and closes its own group with a distinct key, and colorOf is
            // called only in the branches that need a color.
            val tint = when (state) {
               null, SyncState.SYNCING -> {
                  composer.startReplaceableGroup(638537700)
                  val color = colorOf(ColorTokens.syncing, composer)
                  composer.endReplaceableGroup()
                  color
               }

               SyncState.SYNCED -> {
                  composer.startReplaceableGroup(638537787)
                  composer.endReplaceableGroup()
                  Color.Transparent
               }

               SyncState.FAILED -> {
                  composer.startReplaceableGroup(638537840)
                  val color = colorOf(ColorTokens.syncFailed, composer)
                  composer.endReplaceableGroup()
                  color
               }
            }
            androidx.compose.material3.e2_2.a(painter, description, modifier, tint, composer, 8, 0)
         }
      }
   }

   /**
    * Kinds in the composable list go to content; any kind absent from every branch, for example 22
    * or -1, reaches the key comparison at the end.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      when (kind) {
         // Each pointer change is fed to the velocity tracker and marked consumed, and the offset
         // is stored in the extra ref as its packed Long form.
         0 -> {
            val change = p1 as PointerInputChange
            val offset = p2 as Offset
            (captured as VelocityTracker).addPointerInputChange(change)
            change.consume()
            (extra as Ref.LongRef).element = offset.packedValue
         }

         1, 7 -> onAnimationFrame((p1 as Number).toFloat(), (p2 as Number).toFloat())

         // The measure lambda in extra receives a scope built from the captured object and the
         // subcompose scope, and its result is returned; a result that is not a MeasureResult
         // fails the cast.
         3 -> {
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            val measureScope = androidx.compose.foundation.lazy.layout.z_2(
               captured as androidx.compose.foundation.lazy.layout.u_2,
               scope,
            )
            return (extra as (Any?, Any?) -> Any?).invoke(measureScope, constraints) as MeasureResult
         }

         // The coroutine is only launched here, so invoke returns before that work finishes;
         // target and velocity are passed along unchanged.
         4 -> {
            val target = p1 as androidx.compose.material3.q5_2
            val velocity = (p2 as Number).toFloat()
            (captured as CoroutineScope).launch(
               block = androidx.compose.material3.g3_2(
                  extra as androidx.compose.material3.p5_2,
                  target,
                  velocity,
                  null,
               ) as suspend CoroutineScope.() -> Unit
            )
         }

         // The same range goes to the callback wrapped in DateValue and to the state as plain
         // dates; Range throws IllegalArgumentException when the end date is before the start
         // date, and in that case neither is updated.
         16 -> {
            val startDate = p1 as LocalDate
            val endDate = p2 as LocalDate
            (captured as (Range<DateValue>) -> Unit).invoke(Range(DateValue(startDate), DateValue(endDate)))
            (extra as MutableState<Range<LocalDate>>).value = Range(startDate, endDate)
         }

         18 -> {
            val offset = p1 as Offset
            val zoom = (p2 as Number).toFloat()
            (captured as ((Any?) -> Unit)?)?.invoke(null)
            (extra as (Offset, Float) -> Unit).invoke(offset, zoom)
         }

         19 -> {
            val info = p2 as AccessibilityNodeInfoCompat?
            if (info != null) {
               captured as AccessibilityBinder
               val type = extra as AccessibilityType
               // Ordinals 0 and 7 give an empty class name, the others up to 8 map to platform
               // widget classes, and any higher ordinal throws NoWhenBranchMatchedException; a
               // null info does nothing.
               val className = when (type.ordinal) {
                  0, 7 -> ""
                  1 -> "android.widget.Button"
                  2 -> "android.widget.ImageView"
                  3, 5 -> "android.widget.TextView"
                  4 -> "android.widget.EditText"
                  6 -> "android.widget.TabWidget"
                  8 -> "android.widget.Spinner"
                  else -> throw NoWhenBranchMatchedException()
               }
               info.className = className
               // HEADER adds the heading flag on top of whatever class name its ordinal chose.
               if (AccessibilityType.HEADER == type) {
                  info.isHeading = true
               }
            }
         }

         20 -> {
            val view = p1 as View
            val event = p2 as MotionEvent
            // Animations play only for views that are enabled, clickable and have a click
            // listener: captured starts on ACTION_DOWN and extra on ACTION_UP or ACTION_CANCEL.
            // Either may be null to skip that phase, and other actions such as ACTION_MOVE do
            // nothing.
            if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
               when (event.action) {
                  MotionEvent.ACTION_DOWN -> (captured as Animation?)?.let(view::startAnimation)
                  MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> (extra as Animation?)?.let(view::startAnimation)
                  else -> {}
               }
            }
         }

         21 -> {
            val itemView = p1 as View
            val div = p2 as Div
            // The item list derived from the div is bound into the view together with the extra
            // binding context.
            val items = ListFactory.of(div)
            (captured as Binder).bind(itemView, extra as BindingContext, items)
         }

         2, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 17 -> content(p1 as Composer, (p2 as Number).toInt())

         else -> {
            // Returns true only when the first key equals captured and the second equals extra, so
            // swapping the two arguments can give false.
            val first = p1 as Key
            val second = p2 as Key
            return first == captured as BaseKey && second == extra as BaseKey
         }
      }
      // Every branch except kind 3 and the key comparison ends here with Unit.
      return Unit
   }
}
