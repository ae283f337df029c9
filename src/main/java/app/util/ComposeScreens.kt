/*
 * Provides Compose UI helpers and Opus audio helpers. showHostScreen ties a Koin view model to the
 * screen. It collects the model's state flow, passes the model's events to the header content,
 * starts loading once, and renders the state with the model's click and select callbacks.
 * buildOpusHeaders and opusPacketDuration read raw Opus bytes. The first turns an identification
 * header into three byte buffers, and the second turns a packet's first bytes into a duration in
 * microseconds.
 */
package app.util

import android.util.Range
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.calendar.CalendarParams
import app.calendar.CalendarSelection
import app.calendar.DateRange
import app.calendar.SelectedRangeSelection
import app.currency2.Currency
import app.enums.Operation
import app.flow6.InputError
import app.invoice.ui.InvoiceHeaderContent
import app.invoice.ui.InvoicePhotosContent
import app.movements.MovementIdReference
import app.enums.ProductMovementDto
import app.order2.Order
import app.order2.OrderForm
import app.order2.OrderProduct
import app.orderhistory.model.OrderHistoryItem
import app.orders4.OrderHistoryEntity
import app.payment.PaymentTerms
import app.period.AllTimePeriod
import app.period.DatePeriod
import app.session2.LoadedStatus
import app.player.ReadyState
import checkout.ProductItem
import app.ui.theme.Dimens
import app.ui6.ToggleState
import app.ui9.ColorResources
import app.ui9.ContentSurface
import app.ui9.ContinueButton
import app.ui9.StringFormatter
import app.ui9.StringResources
import app.ui9.clickableWithoutIndication
import app.ui9.objectsEqual
import checkout.OrderFormState
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.ads.dq0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import order.model.OrderDto
import products.form.PriceAction
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.util.UUID

val cache = dq0(24)

@Composable
fun showTitledAction(
    title: String,
    badge: Int? = null,
    onClick: Function0<Unit>,
    enabled: Boolean,
) {
    // When enabled is false no click handler runs, and the same flag is passed on to the label.
    val modifier = Modifier.clickable(enabled = enabled, onClick = onClick)

    ContentSurface(modifier = modifier) {
        OptionLabelContent(title, badge, enabled)
    }
}

@Composable
fun showHostScreen(navController: NavController) {
    val viewModel = koinViewModel<ViewModel>()

    // Reading flow.value below subscribes this composable, so each new state from the view model
    // triggers recomposition.
    val flow = viewModel.state.collectAsState()

    InvoiceHeaderContent(viewModel.events, navController)

    // The constant key makes load run once when the screen enters composition, not on every
    // recomposition, and leaving composition cancels it.
    LaunchedEffect(true) { viewModel.load() }

    showStateContent(
        state = flow.value,
        onClick = viewModel::onItemClicked,
        onSelect = viewModel::onItemSelected
    )
}


fun containsFeature(
    feature: Feature?,
    os: Array<Any?>?,
): Boolean {
    // A null array gives a count of zero, so the loop is skipped and false is returned; os!! below
    // is only reached when os is non-null.
    val count = os?.size ?: 0

    for (i in 0..<count) {
        if (objectsEqual(os!![i], feature)) return true
    }
    return false
}

fun ReadyState.launchWhenLoaded(
    coroutineScope: CoroutineScope,
    session: String?,
) {
    // Any other status does nothing; onLoaded runs in a new coroutine, so this call returns before
    // it finishes.
    if (status == LoadedStatus) {
        coroutineScope.launch { onLoaded(session) }
    }
}

fun buildOpusHeaders(a: ByteArray): ArrayList<ByteArray> {
    val nativeOrder = ByteOrder.nativeOrder()
    // Bytes 10 and 11 hold the pre-skip sample count, little-endian with the low byte at 10;
    // masking with 255 stops negative bytes from sign-extending.
    val preSkip = (a[11].toInt() and 255) shl 8 or (a[10].toInt() and 255)

    val destination = ArrayList<ByteArray>(3)

    destination.add(a)

    // Converts samples at 48 kHz to nanoseconds, multiplying as Long first so counts up to 65535
    // cannot overflow: 312 samples gives 312 * 1,000,000,000 / 48000 = 6,500,000 ns.
    val preSkip2 = preSkip.toLong() * 1000000000L / 48000L
    // Both time values are written as 8-byte longs in the device's native byte order.
    val array = ByteBuffer.allocate(8).order(nativeOrder).putLong(preSkip2).array()

    destination.add(array)

    // Fixed pre-roll of 80,000,000 ns, that is 80 ms.
    val seekPreRoll = 80000000L
    val array2 = ByteBuffer.allocate(8).order(nativeOrder).putLong(seekPreRoll).array()

    // The list always holds three entries in this order: the unchanged header, then the pre-skip,
    // then the pre-roll.
    destination.add(array2)
    return destination
}

fun opusPacketDuration(a: Byte, b: Byte): Long {
    val toc = a.toInt() and 255
    // The low two bits give the frame count: code 0 means one frame, 1 or 2 mean two, and 3 takes
    // the count from the low six bits of the second byte.
    val code = toc and 3
    val c = if (code != 0) {
        if (code == 1 || code == 2) 2 else b.toInt() and 63 } else 1
    // The top five bits pick the frame size: 16 and above give 2.5, 5, 10 or 20 ms, 12 to 15 give
    // 10 or 20 ms, and lower values give 10, 20, 40 or 60 ms.
    val config = toc shr 3
    val configLastTwoBits = config and 3
    val frameSizeUs =
        if (config >= 16) 2_500 shl configLastTwoBits
        else if (config >= 12) 10_000 shl (configLastTwoBits and 1)
        else if (configLastTwoBits == 3) 60_000 else 10_000 shl configLastTwoBits

    // The result is in microseconds. For example, a first byte of 0xFB has config 31 and code 3,
    // so each frame is 2,500 shl 3 = 20,000 µs, and a second byte of 3 gives 60,000 µs.
    return c.toLong() * frameSizeUs
}
