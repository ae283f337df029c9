/*
 * Renders small Compose pieces and reads typed values from JSON through one three-argument invoke,
 * whose branch is fixed by the variant chosen at construction. invoke casts its untyped arguments
 * and sends variants 0, 1 and 5 to 7 to renderButton, and 2 and 3 to renderItem. It builds a row
 * inline for 4 and one element for 8, wraps a View for 9, and hands JSON variants to
 * resolveString, direct reads or resolveRule. Most composing branches share one shape: test the
 * flags for a possible skip, then emit through the Composer passed as p2.
 */
package app.ui.buttons

import alignment.Alignments
import android.view.View
import androidx.compose.material3.e2_2
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import app.core.Dimens
import app.render.ListItemScope
import app.rules.ContentRules
import app.rules.IconMode
import app.rules.MeasureRules
import bridge.ComposeUtils
import colors.ColorResolver
import com.dalsadex.R
import composition.Applier
import composition.Composer
import composition.ComposerImpl
import composition.SkippableUpdater
import app.ui.compose2.DivFunctionSwitch
import dev.icerock.moko.resources.StringResource
import dimens.Spacing
import errors.ComposeErrors
import expressions.Expression
import groups.GroupEnds
import java.util.Locale
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.RowContentScope
import layouts.RowPolicies
import modifiers.ModifierChain
import nodes.NodeUpdates
import org.json.JSONArray
import org.json.JSONObject
import parser.JsonReaders
import parser.ReaderValidators
import parsing.ParsingContext
import resources.ColorResources
import app.ui9.StringResources
import shared.NodeHelpers
import shared.StringResolver
import text.TextAlignment
import views.SizedView

