/*
 * Renders a fixed set of small UI fragments chosen by an integer index, and supplies key functions
 * for lazy lists. Content reads the index on each composition and emits the matching Text, Icon,
 * Image, list item or centered column. Branches that show nothing but a drawable or string go
 * through drawablePainter, resolveString, resolveLabel and resolveColor. Branches 1 and 3 share
 * cachedEditIcon and cachedEmailIcon with the rest of the program, so each vector is built on its
 * first composition and reused after that. The companion creates one instance for each slot
 * number, and for slots 4, 15 and 23–25 it holds lambdas that return an item's id instead.
 */
package app.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.ReportsState
import app.listing.SelectionState
import app.measure.MeasureUnit
import app.payment.ValueType
import app.sellers.update.Seller
import com.dalsadex.R
import common.ColorResources
import common.CustomerAdapters
import common.SearchTextField
import app.ui9.StringResources
import common.cachedEditIcon
import common.cachedEmailIcon
import common.resolveLabel
import components.ListWithDialogs
import components.ProductListItem
import components.ProductListItemSection
import components.SalesReportItem
import components.resolveString
import customers.CustomerListState
import dimens.Dimens
import drawables.drawablePainter
import lists.ListScrollState
import model.MessageItem
import movement.ProductMovement
import orders2.OrderListItem
import previews.PreviewCallbacks
import pricing.PriceChangeType
import reportmodel.ReportRow
import search.SearchFieldSlots
import sections.SectionDefaults
import support.SupportContactReason
import support.SupportState
import theme.resolveColor
import reportmodel.ProductReportItem
import java.util.UUID

/**
 * Wraps one integer that selects a branch of Content. The index is private and immutable, so a
 * given instance renders the same branch every time it is composed.
 */
internal class ComposableLambdas(private val index: Int) {

