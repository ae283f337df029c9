/*
 * Provides Compose entry points for the profit-and-loss report and a fallback screen, plus two
 * plain functions that check a byte buffer for a frame header. ProfitAndLossRoute gets a
 * ReportsViewModel from Koin, passes its state into a Scaffold-based layout and sends events back
 * through two callbacks. matchesFrameHeader reads one header word and checks each packed field
 * against values held in streamMetadata, calling decodeBlockSize for the block-size field, and
 * ends by comparing a checksum computed over the header bytes. The two parts share no state.
 */
package app.ui9

import android.content.Context
import app.categories.CategoryWithSubcategories
import app.categories.data.CategoryFinalEntity
import app.currency2.Currency
import app.debts.DebtNotebookEvent
import debt.DebtNotebookState
import debt.SettingsViewModel
import app.expenses.ExpenseEvent
import app.expenses2.ExpenseNotebookState
import app.expenses2.ExpensesViewModel
import app.flow6.orZero
import app.measure.MeasureUnit
import app.orders4.PaymentEntity
import app.payment2.Payment
import app.period2.TimePeriodState
import app.reports.ReportsEvent
import app.reports.ReportsScreenState
import app.reports.ReportsViewModel
import app.theme.Dimens
import app.time.DateValue
import app.ui.components.AppTextField
import app.ui.components.SimpleText
import app.ui.components.fractionDigitsOf
import app.ui.components.readOnlyTextFieldColors
import checkout.ProductItem
import products.form.Product
import reportmodel.ProfitAndLoss
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import com.dalsadex.R
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.ads.k0_2
import com.google.android.gms.internal.ads.qu0
import com.google.android.gms.internal.ads.rq0
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.maxkeppeler.sheets.calendar.CalendarDialog
import com.maxkeppeler.sheets.calendar.models.CalendarConfig
import app.calendar.CalendarSelection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel
import java.time.LocalDate

/**
 * Holds no state of its own; the view model supplies the state and receives the events, and
 * navigation requests are forwarded to navController.
 */
@Composable
fun ProfitAndLossRoute(
    navController: NavController
) {
    val reportsViewModel: ReportsViewModel = koinViewModel()
    // collectAsState makes this composable recompose each time the view model emits a new
    // ReportsScreenState.
    val state by reportsViewModel.state.collectAsState()
    // Each route emitted on navigationEvents is passed to navController.navigate.
    NavigationEffect(reportsViewModel.navigationEvents) { route -> navController.navigate(route) }
    SnackbarHandler(reportsViewModel.uiEvents, navController)

    // Top-bar events go to topBarEvent and body events go to event, so the two handlers stay
    // separate even though both take ReportsEvent.
    ProfitAndLossContent(
        state = state,
        onEvent = reportsViewModel::event,
        onTopBarEvent = reportsViewModel::topBarEvent
    )
}

@Composable
private fun ProfitAndLossContent(
    state: ReportsScreenState,
    onEvent: (ReportsEvent) -> Unit,
    onTopBarEvent: (ReportsEvent) -> Unit
) {
    // The Scaffold's inner padding is applied to the row, so the body is laid out below the top
    // bar rather than under it.
    Scaffold(
        topBar = { ReportsTopBar(onEvent = onTopBarEvent) }
    ) { padding ->
        ProfitAndLossRow(state = state, onEvent = onEvent, modifier = Modifier.padding(padding))
    }
}

@Composable
fun PlaceholderScreen(navController: NavController) {
    // The only action offered is going back: the button pops the back stack.
    PlaceholderContent(
        title = stringResource(StringResources.cannotSeeDataError),
        description = stringResource(StringResources.cannotSeeDataDescription),
        buttonText = stringResource(StringResources.cannotSeeDataButton),
        onButtonClicked = { navController.popBackStack() }
    )
}

/**
 * Maps a 4-bit block-size key to a sample count. Keys 6 and 7 take the value from data instead,
 * and a result of -1 marks key 0 or any key outside 1..15 as invalid.
 */
fun decodeBlockSize(blockSizeKey: Int, data: rq0): Int {
    // Keys 2..5 double from 576 and keys 8..15 double from 256, so key 4 gives 576 shl 2 = 2304
    // and key 10 gives 256 shl 2 = 1024.
    return when(blockSizeKey) {
        1 -> { 192 }
        in 2..5 -> { 576.shl(blockSizeKey - 2) }
        // The value from data is stored as one less than the size, so 255 becomes 256.
        6 -> { data.n() + 1 }
        // Works like key 6 but uses data.q(), so a result of 999 gives 1000.
        7 -> { data.q() + 1 }
        in 8..15 -> { 256.shl(blockSizeKey - 8) }
        else -> -1
    }


}