// Several three-argument lambdas merged into one class; variant selects the body.
class ComposableRenderer(val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Variants 0, 1, 5 and 7 resolve a string resource through the Composer and pass it to s9_2.b,
     * while variant 6 emits nothing. Variant 7 reaches the else branch and shows
     * primaryButtonText. label is fetched before the when, but only branches 0 and 1 use it.
     */
    fun renderButton(scope: RowContentScope, content: Composer, flags: Int) {
        val label: StringResource = StringResources.buttonText
        when (variant) {
            0, 1 -> {
                // Nothing changed: skip this group
                if ((flags and 0x51) == 16) {
                    // This cast runs only when the mask test passes, and then the Composer must be
                    // a ComposerImpl or a ClassCastException is thrown.
                    val composer = content as ComposerImpl
                    // The mask test holds only when flags and 0x51 equals exactly 16. Flags 16
                    // gives 16 and may skip, but flags 17 gives 17 and always renders. Even on a
                    // match, the group is skipped only if the composer itself reports skipping.
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // StringResolver.resolve takes the Composer, so the string is looked up during
                // composition. Branches 5 and else repeat this s9_2.b argument list, ending in
                // 131070, and change only the resource.
                s9_2.b(StringResolver.resolve(label, content), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    content, 0, 0, 131070)
                return
            }
            5 -> {
                if ((flags and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Variant 5 differs from 0 and 1 only in reading secondaryButtonText.
                s9_2.b(StringResolver.resolve(StringResources.secondaryButtonText, content), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, content, 0, 0, 131070)
                return
            }
            6 -> {
                if ((flags and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    // Unlike the other branches, there is no early return after skipping, but both
                    // paths reach the return below without emitting anything.
                    if (composer.isSkipping()) composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                if ((flags and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Reached by variant 7, and by any other variant not listed above when
                // renderButton is called directly.
                s9_2.b(StringResolver.resolve(StringResources.primaryButtonText, content), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, content, 0, 0, 131070)
                return
            }
        }
    }

    /**
     * Emits one line of list-item text. Variant 2 shows headerText with padding, centered
     * alignment argument and typography field h. Any other variant, which through invoke means 3,
     * shows footerText in footerTextColor with typography field l.
     */
    fun renderItem(scope: ListItemScope, content: Composer, flags: Int) {
        when (variant) {
            2 -> {
                if ((flags and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The modifier is built inside out: d_2.e is applied to the empty chain first,
                // then a_2.v adds Spacing.headerTop, then a_2.u adds Spacing.horizontal.
                val modifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.e(ModifierChain.empty),
                        0.0F, Spacing.headerTop, 0.0F, 0.0F, 13), Spacing.horizontal, 0.0F, 2)
                val text = StringResolver.resolve(StringResources.headerText, content)
                val typographyLocal = v9_2.a
                // consume reads the composition local v9_2.a as provided by the nearest ancestor,
                // and the cast to u9_2 throws if the provided value has another type.
                val style = ((content as ComposerImpl).consume(typographyLocal) as u9_2).h
                s9_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, style, content, 0,
                    0, 65020)
                return
            }
            else -> {
                if ((flags and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.v(ModifierChain.empty, 0.0F, Spacing.small, 0.0F, 0.0F, 13)
                val text = StringResolver.resolve(StringResources.footerText, content)
                // Only the footer passes an explicit color, resolved through the Composer like the
                // text.
                val color = ColorResolver.resolve(ColorResources.footerTextColor, content)
                val typographyLocal = v9_2.a
                s9_2.b(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((content as ComposerImpl).consume(typographyLocal) as u9_2).l, content, 48, 0, 65528)
                return
            }
        }
    }

    /**
     * Reads name from json with the default validator and resolver and casts the result to
     * String?, so a null result stays null and a non-null non-string result throws
     * ClassCastException. Both branches make the same call, so every variant gets the same
     * outcome.
     */
    fun resolveString(name: String, json: JSONObject, env: ParsingContext): String? {
        when (variant) {
            10, 12, 14, 16, 18 -> {
                return JsonReaders.readValue(json, name, JsonReaders.defaultValidator, JsonReaders.defaultResolver) as String?
            }
            else -> {
                return JsonReaders.readValue(json, name, JsonReaders.defaultValidator, JsonReaders.defaultResolver) as String?
            }
        }
    }

    /**
     * Reads name from json as an Expression, with the reader, converter and validator chosen by
     * variant and the resolver always taken from env. Variants 13, 15 and 19 convert with a
     * DivFunctionSwitch converter, 17 reads text directly, and 26 and 27 check text with a
     * ContentRules validator. Variants 22 to 25, 28 and the else branch supply a fallback, and a
     * null from the reader is replaced by that fallback.
     */
    fun resolveRule(name: String, json: JSONObject, env: ParsingContext): Expression? {
        val primary = DivFunctionSwitch.primary
        val measure = DivFunctionSwitch.measure
        when (variant) {
            13 -> {
                return JsonReaders.readConvertedExpression(json, name, primary, env.resolver(), ReaderValidators.primaryType)
            }
            15 -> {
                return JsonReaders.readConvertedExpression(json, name, DivFunctionSwitch.list, env.resolver(), ReaderValidators.listType)
            }
            17 -> return JsonReaders.readExpression(json, name, env.resolver(), ReaderValidators.textType)
            19 -> {
                return JsonReaders.readConvertedExpression(json, name, DivFunctionSwitch.flag, env.resolver(), ReaderValidators.flagType)
            }
            22 -> {
                val validator = MeasureRules.sizeValidator
                val resolver = env.resolver()
                val fallback = MeasureRules.sizeDefault
                // When readValidatedExpression returns null, variant 22 returns
                // MeasureRules.sizeDefault instead. Variants 23, 24 and 25 repeat this shape with
                // their own validator and default, all using the measure converter and
                // measureType.
                val expression = JsonReaders.readValidatedExpression(json, name, measure, validator, resolver, fallback, ReaderValidators.measureType)
                return expression ?: fallback
            }
            23 -> {
                val validator = MeasureRules.lengthValidator
                val resolver = env.resolver()
                val fallback = MeasureRules.lengthDefault
                val expression = JsonReaders.readValidatedExpression(json, name, measure, validator, resolver, fallback, ReaderValidators.measureType)
                return expression ?: fallback
            }
            24 -> {
                val validator = MeasureRules.offsetValidator
                val resolver = env.resolver()
                val fallback = MeasureRules.offsetDefault
                val expression = JsonReaders.readValidatedExpression(json, name, measure, validator, resolver, fallback, ReaderValidators.measureType)
                return expression ?: fallback
            }
            25 -> {
                val validator = MeasureRules.weightValidator
                val resolver = env.resolver()
                val fallback = MeasureRules.weightDefault
                val expression = JsonReaders.readValidatedExpression(json, name, measure, validator, resolver, fallback, ReaderValidators.measureType)
                return expression ?: fallback
            }
            26 -> {
                // Variants 26 and 27 differ only in the validator, and neither has a fallback, so
                // a null read is returned as is.
                return JsonReaders.readCheckedExpression(json, name, ContentRules.labelValidator, env.resolver(), ReaderValidators.textType)
            }
            27 -> {
                return JsonReaders.readCheckedExpression(json, name, ContentRules.titleValidator, env.resolver(), ReaderValidators.textType)
            }
            28 -> {
                // Variant 28 is the only branch whose converter comes from IconMode and whose type
                // is ContentRules.iconType. A null read falls back to ContentRules.iconDefault.
                val converter = IconMode.Companion.parser()
                val resolver = env.resolver()
                val fallback = ContentRules.iconDefault
                val expression = JsonReaders.readWithDefault(json, name, converter, resolver, fallback, ContentRules.iconType)
                return expression ?: fallback
            }
            else -> {
                // Reached by 29 and by any variant not matched above. It converts with primary
                // like 13 but, unlike 13, falls back to ContentRules.imageDefault.
                val resolver = env.resolver()
                val fallback = ContentRules.imageDefault
                val expression = JsonReaders.readWithDefault(json, name, primary, resolver, fallback, ReaderValidators.primaryType)
                return expression ?: fallback
            }
        }
    }

    /**
     * Casts p1, p2 and p3 to the types the variant needs, so a wrong argument type throws
     * ClassCastException before any work. Composing variants return Unit, variant 9 returns a
     * SizedView, and JSON variants return the value read, which may be null. The Number casts
     * accept any numeric type and truncate, so a Double 3.9 passed as p3 becomes 3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val emptyModifier = ModifierChain.empty
        when (variant) {
            0, 1, 5, 6, 7 -> {
                renderButton(p1 as RowContentScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            2, 3 -> {
                renderItem(p1 as ListItemScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            4 -> {
                val content = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.t(emptyModifier, 12, Spacing.small)
                val verticalAlignment = Alignments.centerVertically
                val composer = content as ComposerImpl
                // Every group and node started from here is closed by GroupEnds.endGroups at the
                // end of this branch. Adding a start without a matching end, or returning between
                // them, leaves the composer's groups unbalanced.
                composer.startReplaceableGroup(693286680)
                // The row's measure policy combines Arrangements.start with centered vertical
                // alignment and is written to the node below.
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The compound key hash and the current local map are captured before the node
                // starts, so they describe this position and can be written to the new or reused
                // node.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeFactory = NodeUpdates.nodeFactory
                val modifierContent = androidx.compose.ui.layout.a_2.n(rowModifier)
                // Nodes are emitted only when the applier is an Applier. Otherwise
                // ComposeErrors.invalidApplier is called and, if it returns, a
                // NullPointerException is thrown.
                if (composer.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first insertion a new node is created from nodeFactory, and on recomposition
                // the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.update(composer, measurePolicy, NodeUpdates.setMeasurePolicy)
                ComposeUtils.update(composer, localMap, NodeUpdates.setLocalMap)
                val setKeyHash = NodeUpdates.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash triggers no update on recomposition.
                if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
                    NodeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash)
                }
                // The modifier is applied through a SkippableUpdater after the measure policy,
                // locals and key hash are set.
                NodeHelpers.applyModifier(0, modifierContent, SkippableUpdater(composer), composer, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(emptyModifier, 14)
                // The tick icon is painted from R.drawable.ic_tick with a null second argument,
                // and the text that follows sits in the same row, offset by Spacing.medium.
                e2_2.a(ComposeUtils.painterResource(R.drawable.ic_tick, composer), null, iconModifier, 0L, composer, 440, 8)
                val textModifier = androidx.compose.foundation.layout.a_2.v(emptyModifier, Spacing.medium, 0.0F, 0.0F, 0.0F, 14)
                // Locale.ROOT keeps the uppercase result independent of the device locale: under a
                // Turkish locale "i" would become a dotted capital, while under ROOT it becomes
                // "I".
                val text = StringResolver.resolve(StringResources.tickCardText, composer).uppercase(Locale.ROOT)
                val style = (composer.consume(v9_2.a) as u9_2).l
                s9_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0,
                    65532)
                GroupEnds.endGroups(composer, false, true, false, false)
                return unit
            }
            8 -> {
                val content = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val composer = content as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Variant 8 emits one element through a_2.d, with a modifier built by d_2.f from
                // the scd_small_50 dimension resolved through the Composer.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.f(emptyModifier,
                    Dimens.fromResource(R.dimen.scd_small_50, content)), content, 0)
                return unit
            }
            9 -> {
                val view = p1 as View
                val intValue = (p2 as Number).toInt()
                val intValue1 = (p3 as Number).toInt()
                // Variant 9 does no composing: p1 must be a View, and p2 and p3 are numbers
                // truncated to Int before the SizedView is built.
                return SizedView(view, intValue, intValue1)
            }
            // All six variants take the same path in resolveString, and the companion holds a
            // preset for none of them.
            10, 12, 14, 16, 18, 20 -> return resolveString(p1 as String, p2 as JSONObject, p3 as ParsingContext)
            11 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                p3 as ParsingContext
                // p3 must still be a ParsingContext or the cast throws. The value read is cast to
                // JSONArray?, so null passes through and any other non-null type throws.
                return JsonReaders.readValue(json, key, JsonReaders.defaultValidator, JsonReaders.defaultResolver) as JSONArray?
            }
            21 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                p3 as ParsingContext
                // Same shape as variant 11, but the value must be a JSONObject or null.
                return JsonReaders.readValue(json, key, JsonReaders.defaultValidator, JsonReaders.defaultResolver) as JSONObject?
            }
            else -> return resolveRule(p1 as String, p2 as JSONObject, p3 as ParsingContext)
        }
    }

    /**
     * Holds one preset per variant except 10, 12, 14, 16, 18 and 20. The number, not the name,
     * decides the branch: stringJsonObject holds 13, which invoke sends to resolveRule, while
     * colorJson holds 21, which returns a JSONObject.
     */
    companion object {
        val textButtonOne: ComposableRenderer = ComposableRenderer(0)
        val textButtonTwo: ComposableRenderer = ComposableRenderer(1)
        val itemHeader: ComposableRenderer = ComposableRenderer(2)
        val itemFooter: ComposableRenderer = ComposableRenderer(3)
        val cardTick: ComposableRenderer = ComposableRenderer(4)
        val textButtonFive: ComposableRenderer = ComposableRenderer(5)
        val buttonSix: ComposableRenderer = ComposableRenderer(6)
        val buttonSeven: ComposableRenderer = ComposableRenderer(7)
        val itemSpacer: ComposableRenderer = ComposableRenderer(8)
        /**
         * viewCanvas is the only preset whose invoke wraps a View instead of composing or reading
         * JSON.
         */
        val viewCanvas: ComposableRenderer = ComposableRenderer(9)
        val stringJsonArray: ComposableRenderer = ComposableRenderer(11)
        val stringJsonObject: ComposableRenderer = ComposableRenderer(13)
        val listJson: ComposableRenderer = ComposableRenderer(15)
        val urlJson: ComposableRenderer = ComposableRenderer(17)
        val flagJson: ComposableRenderer = ComposableRenderer(19)
        val colorJson: ComposableRenderer = ComposableRenderer(21)
        val sizeJson: ComposableRenderer = ComposableRenderer(22)
        val lengthJson: ComposableRenderer = ComposableRenderer(23)
        val offsetJson: ComposableRenderer = ComposableRenderer(24)
        val weightJson: ComposableRenderer = ComposableRenderer(25)
        val labelJson: ComposableRenderer = ComposableRenderer(26)
        val titleJson: ComposableRenderer = ComposableRenderer(27)
        val iconJson: ComposableRenderer = ComposableRenderer(28)
        /**
         * imageJson has no case of its own in resolveRule and is handled by its else branch.
         */
        val imageJson: ComposableRenderer = ComposableRenderer(29)
    }
}