    /**
     * Emits the UI for this instance's index. Only the matching branch runs, so each call composes
     * exactly one fragment. To add a fragment, add a branch and a companion instance with the same
     * number. Renumbering a branch changes what the existing slot with that number shows.
     */
    @Composable
    fun Content() {
        // The branch numbers are not contiguous: 4, 15 and 23–25 have no branch of their own. An
        // index that matches no branch falls through to the final else.
        when (index) {
            // Index 0: one Text with the resolved string and no styling, so it takes its style
            // from the surrounding composition.
            0 -> {
                Text(
                    text = resolveString(StringResources.product_recalculate_all_prices),
                )
            }
            1 -> {
                // The vector is built once and cached for later compositions
                var editIcon = cachedEditIcon
                // Null means no vector has been stored yet, so this composition builds one. Later
                // compositions skip the builder. If the shared cache is set back to null, the
                // vector is rebuilt on the next composition.
                if (editIcon == null) {
                    // Default size and viewport are both 24, so one path unit maps to one dp at
                    // default size. For example, x = 14.06 lands 14.06 dp from the left edge.
                    editIcon = ImageVector.Builder(
                        name = "Outlined.Edit",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f,
                    ).apply {
                        // The black fill is only the path's own color. Icon draws an ImageVector
                        // with its tint, which defaults to the current content color, so black
                        // does not show unless that tint is black.
                        path(fill = SolidColor(Color.Black)) {
                            // Relative commands offset from the current point. For example, from
                            // (14.06, 9.02), lineToRelative(0.92, 0.92) reaches (14.98, 9.94).
                            moveTo(14.06f, 9.02f)
                            lineToRelative(0.92f, 0.92f)
                            lineTo(5.92f, 19.0f)
                            lineTo(5.0f, 19.0f)
                            verticalLineToRelative(-0.92f)
                            lineToRelative(9.06f, -9.06f)
                            // moveTo starts a new subpath without drawing a line from the previous
                            // point. The close() that follows ends this subpath at its starting
                            // point.
                            moveTo(17.66f, 3.0f)
                            curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
                            lineToRelative(-1.83f, 1.83f)
                            lineToRelative(3.75f, 3.75f)
                            lineToRelative(1.83f, -1.83f)
                            curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            lineToRelative(-2.34f, -2.34f)
                            curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
                            close()
                            // A third subpath, closed by its own close(), so it is filled
                            // independently of the first two.
                            moveTo(14.06f, 6.19f)
                            lineTo(3.0f, 17.25f)
                            lineTo(3.0f, 21.0f)
                            horizontalLineToRelative(3.75f)
                            lineTo(17.81f, 9.94f)
                            lineToRelative(-3.75f, -3.75f)
                            close()
                        }
                    }.build()
                    // The built vector is stored before Icon uses it, so a recomposition of this
                    // or any other index-1 instance finds it already cached.
                    cachedEditIcon = editIcon
                }
                // A null contentDescription makes the icon decorative, so accessibility services
                // skip it.
                Icon(
                    imageVector = editIcon, contentDescription = null,
                )
            }
            // Index 2: a plain resolved string, in the same form as index 0.
            2 -> {
                Text(
                    text = resolveString(StringResources.products_contact_developers),
                )
            }
            3 -> {
                // The vector is built once and cached for later compositions
                var emailIcon = cachedEmailIcon
                // Same build-once pattern as index 1, but the vector is stored in cachedEmailIcon.
                if (emailIcon == null) {
                    emailIcon = ImageVector.Builder(
                        name = "Outlined.Email",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f,
                    ).apply {
                        path(fill = SolidColor(Color.Black)) {
                            // For example, curveToRelative(0, -1.1, -0.9, -2, -2, -2) from (22, 6)
                            // ends at (20, 4), the start point for the following lineTo.
                            moveTo(22.0f, 6.0f)
                            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            lineTo(4.0f, 4.0f)
                            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            verticalLineToRelative(12.0f)
                            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            horizontalLineToRelative(16.0f)
                            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            lineTo(22.0f, 6.0f)
                            close()
                            // A second closed subpath that begins at (20, 6).
                            moveTo(20.0f, 6.0f)
                            lineToRelative(-8.0f, 5.0f)
                            lineToRelative(-8.0f, -5.0f)
                            horizontalLineToRelative(16.0f)
                            close()
                            moveTo(20.0f, 18.0f)
                            lineTo(4.0f, 18.0f)
                            lineTo(4.0f, 8.0f)
                            lineToRelative(8.0f, 5.0f)
                            lineToRelative(8.0f, -5.0f)
                            verticalLineToRelative(10.0f)
                            close()
                        }
                    }.build()
                    // Stored before use, so later compositions skip the builder.
                    cachedEmailIcon = emailIcon
                }
                Icon(
                    imageVector = emailIcon, contentDescription = null,
                )
            }
            // Index 5: the drawable is tinted with the accent color instead of the default content
            // color.
            5 -> {
                Icon(
                    painter = drawablePainter(R.drawable.ic_swap),
                    contentDescription = null,
                    tint = resolveColor(ColorResources.accent),
                )
            }
            // Indices 6–8 compose the same item but vary the SelectionState, the two positional
            // booleans, the ninth MessageItem argument and its last boolean. UUID.randomUUID()
            // runs inside composition, so each recomposition produces an item with a new id.
            6 -> {
                // Positional arguments take their meaning from ProductListItem's parameter order.
                // Reordering them there silently changes what these calls pass.
                ProductListItem(
                    MessageItem(
                        UUID.randomUUID(), "Nike", "1", null, null, "100", null,
                        MeasureUnit.PIECES, null, false, true
                    ),
                    SelectionState.SELECTED,
                    false,
                    true,
                    ActionLambdas.onSelectedItemClick,
                    onLongClick = PreviewCallbacks.onSelectedLongClick,
                    onShortcutClick = PreviewCallbacks.onSelectedShortcutClick,
                    onSelectClick = PreviewCallbacks.onSelectedSelectClick,
                    onSyncClick = PreviewCallbacks.onSelectedSyncClick,
                )
            }
            7 -> {
                ProductListItem(
                    MessageItem(
                        UUID.randomUUID(), "Nike", "1", null, null, "100", null,
                        MeasureUnit.PIECES, "74891273847123", false, false
                    ),
                    SelectionState.UNSELECTED,
                    true,
                    true,
                    ActionLambdas.onUnselectedItemClick,
                    onLongClick = PreviewCallbacks.onUnselectedLongClick,
                    onShortcutClick = PreviewCallbacks.onUnselectedShortcutClick,
                    onSelectClick = PreviewCallbacks.onUnselectedSelectClick,
                    onSyncClick = PreviewCallbacks.onUnselectedSyncClick,
                )
            }
            // Index 8 uses NOTHING_SELECTED with both positional booleans false, while index 6
            // uses SELECTED and index 7 UNSELECTED.
            8 -> {
                ProductListItem(
                    MessageItem(
                        UUID.randomUUID(), "Nike", "1", null, null, "100", null,
                        MeasureUnit.PIECES, null, false, false
                    ),
                    SelectionState.NOTHING_SELECTED,
                    false,
                    false,
                    ActionLambdas.onNothingSelectedItemClick,
                    onLongClick = PreviewCallbacks.onNothingSelectedLongClick,
                    onShortcutClick = PreviewCallbacks.onNothingSelectedShortcutClick,
                    onSelectClick = PreviewCallbacks.onNothingSelectedSelectClick,
                    onSyncClick = PreviewCallbacks.onNothingSelectedSyncClick,
                )
            }
            // Index 9: a literal "%" that is not looked up in the string resources.
            9 -> {
                Text(
                    text = "%",
                )
            }
            // Index 10: a section composed with an empty string, null, RISE_PRICES, CURRENCY and
            // SectionDefaults.default. Callbacks come from ActionLambdas and PreviewCallbacks.
            10 -> {
                ProductListItemSection(
                    PreviewCallbacks.sectionHeader,
                    "",
                    null,
                    ActionLambdas.onSectionTitleChange,
                    PriceChangeType.RISE_PRICES,
                    ActionLambdas.onPriceChangeTypeChange,
                    ValueType.CURRENCY,
                    false,
                    SectionDefaults.default,
                    ActionLambdas.onSectionAction,
                    PreviewCallbacks.onSectionLongClick,
                    PreviewCallbacks.onSectionDelete,
                )
            }
            // Index 11 shows the same icon as index 21. Icon tints the drawable with the content
            // color, while the Image in the next branch draws the close drawable untinted.
            11 -> {
                Icon(
                    painter = drawablePainter(R.drawable.ic_search_text_field),
                    contentDescription = resolveString(StringResources.search),
                )
            }
            // Index 12 matches index 22, differing only in formatting.
            12 -> {
                Image(painter = drawablePainter(R.drawable.ic_close_circle),
                    contentDescription = resolveString(StringResources.close),
                )
            }
            // The text is the constant empty string, and edits are reported only through
            // onSearchTextChange. The leading icon comes from SearchFieldSlots.
            13 -> {
                SearchTextField(
                    text = "",
                    onTextChange = ActionLambdas.onSearchTextChange,
                    leadingIcon = SearchFieldSlots.leadingIcon,
                    titleHint = resolveString(StringResources.products),
                )
            }
            // Only productName is set. Every other field of ProductReportItem and ReportsState
            // takes its constructor default, and a new state is created on each composition.
            14 -> {
                SalesReportItem(
                    ProductReportItem(
                        productName = "Some product name",
                    ),
                    ReportsState(),
                    ActionLambdas.onReportItemClick,
                )
            }
            // Indices 16, 17 and 26 center their content in all available space. The text is
            // padded by Dimens.defaultPadding below the image. Index 16 uses the failure drawable.
            16 -> {
                Column(
                    modifier = Modifier.Companion.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = drawablePainter(R.drawable.ic_failure),
                        contentDescription = null,
                    )
                    Text(
                        text = resolveString(StringResources.promo_code_no_promo_code_found),
                        modifier = Modifier.Companion.padding(top = Dimens.defaultPadding),
                        color = resolveColor(ColorResources.primaryText),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Index 17 has the same layout as 16 but uses the success drawable and the activation
            // string.
            17 -> {
                Column(
                    modifier = Modifier.Companion.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = drawablePainter(R.drawable.ic_success_small),
                        contentDescription = null,
                    )
                    Text(
                        text = resolveString(StringResources.promo_code_promo_code_activated),
                        modifier = Modifier.Companion.padding(top = Dimens.defaultPadding),
                        color = resolveColor(ColorResources.primaryText),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Index 18: an untinted image with no content description.
            18 -> {
                Image(
                    painter = drawablePainter(
                        R.drawable.ic_scan
                    ),
                    contentDescription = null,
                )
            }
            // Creates fresh CustomerListState and ListScrollState objects on every composition,
            // the scroll state built from two zeros.
            19 -> {
                CustomerAdapters(CustomerListState(), ListScrollState(0, 0), ActionLambdas.onCustomerClick)
            }
            // Limited to one line, so a string too long for the width is cut and ends with an
            // ellipsis.
            20 -> {
                Text(
                    text = resolveString(StringResources.customers),
                    color = resolveColor(ColorResources.titleText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            21 -> {
                Icon(
                    painter = drawablePainter(R.drawable.ic_search_text_field),
                    contentDescription = resolveString(StringResources.search),
                )
            }
            22 -> {
                Image(
                    painter = drawablePainter(
                        R.drawable.ic_close_circle
                    ),
                    contentDescription = resolveString(StringResources.close)
                )
            }
            // Index 26 stacks three children: the image, a primary-text line, and a centered
            // secondary-text line in bodySmall, each text padded on top.
            26 -> {
                Column(
                    modifier = Modifier.Companion.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = drawablePainter(
                            R.drawable.ic_success_small
                        ),
                        contentDescription = null,
                    )
                    Text(
                        text = resolveString(StringResources.subscription_payment_was_successful),
                        modifier = Modifier.Companion.padding(top = Dimens.defaultPadding),
                        color = resolveColor(ColorResources.primaryText),
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Text(
                        text = resolveString(StringResources.subscription_subscription_activated),
                        modifier = Modifier.Companion.padding(top = Dimens.defaultPadding),
                        color = resolveColor(ColorResources.secondaryText),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Indices 27 and 28 show the label of one SupportContactReason each, resolved through
            // resolveLabel.
            27 -> {
                Text(
                    text = resolveLabel(SupportContactReason.REPORT_A_PROBLEM.label),
                )
            }
            28 -> {
                Text(
                    text = resolveLabel(SupportContactReason.WISH.label),
                )
            }
            else -> {
                // Reached by index 29 and by any index without a branch. Of the companion's
                // instances, only contentSlot29 lands here.
                ListWithDialogs(
                    SupportState(),
                    ActionLambdas.onSupportReasonClick,
                    ActionLambdas.onSupportBack,
                )
            }
        }
    }

    /**
     * Holds one shared instance per slot number, created when the companion is first initialized,
     * so every use of a slot gets the same object. Slot numbers equal the constructor index.
     */
    companion object {
        /**
         * Each value's name ends in the index it passes, which keeps lookup by slot number
         * consistent with Content's branches.
         */
        val contentSlot0 = ComposableLambdas(0)

        val contentSlot1 = ComposableLambdas(1)

        val contentSlot2 = ComposableLambdas(2)

        val contentSlot3 = ComposableLambdas(3)

        // List item key: the item's id
        val contentSlot4: (Int, MessageItem) -> Any = { _: Int, item: MessageItem ->
            item.id
        }

        /**
         * Slot 4 is the MessageItem key lambda above, so no instance with index 4 is created.
         */
        val contentSlot5 = ComposableLambdas(5)

        val contentSlot6 = ComposableLambdas(6)

        val contentSlot7 = ComposableLambdas(7)

        val contentSlot8 = ComposableLambdas(8)

        val contentSlot9 = ComposableLambdas(9)

        val contentSlot10 = ComposableLambdas(10)

        val contentSlot11 = ComposableLambdas(11)

        val contentSlot12 = ComposableLambdas(12)

        val contentSlot13 = ComposableLambdas(13)

        val contentSlot14 = ComposableLambdas(14)

        // List item key: the movement's id
        val contentSlot15: (Int, ProductMovement) -> Any = { _: Int, productMovement: ProductMovement ->
            productMovement.id
        }

        /**
         * Slot 15 is the ProductMovement key lambda, so instances resume at 16.
         */
        val contentSlot16 = ComposableLambdas(16)

        val contentSlot17 = ComposableLambdas(17)

        val contentSlot18 = ComposableLambdas(18)

        val contentSlot19 = ComposableLambdas(19)

        val contentSlot20 = ComposableLambdas(20)

        val contentSlot21 = ComposableLambdas(21)

        val contentSlot22 = ComposableLambdas(22)

        // List item key: the order's id
        val contentSlot23: (Int, OrderListItem) -> Any = { _: Int, item: OrderListItem ->
            item.id
        }

        // List item key: the report row's id
        val contentSlot24: (Int, ReportRow) -> Any = { _: Int, item: ReportRow ->
            item.id
        }

        // List item key: the seller's id
        val contentSlot25: (Int, Seller) -> Any = { _: Int, item: Seller ->
            item.id
        }

        /**
         * Slots 23–25 are key lambdas for orders, report rows and sellers. All three ignore the
         * Int position and return the item's id.
         */
        val contentSlot26 = ComposableLambdas(26)

        val contentSlot27 = ComposableLambdas(27)

        val contentSlot28 = ComposableLambdas(28)

        /**
         * Index 29 has no branch in Content, so this instance composes ListWithDialogs through the
         * else case.
         */
        val contentSlot29 = ComposableLambdas(29)
    }
}
