/*
 * Collects reusable lambdas for the invoice screens. They fall into three groups: icons, images
 * and texts drawn from app resources; preview bodies that give content composables empty strings,
 * nulls, default states and no-op callbacks; and list key functions that ignore the index and
 * return the item's id. Every member is a val created once when the object initializes, so every
 * reader gets the same lambda instance. ProductEditorPreview, ProductSearchPreview,
 * NameInputPreview and AlarmIcon are wrapped by composableLambdaInstance in ComposableSlot,
 * ListComposables and SheetComposables. The composable members draw only when invoked inside a
 * composition.
 */
package app.invoice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.CartItem
import app.conversation.ConversationState
import app.entries.OrderEntry
import app.folder.FolderState
import app.measure.ProductFormState
import app.listing.ListingState
import app.measure.PackagingType
import app.measure.ProductFilter
import app.measure.UnitType
import app.orders.OrderHistory
import app.period.PeriodState
import products.form.Product
import app.state.IdleState
import app.util.ConversationContent
import app.util.NameInputContent
import app.util.ProductDetailsContent
import app.util.ProductEditorContent
import app.util.ProductSearchContent
import app.widgets.CartContent
import app.widgets.FolderListContent
import app.widgets.ProductListContent
import app.widgets.Strings
import app.widgets.actionIcon
import com.dalsadex.R
import java.util.UUID

/**
 * Holds no mutable state; nothing here depends on call order.
 */
object ThemedComposables {

    /**
     * Fills every ProductEditorContent parameter with empty text, null, a no-op callback,
     * IdleState or false, so the editor shows with no data; ComposableSlot wraps it.
     */
    val ProductEditorPreview: @Composable () -> Unit = {
        ProductEditorContent("", null, {}, "", null, {}, IdleState, false, {}, false, null, {}, {}, {}, {}, {})
    }

    /**
     * Search content with an empty query, a null value, IdleState and two no-op callbacks;
     * ListComposables wraps this lambda.
     */
    val ProductSearchPreview: @Composable () -> Unit = {
        ProductSearchContent("", null, {}, IdleState, {}, {})
    }

    // Alarm image
    val AlarmIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_alarm), null)
    }

    /**
     * Name input with empty text, a null value and three no-op callbacks; SheetComposables wraps
     * it.
     */
    val NameInputPreview: @Composable () -> Unit = {
        NameInputContent("", null, {}, {}, {})
    }

    /**
     * Product details with the first flag false and the later one true, empty strings, nulls and
     * four no-op callbacks.
     */
    val ProductDetailsPreview: @Composable () -> Unit = {
        ProductDetailsContent(false, "", null, {}, "", null, true, {}, {}, {}, {})
    }

    // Download button
    val DownloadButton: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_download), null, tint = Color.c)
    }

    // Logout button
    val LogoutButton: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_logout), stringResource(Strings.logout))
    }

    // Edit button
    val EditButton: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_edit), stringResource(Strings.edit), Modifier.size(20.dp))
    }

    // List key of a product
    val ProductKey: (Int, Product) -> Any = { _, product -> product.id }

    // Remove button
    val RemoveButton: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_remove), stringResource(Strings.remove), Modifier.size(18.dp))
    }

    /**
     * Takes its painter from actionIcon() rather than a drawable id, and matches RemoveButton's 18
     * dp size.
     */
    val ActionButton: @Composable () -> Unit = {
        Icon(actionIcon(), stringResource(Strings.action), Modifier.size(18.dp))
    }

    // Cart with a single sample product
    val CartPreview: @Composable () -> Unit = {
        Column {
            // Blank cart item with empty title and comment and a null note, used as the cart's
            // current item.
            val item = CartItem(title = "", comment = "", note = null)
            // selectedIndex 0 points at the only product in the list; that product's UUID is
            // generated again on each run of this lambda, since nothing remembers it. All
            // callbacks and slot lambdas are empty.
            CartContent(
                selectedIndex = 0,
                cartItem = item,
                products = listOf(
                    Product(UUID.randomUUID(), "Nike", 2.0, 1L, 100.0, 120.0, null, UnitType.PIECES, null, false)
                ),
                loadState = IdleState,
                onBack = {},
                onClear = {},
                topBar = {},
                onIncrease = {},
                onDecrease = {},
                onRemove = {},
                header = {},
                footer = {},
                emptyContent = {},
                dialog = {},
                bottomSheet = {}
            )
        }
    }

    // Percent label
    val PercentLabel: @Composable () -> Unit = {
        Text("%")
    }

    // Scan icon
    val ScanIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_scan), null)
    }

    // List key of a cart item
    val CartItemKey: (Int, CartItem) -> Any = { _, item -> item.id }

    // List key of an order history entry
    val OrderHistoryKey: (Int, OrderHistory) -> Any = { _, orderHistory -> orderHistory.id }

    // List key of an order entry
    val OrderEntryKey: (Int, OrderEntry) -> Any = { _, item -> item.id }

    // Item title
    val ItemTitle: @Composable () -> Unit = {
        Text(stringResource(Strings.itemTitle), style = MaterialTheme.typography.h)
    }

    // Section title
    val SectionTitle: @Composable () -> Unit = {
        Text(stringResource(Strings.sectionTitle), style = MaterialTheme.typography.h)
    }

    // Close circle icon
    val CloseCircleIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_close_circle), null)
    }

    /**
     * Conversation content built from a default ConversationState with two no-op callbacks.
     */
    val ConversationPreview: @Composable () -> Unit = {
        ConversationContent(ConversationState(), {}, {})
    }

    // Scan icon alternative
    val ScanIconAlt: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_scan), null)
    }

    /**
     * Default ProductFilter, form and period state with a one-page pager; rememberPagerState keeps
     * that pager across recompositions at this call site.
     */
    val ProductsTab: @Composable () -> Unit = {
        ProductListContent(ProductFilter(), {}, ProductFormState(), PeriodState(), {}, false, rememberPagerState { 1 })
    }

    /**
     * Same as ProductsTab except the filter's packaging is set to IN_PACKS.
     */
    val InPacksTab: @Composable () -> Unit = {
        ProductListContent(
            ProductFilter(packaging = PackagingType.IN_PACKS),
            {},
            ProductFormState(),
            PeriodState(),
            {},
            false,
            rememberPagerState { 1 }
        )
    }

    /**
     * Same as ProductsTab except the filter has isSelectable set to true.
     */
    val FilteredProductsTab: @Composable () -> Unit = {
        ProductListContent(
            ProductFilter(isSelectable = true),
            {},
            ProductFormState(),
            PeriodState(),
            {},
            false,
            rememberPagerState { 1 }
        )
    }

    // Add folder icon
    val AddFolderIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_add_folder), null)
    }

    /**
     * Folder list from default FolderState and ListingState, a remembered one-page pager and two
     * no-op callbacks.
     */
    val FolderList: @Composable () -> Unit = {
        FolderListContent(FolderState(), ListingState(), rememberPagerState { 1 }, {}, {})
    }

    // Empty state title
    val EmptyStateTitle: @Composable () -> Unit = {
        Text(stringResource(Strings.emptyStateTitle))
    }

    // Scan button
    val ScanButton: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_scan), null)
    }

    // More menu icon
    val MoreMenuIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, null)
    }
}
