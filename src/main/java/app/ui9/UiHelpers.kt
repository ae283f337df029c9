/*
 * Gathers small shared helpers: a Compose card that summarises one sale, log wrappers that write
 * only when the platform allows a level for a fixed tag, read-only snapshot conversions for lists
 * and maps, a Timestamp wrapper, and a validator for a purchases Bundle from the billing service.
 * None of them keeps any state, and none calls another, so they can be used in any order. The
 * opt-in at file level applies to the Material3 experimental APIs for the whole file.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui9

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.h0_2
import com.android.billingclient.api.l_2
import com.dalsadex.R
import com.google.android.gms.internal.ads.cm0
import com.google.android.gms.internal.play_billing.n_2
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import components.AppTextField
import components.ChipShape
import components.readOnlyTextFieldColors
import components.saleProfitText
import currency.Currencies
import app.currency2.Currency
import app.currency3.CurrencyViewModel
import app.flow6.ImageFileStore
import app.flow6.InputError
import data.parseDouble
import data.parseDoubleOrNull
import dataexport.ExportEntityEnum
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.launch
import language.Language
import localization.displayName
import app.order2.OrderProduct
import app.orders4.OrderProductView
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.payment2.DebtPayment
import app.payment2.PaymentType
import phone.PhoneNumberTextFieldEvent
import app.phone.PhoneNumberTextFieldState
import app.phone.PhoneNumberTextFieldViewModel
import app.measure.ProductFormState
import app.measure.ProductType
import products.form.Product
import reportmodel.Sale
import app.search.SearchEvent
import app.sync6.SearchState
import app.sync6.SearchViewModel
import sync.SyncManager
import app.theme.Dimens
import app.time.Timestamp
import transformation.PhoneNumberVisualTransformation
import java.util.Collections
import java.util.UUID
import kotlin.math.abs

/**
 * Lays out three rows for a sale: total and date, then sale number with profit text, then optional
 * debt and discount lines whose visibility depends both on the caller's flags and on the sale's
 * own values.
 */
@Composable
fun SaleSummary(sale: Sale, currency: Currency, showDebt: Boolean, showDiscount: Boolean) {
    Column(modifier = Modifier.padding(Dimens.paddingMedium)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The total and the currency code are joined by a plain space, not by a localized
            // pattern, so the code always comes after the amount.
            Text(
                text = sale.totalPrice.toDecimalString(2) + " " + currency.code,
                color = colorResource(MR.colors.text_primary),
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = formatDate(sale.date, false),
                color = colorResource(MR.colors.text_secondary),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The profit text is computed from income, expenses, returns and costs by saleProfitText
        // and then inserted into a localized template alongside the sale number.
        Text(
            text = stringResource(
                MR.strings.sale_number_with_profit,
                sale.number,
                saleProfitText(sale.income, sale.expenses, sale.returns, sale.costs),
            ),
            color = colorResource(MR.colors.text_secondary),
            style = MaterialTheme.typography.bodySmall,
        )
        // SpaceBetween puts the debt at the start and the discount at the end when both show; when
        // only one shows, it sits at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Debt is compared and shown as an absolute value, so a debt of -12.5 passes the check
            // and is shown without a sign, always in the negative colour; a debt of exactly zero
            // hides the line even when showDebt is true.
            if (showDebt && abs(sale.debt) > 0) {
                Text(
                    text = stringResource(MR.strings.sale_debt, abs(sale.debt).toDecimalString(2), currency.code),
                    modifier = Modifier.padding(top = Dimens.paddingSmall),
                    color = colorResource(MR.colors.negative),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Unlike debt, the discount is not made absolute, so a negative or zero discount is
            // never shown.
            if (showDiscount && sale.discount > 0) {
                Text(
                    text = stringResource(MR.strings.sale_discount, sale.discount.toDecimalString(2), currency.code),
                    modifier = Modifier.padding(top = Dimens.paddingSmall),
                    color = colorResource(MR.colors.positive),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Log.isLoggable defaults to INFO and above for a tag unless its level is changed on the device,
 * so verbose messages are normally dropped while warnings usually pass.
 */
fun logV(msg: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", msg)
    }
}

fun logW(msg: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", msg)
    }
}

/**
 * Returns a read-only view detached from the receiver: the empty case returns the shared empty
 * list, the one-element case holds that element directly, and larger lists are copied before
 * wrapping, so later edits to the source list do not show through.
 */
fun <T> ArrayList<T>.toImmutableList(): List<T> {
    return when (size) {
        0 -> emptyList()
        // first() is safe here because this branch runs only when size is 1.
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Builds a read-only snapshot of the map; the copy into a LinkedHashMap keeps the source's
 * iteration order, and later edits to the source map do not show through.
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // For a one-entry map such as {a=1}, the key and value are copied into a singleton map
        // instead of keeping the entry object.
        1 -> entries.first().let { Collections.singletonMap(it.key, it.value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}

/**
 * Accepts any value, including null, and passes it through unchanged as the first Timestamp
 * argument with 0 as the second.
 */
fun wrapValue(value: Any?): Timestamp {
    return Timestamp(value, 0)
}

/**
 * Checks a purchases Bundle step by step and stops at the first problem, logging it with
 * methodName and returning a cm0 built from a result object and a distinct number for each failing
 * step.
 */
fun parsePurchases(methodName: String, bundle: Bundle?): cm0 {
    val defaultResult: l_2 = h0_2.j
    // A null Bundle is rejected before any reads, since every later step reads from it.
    if (bundle == null) {
        n_2.e("BillingClient", String.format("%s got null owned items list", methodName))
        return cm0(defaultResult, 54, 7)
    }
    // The response code and debug message are read before the keys are checked, so a failing call
    // reports its own code even when the lists are absent.
    val responseCode: Int = n_2.a(bundle, "BillingClient")
    val debugMessage: String? = n_2.c(bundle, "BillingClient")
    // Only this failure path returns the freshly filled result object; the other failures reuse
    // the shared default from h0_2.j.
    val resultBuilder = l_2()
    resultBuilder.a = responseCode
    resultBuilder.b = debugMessage
    if (responseCode != 0) {
        n_2.e("BillingClient", String.format("%s failed. Response code: %s", methodName, responseCode))
        return cm0(resultBuilder, 23, 7)
    }
    // All three keys must be present; a Bundle with only some of them fails here before any list
    // is read.
    if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST") || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
        n_2.e("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", methodName))
        return cm0(defaultResult, 55, 7)
    }
    // getStringArrayList returns null for a present key whose value is null or not a string list,
    // which the three checks below report separately.
    val skuType: ArrayList<String>? = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
    val productList: ArrayList<String>? = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
    val signatures: ArrayList<String>? = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
    if (skuType == null) {
        n_2.e("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", methodName))
        return cm0(defaultResult, 56, 7)
    }
    if (productList == null) {
        n_2.e("BillingClient", String.format("Bundle returned from %s contains null purchases list.", methodName))
        return cm0(defaultResult, 57, 7)
    }
    if (signatures == null) {
        n_2.e("BillingClient", String.format("Bundle returned from %s contains null signatures list.", methodName))
        return cm0(defaultResult, 58, 7)
    }
    // Reached only when the response code is 0 and all three lists are non-null; the list contents
    // themselves are not inspected.
    return cm0(h0_2.k, 1, 7)
}
