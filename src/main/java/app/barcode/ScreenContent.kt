/*
 * Holds composable lambdas and two list-key functions as read-only properties of one object, so
 * every read of a property returns the same lambda instance. The settings and arrow icons build
 * their vector path the first time they run and store it in a holder object, so later compositions
 * skip the build. Most other entries wrap shared components with localized strings from
 * StringResources, slots from PreviewSlots, and callbacks from RowCallbacks or ScreenActions.
 * Several entries are empty lambdas that emit nothing. The key functions take an id from each list
 * item and ignore its index.
 */
package app.barcode

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.actions.ScreenActions

import app.callbacks.RowCallbacks

import app.components.ArrowForwardIconHolder
import app.components.ConfirmDialog
import app.components.ErrorElement
import app.components.FloatingAddButton
import app.components.InputField
import app.components.KeyboardArrowRightIconHolder
import app.components.PersonIconHolder
import app.components.ProductRow
import app.components.ScreenTitleBar
import app.ui9.SearchIconHolder
import app.components.SettingsIconHolder
import app.ui9.StringResources

import app.measure.MeasureUnit

import app.screen.ScreenState

import app.slots.PreviewSlots

import app.flow6.DynamicString

import app.theme.Dimens

import app.ui.components.TintedIcon

import app.util.StatefulScreen
import app.util.UiHelpers

import com.dalsadex.R

import customers.Customer

import orders2.OrderListItem

object ScreenContent {
    /**
     * Reads the cached vector from SettingsIconHolder and builds it only when that field is null.
     * It then draws the vector through TintedIcon in dark gray with no content description, so the
     * color comes from the tint and not from the black path fill.
     */
    val settingsIcon: @Composable () -> Unit = {
        // The vector is built once and cached in the holder.
        var icon = SettingsIconHolder.cachedIcon
        if (icon == null) {
            // The default size in dp equals the viewport size in units, so at default size one
            // path unit is drawn as one dp.
            val builder = ImageVector.Builder(
                name = "Filled.Settings",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            // The first subpath traces the outer gear outline. Each relative command is offset
            // from the current point, so one wrong coordinate shifts every later point. For
            // example, starting at (19.14, 12.94), the curve below ends at (19.20, 12.00).
            val path = PathBuilder()
            path.moveTo(19.14f, 12.94f)
            path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
            path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
            path.lineToRelative(2.03f, -1.58f)
            path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
            path.lineToRelative(-1.92f, -3.32f)
            path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
            path.lineToRelative(-2.39f, 0.96f)
            path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
            path.lineTo(14.4f, 2.81f)
            path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
            path.horizontalLineToRelative(-3.84f)
            path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
            path.lineTo(9.25f, 5.35f)
            path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
            path.lineTo(5.24f, 5.33f)
            path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
            path.lineTo(2.74f, 8.87f)
            path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
            path.lineToRelative(2.03f, 1.58f)
            path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
            // A reflective curve mirrors the previous curve's second control point through the
            // current point and uses it as its own first control point, so it depends on the curve
            // just before it.
            path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
            path.lineToRelative(-2.03f, 1.58f)
            path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
            path.lineToRelative(1.92f, 3.32f)
            path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
            path.lineToRelative(2.39f, -0.96f)
            path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
            path.lineToRelative(0.36f, 2.54f)
            path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
            path.horizontalLineToRelative(3.84f)
            path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
            path.lineToRelative(0.36f, -2.54f)
            path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
            path.lineToRelative(2.39f, 0.96f)
            path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
            path.lineToRelative(1.92f, -3.32f)
            path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
            // Returns to the subpath's start point (19.14, 12.94) before close, so the outline
            // ends exactly where it began.
            path.lineTo(19.14f, 12.94f)
            path.close()
            // The second subpath is a circle of radius 3.6 centred on (12, 12), drawn as four
            // quarter curves. The first quarter goes from (12, 15.6) to (8.4, 12). Whether it
            // shows as a hole depends on the fill type and on how the two subpaths wind.
            path.moveTo(12.0f, 15.6f)
            path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
            path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
            path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
            path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
            path.close()
            builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fill)
            // Storing the built vector in the holder lets the next composition take the fast
            // branch above.
            icon = builder.build()
            SettingsIconHolder.cachedIcon = icon
        }
        TintedIcon(icon, null, Color.DarkGray)
    }

    /**
     * Shows a product row with fixed sample price, name and stock, no image URL and the pieces
     * unit. Click and long-click handlers and every content slot come from shared objects, so they
     * stay the same instances across recompositions.
     */
    val productRow: @Composable () -> Unit = {
        ProductRow(
            price = "300",
            imageUrl = null,
            name = "Товар",
            stock = "999",
            unit = MeasureUnit.PIECES,
            onClick = RowCallbacks.onClick,
            leadingContent = PreviewSlots.productLeading,
            titleContent = PreviewSlots.productTitle,
            priceContent = PreviewSlots.productPrice,
            stockContent = PreviewSlots.productStock,
            trailingContent = PreviewSlots.productTrailing,
            onLongClick = RowCallbacks.onLongClick
        )
    }

    /**
     * The person icon gets a localized content description, so screen readers announce it, unlike
     * the unlabelled arrow and calendar images.
     */
    val secondaryIcon: @Composable () -> Unit = {
        Icon(
            imageVector = PersonIconHolder.personIcon,
            contentDescription = UiHelpers.localized(StringResources.person)
        )
    }

