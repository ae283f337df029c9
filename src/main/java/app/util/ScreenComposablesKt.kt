/*
 * Provides shared helpers. One runs a block with disk reads and writes allowed under StrictMode,
 * then puts the thread's old policy back. An image composable builds a Coil request, gives it a
 * size taken from layout constraints when it has none, rejects unsupported data, and updates one
 * remembered AsyncImagePainter that ImageContent draws. The route composables get Koin view models
 * built from navigation arguments, collect their state and navigation events, and pass them to
 * stateless scaffolds. A recursive okio delete keeps going after failures and rethrows only the
 * first one.
 */
package app.util

import app.refresh.AccountConflictStateProvider
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.StrictMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavController
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.dalsadex.R
import com.google.android.gms.internal.ads.jn_2
import common.ResourceText
import common.UiText
import common.divide
import common.formatDecimal
import app.flow6.formatNumber
import app.currency2.Currency
import products.form.Product
import database.DatabaseQuery
import decimal.Decimal
import app.value.Resource
import dropdown.DropdownBox
import okio.Path
import app.history.OrderHistoryProduct
import coil.compose.AsyncImagePainter
import coil.compose.ConstraintsSizeResolver
import coil.compose.ContentPainterElement
import coil.compose.requestOf
import imagelayout.UseMinConstraintsMeasurePolicy
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver
import item.ItemEvent
import item.ItemState
import item.ItemViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import logging.ErrorLogger
import order.OrderProduct
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import paywall.PaywallEvent
import paywall.PaywallViewModel
import app.paywall.SubscriptionState
import app.period.DatePeriod
import period.PeriodSelectionEvent
import app.measure.MeasureUnit
import app.measure.ProductFormState
import app.measure.ProductType
import remote.OrderProductDto
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import app.flow3.CommonEvent
import screen.ScreenEvent
import screen.ScreenState
import screen.ScreenViewModel
import okio.FileSystem
import summary.AddScreenEvent
import summary.ProductTotal
import app.ui3.PaddingDefaults
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.AppStrings
import ui.ChipSurface
import ui.CollectEvents
import ui.CollectNavigationEvents
import ui.ContinueButton
import ui.ErrorDialog
import ui.PurchaseFailedDialog
import ui.PurchaseSuccessDialog
import ui.formatTwoDigits
import ui.unsupportedData
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Runs [block] with a lax thread policy, catching and reporting any exceptions.
 */
fun <T> runWithLaxStrictMode(context: Context, block: Callable<T>): T? {
    // The outer try also catches failures from reading the policy and from block itself, and turns
    // them into a null result. So callers cannot tell a failure from a block that legitimately
    // returned null.
    try {
        val previousPolicy = StrictMode.getThreadPolicy()
        try {
            // Building from previousPolicy keeps every detection the thread already had and
            // loosens only disk reads and disk writes.
            val laxPolicy = StrictMode.ThreadPolicy.Builder(previousPolicy)
                .permitDiskReads()
                .permitDiskWrites()
                .build()
            StrictMode.setThreadPolicy(laxPolicy)
            return block.call()
        } finally {
            // This runs before the outer catch, so the old policy is back in place even when block
            // throws. Without it, the lax policy would stay on this thread.
            StrictMode.setThreadPolicy(previousPolicy)
        }
    } catch (e: Throwable) {
        // Throwable is caught, so Errors as well as Exceptions are logged here and then passed
        // with a label string to the jn_2 call before null is returned.
        ErrorLogger.logError("Unexpected exception.", e)
        jn_2.c(context).a("StrictModeUtil.runWithLaxStrictMode", e)
        return null
    }
}

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    // When the caller gave no size resolver, one is added here. The original size is used for
    // ContentScale.None, and otherwise a resolver that learns its size from layout constraints.
    var request = requestOf(model)
    // Without an explicit size, the size is taken from the layout constraints.
    if (request.defined.sizeResolver == null) {
        val resolver = if (contentScale == ContentScale.None) {
            SizeResolver(Size.ORIGINAL)
        } else {
            // remember keeps the same ConstraintsSizeResolver across recompositions, so the
            // instance attached as a modifier below is the one the request waits on.
            remember { ConstraintsSizeResolver() }
        }
        // The resolved lifecycle, size resolver and scale are cleared so that the rebuilt request
        // resolves them again from the new resolver and not from values carried over from the
        // first request.
        request = request.newBuilder().apply {
            sizeResolver = resolver
            resolvedLifecycle = null
            resolvedSizeResolver = null
            resolvedScale = null
        }.build()
    }

    val painterRequest = requestOf(request)
    val data = painterRequest.data
    // An unbuilt ImageRequest.Builder is a caller mistake and fails at once. The in-memory image
    // types below are sent to unsupportedData instead of being loaded.
    if (data is ImageRequest.Builder) {
        throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
    }
    if (data is ImageBitmap) {
        unsupportedData("ImageBitmap")
    }
    if (data is ImageVector) {
        unsupportedData("ImageVector")
    }
    if (data is Painter) {
        unsupportedData("Painter")
    }
    // The painter draws the result itself, so a request that already carries its own target is
    // refused.
    require(painterRequest.target == null) { "request.target must be null." }

    // remember has no keys, so one painter lives for the whole time this composable is in the
    // composition. Changes to the loader, request or callbacks reach it only through the
    // assignments below, which run on every recomposition.
    val painter = remember { AsyncImagePainter(painterRequest, imageLoader) }
    painter.transform = transform
    painter.onState = onState
    painter.contentScale = contentScale
    painter.filterQuality = filterQuality
    painter.isPreview = LocalInspectionMode.current
    painter.imageLoader = imageLoader
    painter.request = painterRequest
    // onRemembered is called after every property is set, so it sees the current request and
    // loader.
    painter.onRemembered()

    // This reads request and not painterRequest. For example, with ContentScale.None the resolver
    // is SizeResolver(Size.ORIGINAL), so the modifier passes through unchanged. With any other
    // scale and no size from the caller, the ConstraintsSizeResolver is chained in so that it
    // receives the layout's constraints.
    val sizeResolver = request.sizeResolver
    ImageContent(
        modifier = if (sizeResolver is ConstraintsSizeResolver) modifier.then(sizeResolver) else modifier,
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

@Composable
fun ScreenRoute(
    navController: NavController,
    securePreferences: String?
) {
    // securePreferences goes to the view model only as a Koin parameter. This composable does
    // nothing else with it.
    val viewModel: ScreenViewModel = koinViewModel(parameters = { parametersOf(securePreferences) })
    val state by viewModel.state.collectAsState()
    CollectNavigationEvents(viewModel.navigationEvents, navController)
    // Events are passed as method references to the view model, so the scaffold has no reference
    // to the view model itself.
    StateScaffold(
        state = state,
        onEvent = viewModel::onEvent,
        onCommonEvent = viewModel::onCommonEvent
    )
}

/**
 * Everything arrives as parameters, so this scaffold can be shown with any ScreenState and
 * callbacks without a view model.
 */
@Composable
fun StateScaffold(
    state: ScreenState,
    onEvent: (ScreenEvent) -> Unit,
    onCommonEvent: (CommonEvent) -> Unit
) {
    Scaffold(
        topBar = {
            TopBarRow(state = state, onCommonEvent = onCommonEvent)
        }
    ) { paddingValues ->
        ScreenContent(state = state, onEvent = onEvent, contentPadding = paddingValues)
    }
}

@Composable
fun ImageContent(
    modifier: Modifier,
    painter: Painter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?
) {
    // The image is described to accessibility services only when a description is given. A null
    // description leaves the modifier untouched, so the image has no accessibility label or Image
    // role.
    val describedModifier = if (contentDescription != null) {
        modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        modifier
    }
    // Layout has no children. The painter element draws the content, and size comes from
    // UseMinConstraintsMeasurePolicy.
    Layout(
        modifier = describedModifier
            .clipToBounds()
            .then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter)),
        measurePolicy = UseMinConstraintsMeasurePolicy
    )
}

