/*
 * Collects unrelated helpers: a Compose screen with a back-arrow top bar over a title, subtitle
 * and caller content; a string interleaver; a positional mapper from SellerEntity to Seller; and a
 * walker over SEI messages. Only the last two functions depend on each other. parseSeiMessages
 * steps through the messages of one buffer and calls outputCcData when a payload passes its
 * checks, and both work on that same buffer. The other helpers share no state.
 */
package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.categories.Category
import app.common.ResourceText
import app.common.UiText
import app.common.parseDecimal
import app.currency2.Currency
import customers.Customer
import app.orders4.CustomerEntity
import app.orders4.SellerEntity
import app.login2.CustomerFormState
import app.logging.Logger
import app.onboarding.FormState
import app.flow3.FormViewModel
import app.onboarding.OnboardingEvent
import app.orders.Order
import app.paywall.SubscriptionProduct
import app.sellers.update.Seller
import app.sellers.SellersEvent
import app.sellers.SellersListState
import app.sellers.SellersListViewModel
import app.listing.SelectionState
import app.selection.SelectionStatus
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionState
import app.subscription.SubscriptionViewModel
import app.theme.Dimens
import app.ui.onboarding.OnboardingModel
import com.dalsadex.R
import com.google.android.gms.internal.ads.rq0
import com.google.android.gms.internal.ads.w0_2
import com.google.android.gms.internal.ads.wm0
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Instant
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import java.util.Base64
import java.util.UUID

/**
 * Lays out the title, subtitle and content in one column below a top bar. The column takes the
 * scaffold's padding so the text starts below the bar instead of under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTitleBar(
    toolbarTitle: String? = null,
    title: String,
    subtitle: String,
    onAction: (() -> Unit)? = null,
    onNavigateBackClicked: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    toolbarTitle?.let {
                        // The toolbar shows no text when toolbarTitle is null, while title and
                        // subtitle below are always shown.
                        Text(text = it)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBackClicked) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            Text(
                text = title,
                modifier = Modifier.clickable(enabled = onAction != null) { onAction?.invoke() }
            )
            Text(text = subtitle)
            // Caller content follows the subtitle, and the default empty lambda adds nothing.
            content()
        }
    }
}

/** Takes characters alternately from both strings; the first may be one character longer. */
fun mergeAlternating(first: String, second: String): String {
    val lengthDifference = first.length - second.length
    // Only a length difference of 0 or 1 passes, so the longer string must come first: lengths 3
    // and 2 pass, while 2 and 3 throw.
    if (lengthDifference < 0 || lengthDifference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    // Walking the indices of first covers every character of both strings, since second is never
    // longer. When first has the extra character, the last pass appends only that one. Example:
    // "abc" and "de" give a, d, b, e, c, which is "adbec"; two empty strings give "".
    for (index in first.indices) {
        builder.append(first[index])
        if (second.length > index) {
            builder.append(second[index])
        }
    }
    return builder.toString()
}

/**
 * Arguments are passed by position, so they must follow Seller's constructor parameter order.
 * Swapping two parameters of the same type there would shuffle the values without a compile error.
 */
fun SellerEntity.toSeller(): Seller = Seller(
    id,
    name,
    phone,
    email,
    address,
    city,
    comment,
    createdAt,
    updatedAt,
    deletedAt,
)

/** Reads the SEI messages of the buffer and passes caption payloads on to the outputs. */
fun parseSeiMessages(presentationTimeUs: Long, seiBuffer: rq0, outputs: Array<w0_2>) {
    // Each pass handles one message and ends by giving e() the end of that payload, and it repeats
    // while c minus b is greater than 1.
    while (seiBuffer.c - seiBuffer.b > 1) {
        // The type is a sum of values from n(): each 255 is added and reading goes on, and the
        // first other value ends it. Example: 255, 255, 10 gives 520. If c minus b reaches 0
        // first, -1 marks the type as unknown.
        var payloadType = 0
        do {
            if (seiBuffer.c - seiBuffer.b == 0) {
                payloadType = -1
                break
            }
            val typeByte = seiBuffer.n()
            payloadType += typeByte
        } while (typeByte == 255)
        // The size follows the same summing rule, with the same -1 marker when nothing remains.
        var payloadSize = 0
        do {
            if (seiBuffer.c - seiBuffer.b == 0) {
                payloadSize = -1
                break
            }
            val sizeByte = seiBuffer.n()
            payloadSize += sizeByte
        } while (sizeByte == 255)
        val payloadStart = seiBuffer.b
        // The end is fixed from the start and the declared size before any payload reads, so the
        // value given to e() does not depend on how much the inner code consumed.
        var nextPayloadPosition = payloadStart + payloadSize
        // A payload whose size is unknown or larger than c minus its start is treated as
        // malformed, and nextPayloadPosition becomes c.
        if (payloadSize != -1 && payloadSize <= seiBuffer.c - payloadStart) {
            // Only type 4 payloads of at least 8 units are inspected; all others are passed over
            // without reads.
            if (payloadType == 4 && payloadSize >= 8) {
                val countryCode = seiBuffer.n()
                val providerCode = seiBuffer.q()
                // Only provider 49 has this extra field, read before the data type code; for
                // provider 47, f(1) is called after that code instead.
                val userIdentifier = if (providerCode == 49) seiBuffer.i() else 0
                val userDataTypeCode = seiBuffer.n()
                if (providerCode == 47) {
                    seiBuffer.f(1)
                }
                // All three checks must hold. Provider 49 must also match the identifier read
                // above, while 47 has no identifier and keeps the result unchanged.
                var isCaptionPayload = countryCode == 181 &&
                    (providerCode == 49 || providerCode == 47) &&
                    userDataTypeCode == 3
                if (providerCode == 49) {
                    isCaptionPayload = isCaptionPayload && userIdentifier == 1195456820
                }
                if (isCaptionPayload) {
                    outputCcData(presentationTimeUs, seiBuffer, outputs)
                }
            }
        } else {
            wm0.d("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
            nextPayloadPosition = seiBuffer.c
        }
        seiBuffer.e(nextPayloadPosition)
    }
}

/** Writes the caption data of the buffer as one sample to every output. */
fun outputCcData(presentationTimeUs: Long, ccDataBuffer: rq0, outputs: Array<w0_2>) {
    val firstByte = ccDataBuffer.n()
    // Nothing is written unless bit 0x40 of the first value is set. The low five bits give the
    // count, so 0x43 yields 3 entries and a sample length of 9.
    if ((firstByte and 0x40) != 0) {
        val ccCount = firstByte and 0x1f
        ccDataBuffer.f(1)
        // The value of b after f(1) is stored so that e() gets the same value before each output's
        // b() call.
        val sampleStart = ccDataBuffer.b
        for (output in outputs) {
            val sampleLength = ccCount * 3
            ccDataBuffer.e(sampleStart)
            output.b(sampleLength, ccDataBuffer)
            // d() is called only when the time differs from this fixed constant, and b() is called
            // either way.
            if (presentationTimeUs != -9223372036854775807L) {
                output.d(presentationTimeUs, 1, sampleLength, 0, null)
            }
        }
    }
}