    val addButton: @Composable () -> Unit = {
        FloatingAddButton(PreviewSlots.addButtonContent)
    }

    /**
     * Uses the same cache-then-build pattern as the settings icon, but with
     * KeyboardArrowRightIconHolder, and draws through Icon with its default tint.
     */
    val keyboardArrowRightIcon: @Composable () -> Unit = {
        // The vector is built once and cached in the holder.
        var icon = KeyboardArrowRightIconHolder.cachedIcon
        if (icon == null) {
            val builder = ImageVector.Builder(
                name = "Filled.KeyboardArrowRight",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // Traces a chevron: (8.59, 16.59) to (13.17, 12) to (8.59, 7.41) to (10, 6). The
            // relative steps then reach (16, 12), then (10, 18), and finally (8.59, 16.59), which
            // closes on the start point.
            path.moveTo(8.59f, 16.59f)
            path.lineTo(13.17f, 12.0f)
            path.lineTo(8.59f, 7.41f)
            path.lineTo(10.0f, 6.0f)
            path.lineToRelative(6.0f, 6.0f)
            path.lineToRelative(-6.0f, 6.0f)
            path.lineToRelative(-1.41f, -1.41f)
            path.close()
            builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fill)
            icon = builder.build()
            KeyboardArrowRightIconHolder.cachedIcon = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }

    /**
     * Uses Image instead of Icon, so the drawable keeps its own colors and no tint is applied.
     */
    val calendarIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null
        )
    }

    /**
     * These empty lambdas compose nothing, so any slot given one stays blank.
     */
    val placeholderSix: @Composable () -> Unit = {}

    val placeholderSeven: @Composable () -> Unit = {}

    val bodyText: @Composable () -> Unit = {
        Text(
            text = UiHelpers.localized(StringResources.message)
        )
    }

    /**
     * The error text is a fixed DynamicString, not a localized resource, so it does not change
     * with the device language.
     */
    val validationErrors: @Composable () -> Unit = {
        ErrorElement(PreviewSlots.errorContent, DynamicString("Ошибки валидации"))
    }

    /**
     * The explicit gray tint replaces the content color that Icon would otherwise use.
     */
    val tintedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ArrowForwardIconHolder.arrowForwardIcon,
            contentDescription = UiHelpers.localized(StringResources.forward),
            tint = Color.Gray
        )
    }

    /**
     * Only the confirm callback is passed, and it is the shared ScreenActions instance. Title and
     * description are both resolved from StringResources.
     */
    val confirmationDialog: @Composable () -> Unit = {
        ConfirmDialog(
            dialogTittle = UiHelpers.localized(StringResources.title),
            textDescription = UiHelpers.localized(StringResources.description),
            onConfirm = ScreenActions.onConfirm
        )
    }

    val placeholderTwelve: @Composable () -> Unit = {}

    val placeholderThirteen: @Composable () -> Unit = {}

    val placeholderFourteen: @Composable () -> Unit = {}

    val placeholderFifteen: @Composable () -> Unit = {}

    /**
     * The actions slot comes from PreviewSlots, so the title bar's action area shows whatever that
     * slot composes.
     */
    val titleBar: @Composable () -> Unit = {
        ScreenTitleBar(
            title = UiHelpers.localized(StringResources.screenTitle),
            subtitle = UiHelpers.localized(StringResources.screenSubtitle),
            actions = PreviewSlots.titleBarActions
        )
    }

    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = UiHelpers.localized(StringResources.back)
        )
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = SearchIconHolder.searchIcon,
            contentDescription = UiHelpers.localized(StringResources.search)
        )
    }

    val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = UiHelpers.localized(StringResources.share)
        )
    }

    val messageIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_message),
            contentDescription = UiHelpers.localized(StringResources.message)
        )
    }

    val textField: @Composable () -> Unit = {
        InputField(UiHelpers.localized(StringResources.title))
    }

    val placeholderTwentyTwo: @Composable () -> Unit = {}

    /**
     * A full-size column, padded from the top by the section spacing, centres the lock image above
     * its label.
     */
    val lockScreen: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Dimens.sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = null
            )
            // The localized text is uppercased after lookup. Kotlin's uppercase() uses the
            // invariant locale, so letters are converted the same way on every device.
            Text(
                text = UiHelpers.localized(StringResources.locked).uppercase(),
                modifier = Modifier.padding(top = Dimens.itemSpacing),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    /**
     * The edit icon uses a drawable resource, with a localized description for accessibility.
     */
    val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = UiHelpers.localized(StringResources.edit)
        )
    }

    // Item keys for indexed lists.
    val orderKey: (Int, OrderListItem) -> Any? = { _, orderListItem -> orderListItem.orderId }

    /**
     * Like orderKey, this ignores the index and returns the item's own id, so a row keeps its key
     * when items move. Lazy lists require unique keys, so two customers with the same customerId
     * would break the list.
     */
    val customerKey: (Int, Customer) -> Any? = { _, customer -> customer.customerId }

    /**
     * A new ScreenState() is created each time this lambda runs. Retry and back come from
     * ScreenActions.
     */
    val emptyStateContent: @Composable () -> Unit = {
        StatefulScreen(ScreenState(), ScreenActions.onRetry, ScreenActions.onBack)
    }
}
