/*
 * Packs three composable callbacks, each taking a receiver, a composer and change flags, into one
 * class chosen by mode. Mode 0 turns a captured AnimationStep into a timeline of keyframe
 * animations and wraps it with index when the segment's target state is false. Mode 1 lays out a
 * box inside an elevated card holding a button that runs the captured action. Any other mode draws
 * a divider under a list item unless that item is the last one.
 */
package app.tasks

import app.animation.RepeatSpec
import app.animation.StateSegment
import app.category.state.CategoriesListState
import app.ui9.ListFactory
import app.common.SpecFactory
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.Composer2
import app.runtime.UpdaterScope
import app.runtime.errors.ComposablesKt
import app.ui.alignment.Alignments
import app.ui.components.Boxes
import app.ui.components.ElevatedCardScope
import app.ui.compose.Updater
import app.ui.groups.ComposeGroups
import app.ui.lazy.ItemScope
import app.ui.material.Texts
import app.ui.modifier.Modifier
import app.ui.node.Nodes
import app.ui2.ButtonLambdas
import app.util.SharedUtils2
import kotlin.jvm.internal.Lambda

internal class MultiCaseLambda3(
    val captured: Any?,
    val index: Int,
    val mode: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

/**
 * Used for list items: it always selects mode 2, which falls to the divider branch, with the
 * categories state as captured.
 */
constructor(index: Int, captured: CategoriesListState) :
        this(
            captured, index, 2
        )

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (mode) {
            0 -> {

                val segment = receiver as StateSegment<Boolean>
                val composer = composerArg as Composer2
                changedArg as Int

                // Paired with composer.end(false), which is called just before the value is
                // returned.
                composer.startReplaceableGroup(-361329948)

                val animation = (captured as AnimationStep)
                val timeline = animation.steps
                    .map { step ->
                        val keyframes = step.spec.let {
                            when (it) {
                                is KeyframesSpec -> {
                                    // The step duration becomes the keyframes' duration and the
                                    // scale for each keyframe time. Mode 1 reads the spec as a
                                    // KeyframesSpec, and mode 0 below reads it as a
                                    // TweenKeyframesSpec.
                                    SpecFactory.keyframes(MultiCaseLambda1(step.duration, it, 1))
                                }

                                is TweenKeyframesSpec -> {
                                    SpecFactory.keyframes(MultiCaseLambda1(step.duration, it, 0))
                                }

                                else -> throw RuntimeException("Unexpected value type: $it")
                            }
                        }
                        val repeatCount = step.repeatCount
                        // A repeat count of 0 plays the keyframes once; -1 repeats them forever
                        val animation = if (repeatCount != 0) {
                            // Counts above 0 add the first play, so 2 repeats give 3 iterations;
                            // -1 maps to Int.MAX_VALUE.
                            val iterations = when (repeatCount) {
                                -1 -> Int.MAX_VALUE
                                else -> repeatCount + 1
                            }

                            RepeatSpec(iterations, keyframes, step.repeatMode, 0L)
                        } else {
                            keyframes
                        }
                        // Each animation is keyed by the step's own index, and the resulting list
                        // of pairs becomes a StepList.
                        step.index to animation
                    }
                    .let(::StepList)
                val value = when (segment.targetState) {
                    true -> {
                        timeline
                    }

                    false -> {
                        // When the target state is false, the same timeline is wrapped together
                        // with this callback's index.
                        DelayedAnimation(timeline, index)
                    }
                }

                composer.end(false)

                value
            }

            1 -> {
                receiver as ElevatedCardScope
                val composer = composerArg as Composer
                val changed = changedArg as Int

                // Skipping is considered only when changed masked by 0x51 is exactly 16: a value
                // of 16 may skip, while 17 or 80 forces the body to run.
                val skippable = changed and 0x51 == 16
                // Even when the flags allow it, the body still runs unless the composer reports
                // that it is skipping.
                if (!skippable || !(composer as Composer2).skipping) {
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier)
                    val action = captured as Function0<*>


                    composer as Composer2
                    // The two groups opened here, together with the node and content group below,
                    // are all closed by the single endGroups call.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = Boxes.rememberBoxMeasure(Alignments.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val constructor = Nodes.Constructor
                    val materialized = androidx.compose.ui.layout.a_2.n(boxModifier)

                    (composer.applier is Applier<*>) || ComposablesKt.invalidApplier()

                    composer.startNode()
                    // A new layout node is created only while inserting; otherwise the node
                    // already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Pushes the box measure policy and the current composition locals onto the
                    // node.
                    Updater.set(composer, measurePolicy, Nodes.SetMeasurePolicy)
                    Updater.set(composer, localMap, Nodes.SetLocalMap)
                    val setCompositeKeyHash = Nodes.SetCompositeKeyHash
                    // The key hash is written only on first insert or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        SharedUtils2.updateCompositeKeyHash(
                            compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                        )
                    }
                    // Applies the materialized box modifier through an UpdaterScope before the
                    // button is emitted.
                    SharedUtils2.invokeMaterialized(0, materialized, UpdaterScope(composer), composer, 2058660585)

                    // The button runs the captured action with a modifier built from 16 and
                    // Alignments.Center. Its flags combine 196608 with bits 1 to 3 of index
                    // shifted right by 21.
                    Updater.button(
                        action, androidx.compose.foundation.layout.b_2.a.a(
                            androidx.compose.foundation.layout.d_2.l(modifier, 16), Alignments.Center
                        ), false, null, null, ButtonLambdas.buttonContentLambda, composer,
                        196608 or (index shr 21 and 14),
                        0x1c
                    )
                    // Closes the content group, the layout node and the two enclosing box groups
                    ComposeGroups.endGroups(composer, false, true, false, false)
                } else {
                    (composer as Composer2).skipToGroupEnd()
                }
                Unit
            }

            else -> {

                receiver as ItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int

                // Same skip test as in mode 1.
                val skippable = changed and 0x51 == 16
                if (!skippable || !(composer as Composer2).skipping) {


                    // No divider after the last item
                    if (index < ListFactory.lastIndex((captured as CategoriesListState).items)) {

                        Texts.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    (composer as Composer2).skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