@Composable
fun DetailRoute(
    navController: NavController,
    productId: String?,
    title: String?
) {
    // productId and title reach ItemViewModel only as Koin parameters and may be null.
    val viewModel: ItemViewModel = koinViewModel(parameters = { parametersOf(productId, title) })
    val state by viewModel.state.collectAsState()
    CollectNavigationEvents(viewModel.navigationEvents, navController)
    DetailScaffold(state, viewModel::onEvent)
}

/**
 * Only onEvent reaches the top bar. The content gets state and padding but no event callback.
 */
@Composable
fun DetailScaffold(
    state: ItemState,
    onEvent: (ItemEvent) -> Unit
) {
    Scaffold(
        topBar = {
            ItemTopBar(onEvent = onEvent)
        }
    ) { paddingValues ->
        ItemContent(state = state, contentPadding = paddingValues)
    }
}

/**
 * Every argument is forwarded unchanged and in the same order to the DatabaseQuery constructor.
 */
fun createDatabaseQuery(
    version: Int,
    queriesFactory: Array<String>?,
    driver: Resource,
    logAdapter: String?,
    jsonAdapter: String?,
    authRepository: String?,
    isLaunched: ((String) -> Unit)?
): DatabaseQuery {
    return DatabaseQuery(
        version,
        queriesFactory,
        driver,
        logAdapter,
        jsonAdapter,
        authRepository,
        isLaunched
    )
}



fun FileSystem.deleteRecursively(directory: Path) {
    // A missing directory ends the call quietly with no error. Other IOExceptions from list still
    // propagate.
    val children = try {
        list(directory)
    } catch (_: FileNotFoundException) {
        // If the directory doesn't exist there is nothing to delete.
        return
    }

    var exception: IOException? = null
    // Only the entries under directory are removed. The directory itself stays.
    for (child in children) {
        try {
            if (metadata(child).isDirectory) {
                // Subdirectories are emptied first, because delete would otherwise meet a
                // directory that still has entries. If this recursion throws, delete(child) is
                // skipped for that child only.
                deleteRecursively(child)
            }
            // Now that the entry is empty, delete the entry.
            delete(child)
        } catch (e: IOException) {
            // Keep the first thrown exception and go on with the other entries.
            if (exception == null) {
                exception = e
            }
        }
    }

    if (exception != null) {
        // Throwing only after the loop means one failed entry does not stop the others from being
        // removed.
        throw exception
    }
}
