/*
 * Packs many three-argument callbacks into one class: each instance holds two captured values and
 * an index, and invoke branches on the index, casting the captured values and its three arguments
 * to the types that branch expects. Most branches treat the arguments as a receiver scope, a
 * Composer and change flags, and pass them to invokeComposable so that a composable body runs:
 * runModifier, renderItem, renderCard or an inline block. Index 3 instead puts a typeface span on
 * a Spannable. The helpers branch on the same index again, so the index given at construction
 * fixes both the argument types and the meaning of captured1 and captured2. A mismatch fails with
 * ClassCastException at the first cast.
 */
package app.actions

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.NoIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui6.TypedValue
import app.common.MR
import app.common.format
import app.common.formatDecimals
import app.currency2.Currency
import customers.Customer
import reportmodel.ProfitsAndLossesReport
import app.subscription.Subscription
import app.theme.Dimens
import app.time.Timestamp
import app.ui.ListEntry
import app.ui.menuItemColors
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared body of several three-argument lambdas; [index] picks the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    private val captured1: Any?,
    private val index: Int,
    private val captured2: Any?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Indices 0 to 2 return the Modifier built by runModifier. Every other branch ends at the
     * final return, so it yields Unit and drops any value from invokeComposable.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            // p1 is the receiver, p2 the Composer and p3 the change flags. runModifier branches on
            // the same index, so 0, 1 and 2 each build a different modifier.
            0, 1, 2 -> return (p1 as Modifier).invokeComposable(p2 as Composer, (p3 as Number).toInt()) {
                runModifier()
            }

            // Index 3 reads its arguments as a style and a character range, not as a Composer
            // call. captured1 is the target Spannable and captured2 turns font attributes into a
            // platform Typeface.
            3 -> {
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = captured1 as Spannable
                val resolveTypeface = captured2 as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
                // A style that leaves weight, style or synthesis unset resolves as Normal, Normal
                // and All. A null fontFamily is passed through unchanged for the resolver to
                // handle.
                val typeface = resolveTypeface(
                    spanStyle.fontFamily,
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    spanStyle.fontStyle ?: FontStyle.Normal,
                    spanStyle.fontSynthesis ?: FontSynthesis.All,
                )
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted exactly at start or end out of the
                // span. For example, start 2 and end 5 cover characters 2, 3 and 4 only.
                spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Both indices go to renderItem. Index 4 draws the customer row, and 6 falls into that
            // method's else branch, which draws the profits and losses rows.
            4, 6 -> (p1 as LazyItemScope).invokeComposable(p2 as Composer, (p3 as Number).toInt()) {
                renderItem()
            }

            // In renderCard, index 5 draws the currency menu items and 7 reaches the subscription
            // card through the else branch.
            5, 7 -> (p1 as ColumnScope).invokeComposable(p2 as Composer, (p3 as Number).toInt()) {
                renderCard()
            }

            // The PaddingValues receiver is applied first. Dimens.padding is then added on the
            // left, right and top, so the top inset is the receiver's top plus Dimens.padding.
            8 -> (p1 as PaddingValues).invokeComposable(p2 as Composer, (p3 as Number).toInt()) {
                val list = captured1 as List<*>
                val scope = captured2 as CoroutineScope
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(this)
                        .padding(horizontal = Dimens.padding)
                        .padding(top = Dimens.padding),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Each element of captured1 becomes one ListEntry, and all entries share the
                    // single CoroutineScope from captured2. Adjacent entries are spaced 16dp
                    // apart.
                    items(list) { item ->
                        ListEntry(item = item, scope = scope)
                    }
                }
            }

            else -> (p1 as RowScope).invokeComposable(p2 as Composer, (p3 as Number).toInt()) {
                // Any index other than 0 to 8 lands here, with a RowScope receiver. A null text
                // throws before anything is composed, so the row gets no label.
                val button = captured1 as TypedValue
                val text = button.text
                    ?: throw IllegalStateException("Please correct your setup. The text is missing for a button.")
                Text(text = stringResource(text))
            }
        }
        // Index 3 and the composable branches from 4 upward all fall through to here.
        return Unit
    }

    /**
     * Only indices 0, 1 and reaches of the else branch get here from invoke. The result is built
     * from captured values and does not start from the receiver Modifier.
     */
    @Composable
    fun Modifier.runModifier(): Modifier = when (index) {
        0 -> {
            // A null indication falls back to NoIndication. remember(instance) reuses the
            // IndicationModifier until rememberUpdatedInstance hands back a different instance.
            val indication = captured1 as Indication?
            val instance = (indication ?: NoIndication).rememberUpdatedInstance(captured2 as InteractionSource)
            remember(instance) { IndicationModifier(instance) }
        }

        1 -> {
            // Index 1 turns taps into PressInteraction events on captured2 and calls captured1
            // with the tap offset. Emitting is done in coroutines from this composition scope
            // because emit suspends.
            val scope = rememberCoroutineScope()
            // Holds the press that is still outstanding, or null, so that a later release, cancel
            // or disposal can find and end it.
            val pressedInteraction = remember { mutableStateOf<PressInteraction.Press?>(null) }
            // The tap callback is read through state. A new lambda is then used on the next tap
            // without restarting pointerInput, which is keyed only on the interaction source.
            val onTapState = rememberUpdatedState(captured1 as (Offset) -> Unit)
            val interactionSource = captured2 as MutableInteractionSource
            // When this leaves composition or the source changes, a pending press is cancelled
            // with the non-suspending tryEmit, since onDispose cannot suspend. Without this,
            // observers would keep showing a pressed state.
            DisposableEffect(interactionSource) {
                onDispose {
                    pressedInteraction.value?.let { press ->
                        interactionSource.tryEmit(PressInteraction.Cancel(press))
                        pressedInteraction.value = null
                    }
                }
            }
            // Keyed on interactionSource, so swapping the source restarts the gesture detector and
            // ends any gesture in progress.
            Modifier.pointerInput(interactionSource) {
                detectTapGestures(
                    onPress = { offset ->
                        scope.launch {
                            // A press still recorded from an earlier gesture is cancelled before
                            // the new one is emitted. At most one press is then outstanding.
                            pressedInteraction.value?.let { oldPress ->
                                interactionSource.emit(PressInteraction.Cancel(oldPress))
                            }
                            // The press is recorded only after its emit returns. The later release
                            // step reads pressedInteraction, so the order of these two lines
                            // matters.
                            val press = PressInteraction.Press(offset)
                            interactionSource.emit(press)
                            pressedInteraction.value = press
                        }
                        val released = tryAwaitRelease()
                        scope.launch {
                            // tryAwaitRelease gives true when the pointer lifted and false when
                            // the gesture was cancelled. These map to Release and Cancel. If no
                            // press is recorded, nothing is emitted.
                            pressedInteraction.value?.let { press ->
                                interactionSource.emit(
                                    if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                                )
                                // Clearing the press stops the dispose handler from cancelling a
                                // press that has already ended.
                                pressedInteraction.value = null
                            }
                        }
                    },
                    onTap = { onTapState.value.invoke(it) },
                )
            }
        }

        else -> {
            // The else branch animates a magnifier centre. derivedStateOf re-reads captured1
            // whenever state it reads changes. Because remember has no key, the first lambda seen
            // is kept for the life of this composition.
            val magnifierCenter = captured1 as () -> Offset
            val targetValue = remember { derivedStateOf(magnifierCenter) }
            val animatable = remember {
                // The animation starts at the first target, so nothing moves on first display.
                Animatable(targetValue.value, UnspecifiedSafeOffsetVectorConverter, OffsetDisplacementThreshold)
            }
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) starts this collector once. Each new target launches its
                // own animateTo, and a new animateTo cancels the one still running, so the centre
                // heads for the newest target.
                snapshotFlow { targetValue.value }.collect { target -> launch { animatable.animateTo(target) } }
            }
            val animatedCenter = animatable.asState()
            val platformMagnifier = captured2 as (() -> Offset) -> Modifier
            // The lambda reads the animated state at each call, so captured2 always gets the
            // current animated position rather than a value fixed at composition.
            platformMagnifier { animatedCenter.value }
        }
    }

    /**
     * Index 4 draws a customer row; any other index, 6 from invoke, draws the profits and losses
     * rows.
     */
    @Composable
    fun LazyItemScope.renderItem() {
        when (index) {
            4 -> {
                val timestamp = captured1 as Timestamp
                val customer = captured2 as Customer?
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        // A name is built only when firstName is set. A null lastName leaves a
                        // trailing space, so "Ann" with no last name gives "Ann ". With no
                        // firstName, the unnamed label is shown even if lastName is set.
                        val name = customer?.firstName?.let { firstName ->
                            "$firstName ${customer.lastName ?: ""}"
                        }
                        Text(
                            text = name ?: stringResource(MR.strings.unnamedCustomer),
                            color = colorResource(MR.colors.primaryText),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(modifier = Modifier.height(Dimens.spacing))
                        // Only the first contact is shown, and a missing, null or empty one hides
                        // the line. An empty contacts list gives null through firstOrNull.
                        val contact = customer?.contacts?.firstOrNull().takeUnless { it.isNullOrEmpty() }
                        if (contact != null) {
                            Text(
                                text = contact,
                                color = colorResource(MR.colors.secondaryText),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                    // SpaceBetween pushes the timestamp to the far right, opposite the name
                    // column.
                    Text(
                        text = timestamp.format(),
                        color = colorResource(MR.colors.secondaryText),
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }

            else -> {
                // Two rows follow, each with a circular marker, a label and an amount. The first
                // row uses top Dimens.padding and the second top Dimens.spacing.
                val report = captured1 as ProfitsAndLossesReport
                val currency = captured2 as Currency
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.padding)
                        .padding(top = Dimens.padding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(Dimens.padding)
                            .clip(CircleShape)
                            .background(colorResource(MR.colors.profitsIndicator))
                    )
                    // Weight 1f lets the label take the leftover width, which pushes the amount to
                    // the right edge.
                    Text(
                        text = stringResource(MR.strings.profits),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dimens.spacing),
                        color = colorResource(MR.colors.secondaryText),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The amount is formatDecimals(2) output, then a space, then the currency
                    // code.
                    Text(
                        text = "${report.profits.formatDecimals(2)} ${currency.code}",
                        color = colorResource(MR.colors.secondaryText),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Same layout as the profits row, but with the losses colour, label and value.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.padding)
                        .padding(top = Dimens.spacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(Dimens.padding)
                            .clip(CircleShape)
                            .background(colorResource(MR.colors.lossesIndicator))
                    )
                    Text(
                        text = stringResource(MR.strings.losses),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dimens.spacing),
                        color = colorResource(MR.colors.secondaryText),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        text = "${report.losses.formatDecimals(2)} ${currency.code}",
                        color = colorResource(MR.colors.secondaryText),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    /**
     * Index 5 adds two menu items to the caller's column; any other index, 7 from invoke, draws
     * the subscription card.
     */
    @Composable
    fun ColumnScope.renderCard() {
        when (index) {
            5 -> {
                // The first item is labelled with the currency code and sends Select; the second
                // sends Delete. Both go through the same captured1 callback.
                val onAction = captured1 as (MenuAction) -> Unit
                val currency = captured2 as Currency
                DropdownMenuItem(
                    text = { Text(text = currency.code) },
                    onClick = { onAction(MenuAction.Select) },
                    colors = menuItemColors(),
                )
                DropdownMenuItem(
                    text = { Text(text = stringResource(MR.strings.delete)) },
                    onClick = { onAction(MenuAction.Delete) },
                    colors = menuItemColors(),
                )
            }

            else -> {
                // date may be null, and then the date row is left out.
                val subscription = captured1 as Subscription
                val date = captured2 as Timestamp?
                Column(
                    modifier = Modifier.padding(horizontal = Dimens.padding, vertical = Dimens.cardVerticalPadding),
                ) {
                    Text(
                        text = stringResource(MR.strings.subscriptionTitle),
                        fontSize = 20.sp,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // The amount row appears only when amount is non-null. The period row is
                    // always shown.
                    val amount = subscription.amount
                    if (amount != null) {
                        Row(
                            modifier = Modifier.padding(top = Dimens.padding),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(MR.strings.amount),
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Only ordinals 0 and 1 are mapped. A period of any higher ordinal
                            // throws NoWhenBranchMatchedException while composing, so a new period
                            // value needs a branch here and at the period name below.
                            val periodSuffix: StringResource = when (subscription.period.ordinal) {
                                0 -> MR.strings.firstPeriodSuffix
                                1 -> MR.strings.secondPeriodSuffix
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The text is the amount, a space, then the suffix string, for example
                            // 10 followed by the first period suffix.
                            Text(
                                text = "$amount ${stringResource(periodSuffix)}",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(top = Dimens.spacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(MR.strings.period),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Same ordinal mapping as the suffix above, but this picks the period's
                        // display name.
                        val periodName: StringResource = when (subscription.period.ordinal) {
                            0 -> MR.strings.firstPeriod
                            1 -> MR.strings.secondPeriod
                            else -> throw NoWhenBranchMatchedException()
                        }
                        Text(
                            text = stringResource(periodName),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // The date is formatted with both date and year parts enabled.
                    if (date != null) {
                        Row(
                            modifier = Modifier.padding(top = Dimens.spacing),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(MR.strings.date),
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Text(
                                text = date.format(withDate = true, withYear = true),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Runs a composable block with the composer and change flags that arrive through [Function3.invoke].
 */
@Suppress("UNCHECKED_CAST")
private fun <T, R> T.invokeComposable(composer: Composer, changed: Int, block: @Composable T.() -> R): R =
    (block as Function3<T, Composer, Int, R>).invoke(this, composer, changed)