/**
 * Returns true only when every field agrees with streamMetadata and the checksum matches, and any
 * mismatch returns false at once. sampleNumberHolder.a is written as soon as the sample number is
 * read, even if a later check then fails.
 */
fun matchesFrameHeader(
    data: rq0,
    streamMetadata: k0_2,
    frameStartMarker: Int,
    sampleNumberHolder: i0_2
): Boolean {
    // The start index is captured before anything is read, so the checksum loop below covers the
    // header from its first byte.
    var position = data.b
    val frameHeaderBytes = data.u()
    // The bits above 16 must equal frameStartMarker exactly; for example, a word of 0x12345678
    // gives syncCode 0x1234.
    val syncCode = frameHeaderBytes ushr 16
    if (syncCode != frameStartMarker.toLong()) {
        return false
    }
    // The lowest bit of the sync code decides whether the sample number below is used as read or
    // multiplied by streamMetadata.b.
    val isBlockSizeVariable = (syncCode and 1L) == 1L
    // The low 16 bits hold three 4-bit keys, a 3-bit key and a final bit; for example, 0xC912
    // gives block-size key 12, sample-rate key 9, channel key 1, bits key 1 and reserved bit 0.
    val blockSizeKey = ((frameHeaderBytes shr 12) and 0xfL).toInt()
    val sampleRateKey = ((frameHeaderBytes shr 8) and 0xfL).toInt()
    val channelAssignmentKey = ((frameHeaderBytes shr 4) and 0xfL).toInt()
    val bitsPerSampleKey = ((frameHeaderBytes shr 1) and 7L).toInt()
    val reservedBit = frameHeaderBytes and 1L

    // Keys 0..7 must equal g - 1, so key 1 matches g == 2. Keys 8..10 are accepted only when g is
    // 2, and keys 11..15 never match.
    val channelsMatch = if (channelAssignmentKey <= 7) {
        channelAssignmentKey == streamMetadata.g - 1
    } else {
        channelAssignmentKey <= 10 && streamMetadata.g == 2
    }
    if (!channelsMatch) {
        return false
    }
    // A bits key of 0 matches any streamMetadata.i, any other key must equal i exactly, and a set
    // reserved bit rejects the header.
    if (!(bitsPerSampleKey == 0 || bitsPerSampleKey == streamMetadata.i) || reservedBit == 1L) {
        return false
    }

    // A NumberFormatException from the read becomes a plain false instead of reaching the caller.
    val sampleNumber = try {
        data.w()
    } catch (e: NumberFormatException) {
        return false
    }
    // When the flag is clear the value read is scaled by streamMetadata.b, so 10 with b = 4096
    // stores 40960.
    sampleNumberHolder.a = if (isBlockSizeVariable) sampleNumber else sampleNumber * streamMetadata.b

    // For keys 6 and 7, the block size comes from data at this point in the read sequence.
    val blockSize = decodeBlockSize(blockSizeKey, data)
    // Rejects key 0, keys outside 1..15 and any size larger than streamMetadata.b.
    if (blockSize == -1 || blockSize > streamMetadata.b) {
        return false
    }

    // Key 0 skips the rate check. Keys 1..11 must equal streamMetadata.f, key 12 compares data.n()
    // times 1000, keys 13 and 14 compare data.q() as read or times 10, and key 15 fails.
    if (sampleRateKey != 0) {
        if (sampleRateKey <= 11) {
            if (sampleRateKey != streamMetadata.f) {
                return false
            }
        } else {
            val sampleRate = streamMetadata.e
            if (sampleRateKey == 12) {
                // For example, a read of 44 passes only when e is 44000.
                if (data.n() * 1000 != sampleRate) {
                    return false
                }
            } else {
                if (sampleRateKey > 14) {
                    return false
                }
                val value = data.q()
                // With key 14 a read of 4410 matches e = 44100, while with key 13 the same read
                // needs e = 4410.
                if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                    return false
                }
            }
        }
    }

    // CRC-8 over the header bytes, excluding the CRC byte itself
    val expectedCrc = data.n()
    // end is taken after expectedCrc has been read, so the loop runs from the captured start up
    // to, but not including, that index.
    val end = data.b - 1
    val bytes = data.a
    var crc = 0
    while (position < end) {
        // Each byte is masked to 0..255 before indexing, so negative Byte values cannot give a
        // negative index into qu0.l.
        crc = qu0.l[crc xor (bytes[position].toInt() and 0xff)]
        position++
    }
    // If position already equals end, the loop does not run and crc stays 0 for the comparison.
    return expectedCrc == crc


}
