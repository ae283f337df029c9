package app.ui.cards

import align.Alignments
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import app.currency2.Currency
import products.form.Product
import colors.ColorResolver
import com.dalsadex.R
import common.Numbers
import common.Palette
import app.ui9.StringResources
import app.ui9.UiHelpers2
import dimens.Dimens
import errors.ComposeErrors
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnLayoutScope
import layouts.ColumnPolicies
import layouts.RowPolicies
import node.NodeSetters
import outline.GroupEnds
import runtime.ComposerApi
import runtime.ComposerEngine
import runtime.NodeApplier
import runtime.NodeUpdater
import strings.Concat
import support.ComposeOutlines
import support.ComposeSupport
import support.ResourceStrings
import text.Joiner
import ui.UiModifiers

/**
 * Card body: a box holding a row of image, text column and optional discount icon, with the item
 * index overlaid at the bottom-start corner.
 */
class OutlinedCardContent(
    val index: Int,
    val item: Product,
    val onClick: Function1<*, *>,
    val changedFlags: Int,
    val contentSlot: Currency,
) : Lambda(3),
    Function3<ColumnLayoutScope, ComposerApi, Int, Unit> {

    override fun invoke(
        defaultOutlinedCard: ColumnLayoutScope,
        composer: ComposerApi,
        changed: Int,
    ) {
        // Skips only when the masked bits of changed equal 16 and the composer reports it can
        // skip; otherwise the whole tree is emitted again.
        if ((changed and 0x51) == 16 && (composer as ComposerEngine).isSkipping()) {
            composer.skipGroup()
        } else {
            val engine = composer as ComposerEngine

            // Box
            engine.startGroup(733328855)
            val empty = UiModifiers.empty
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false, engine)
            engine.startGroup(-1323940314)
            val boxHash = engine.keyHash
            val boxLocals = engine.currentLocals()
            val factory = NodeSetters.create
            val boxContent = androidx.compose.ui.layout.a_2.n(empty)
            // Checked once for the box; the row and column reuse this result because they share
            // the same engine.
            val validApplier = engine.applier is NodeApplier
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(factory)
            } else {
                engine.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.setValue(engine, boxPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeHelpers.setValue(engine, boxLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written on first insertion or when the remembered value differs, so
            // an unchanged hash costs no update.
            if (engine.inserting || engine.rememberedValue() != boxHash) {
                ComposeOutlines.updateKeyHash(boxHash, engine, boxHash, setKeyHash)
            }
            ComposeOutlines.materialize(0, boxContent, NodeUpdater(engine), engine, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val centerVertically = Alignments.centerVertically
            val spacing = Dimens.medium
            // Spacing applies around the row, so the overlaid index label sits over it rather than
            // outside it.
            val rowModifier = androidx.compose.foundation.layout.a_2.s(empty, spacing)

            // Row
            engine.startGroup(693286680)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, centerVertically, engine)
            engine.startGroup(-1323940314)
            val rowHash = engine.keyHash
            val rowLocals = engine.currentLocals()
            val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(factory)
            } else {
                engine.useNode()
            }
            ComposeHelpers.setValue(engine, rowPolicy, setPolicy)
            ComposeHelpers.setValue(engine, rowLocals, setLocals)
            if (engine.inserting || engine.rememberedValue() != rowHash) {
                ComposeOutlines.updateKeyHash(rowHash, engine, rowHash, setKeyHash)
            }
            ComposeOutlines.materialize(0, rowContent, NodeUpdater(engine), engine, 2058660585)
            val product = item
            val image = product.image
            // Moves the image-related changed bits into the position the callee expects, e.g.
            // changedFlags 0x400 shr 6 gives 0x10, which survives the 0x70 mask.
            val imageFlags = (changedFlags shr 6) and 0x70
            ComposeSupport.productImage(image, onClick, engine, imageFlags)
            if (!(1.0f > 0.0)) {
                val message = Concat.concat("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1.0 with fill lets the column take the width left after the image and the
            // discount icon.
            val element = LayoutWeightElement(1.0f, true)
            empty.then(element)
            // Only start spacing is added, separating the text from the image.
            val columnModifier = androidx.compose.foundation.layout.a_2.v(element, spacing, 0.0f, 0.0f, 0.0f, 14)

            // Column
            engine.startGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, Alignments.start, engine)
            engine.startGroup(-1323940314)
            val columnHash = engine.keyHash
            val columnLocals = engine.currentLocals()
            val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(factory)
            } else {
                engine.useNode()
            }
            ComposeHelpers.setValue(engine, columnPolicy, setPolicy)
            ComposeHelpers.setValue(engine, columnLocals, setLocals)
            if (engine.inserting || engine.rememberedValue() != columnHash) {
                ComposeOutlines.updateKeyHash(columnHash, engine, columnHash, setKeyHash)
            }
            ComposeOutlines.materialize(0, columnContent, NodeUpdater(engine), engine, 2058660585)
            val name = product.name
            val primary = Palette.textPrimary
            val primaryColor = ColorResolver.resolve(primary, engine)
            val localTypography = v9_2.a
            val titleStyle = (engine.consume(localTypography) as u9_2).i
            // Both argument arrays are filled below before being handed to the string formatter.
            val quantityArgs = arrayOfNulls<Any>(2)
            val priceArgs = arrayOfNulls<Any>(2)
            s9_2.b(
                name, null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, engine, 0, 0, 65530,
            )
            val priceFormat = StringResources.priceLine
            val price = product.price
            priceArgs[0] = Numbers.format(price, 3)
            // The unit label is resolved from the price unit code, so the price line reads as
            // price per unit.
            priceArgs[1] = UiHelpers2.unitLabel(product.priceUnit.code, engine)
            val priceText = ResourceStrings.format(priceFormat, priceArgs, engine)
            val secondary = Palette.textSecondary
            s9_2.b(
                priceText, null, ColorResolver.resolve(secondary, engine), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                (engine.consume(localTypography) as u9_2).l, engine, 0, 0, 65530,
            )
            val quantityFormat = StringResources.quantityLine
            val quantity = product.quantity
            // Quantity is shown with the contentSlot name; the second argument is the line total,
            // e.g. quantity 2.5 at price 4.0 gives 10.0 before formatting.
            quantityArgs[0] = Joiner.join(Numbers.format(quantity, 3), " ", contentSlot.name)
            quantityArgs[1] = Numbers.format(quantity * price, 3)
            s9_2.b(
                ResourceStrings.format(quantityFormat, quantityArgs, engine), null,
                ColorResolver.resolve(secondary, engine), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, (engine.consume(localTypography) as u9_2).l, engine, 0, 0, 65530,
            )
            GroupEnds.close(engine, false, true, false, false)
            // The discount icon gets its own group so the slot layout stays the same whether or
            // not the icon is emitted.
            engine.startGroup(1663474227)
            if (product.hasDiscount) {
                // Fixed 42 size with end spacing keeps the icon clear of the card edge.
                val iconModifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.d_2.l(empty, 42f),
                    0.0f, 0.0f, spacing, 0.0f, 11,
                )
                androidx.compose.foundation.a_2.b(
                    ComposeHelpers.painterOf(R.drawable.ic_block_discount, engine), null, iconModifier, null, null,
                    0.0f, null, engine, 440, 120,
                )
            }
            GroupEnds.close(engine, false, false, true, false)
            engine.endGroup(false)
            // The index label is placed in the box scope, not the row, so it aligns to the box's
            // bottom-start corner with equal start and bottom padding.
            val startPadding = 8f
            val bottomPadding = startPadding
            val numberModifier = boxScope.a(
                androidx.compose.foundation.layout.a_2.v(empty, startPadding, 0.0f, 0.0f, bottomPadding, 6),
                Alignments.bottomStart,
            )
            // The index is formatted as a number like the other values rather than printed as a
            // raw Int.
            s9_2.b(
                Numbers.format(index.toDouble(), 3), numberModifier, ColorResolver.resolve(primary, engine),
                kotlin.jvm.internal.i_2.x(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                engine, 3072, 0, 131056,
            )
            GroupEnds.close(engine, false, true, false, false)
        }
    }
}
