/*
 * Provides Compose pieces for a form flow: two alert dialogs with one button each, a phone number
 * step that fills a progress bar and shows a continue button only while there is no error, helpers
 * that convert between org.json values and plain Kotlin maps and lists, and builders for billing
 * log payloads. The JSON helpers call each other recursively. jsonToKotlin and jsonToMap turn JSON
 * into LinkedHashMap and ArrayList, while toJsonValue and mapToJson turn maps, collections and
 * arrays back into JSONObject and JSONArray. Both billing builders fail the same way: they log
 * under the BillingLogger tag and return null.
 */
package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.common.Country
import app.common.FileStorage
import app.common.parseAmount
import app.components.AppAlertDialog
import app.components.DiscountDialog
import app.components.DropdownMenuShape
import app.currency2.Currency
import app.currency2.CurrencyDefaults
import customers.Customer
import app.debtors.DebtStatus
import app.payment2.Debtor
import app.discount.DiscountType
import app.network.NewProduct
import app.permissions.CheckBoxState
import app.permissions.DetailGroup
import app.products.ProductDraft
import app.selection.SelectionEvent
import app.listing.SelectionState
import app.listing.SelectionState2
import app.sharing.OrderShareHelper
import app.theme.Dimens
import com.android.billingclient.api.BillingResult
import com.customer_details.presentation.CustomerDetailsEvent
import app.customer.CustomerDetailsState
import app.customer.CustomerDetailsViewModel
import com.dalsadex.R
import com.google.android.gms.internal.play_billing.c2_2
import com.google.android.gms.internal.play_billing.n_2
import com.google.android.gms.internal.play_billing.w1_2
import com.google.android.gms.internal.play_billing.z1_2
import checkout.CheckoutViewModel
import com.order_form.presentation.Event
import com.order_form.presentation.OptionItem
import checkout.OrderFormState
import app.period.DatePeriod
import orders2.OrderFilter
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows only a title and an OK button. Tapping OK and dismissing outside the dialog both call
 * onDismiss, so the caller owns the visibility state and must hide the dialog there.
 */
@Composable
fun InfoDialog(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(text = stringResource(StringResources.infoDialogTitle)) },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
    )
}

@Composable
fun PhoneNumberField(
    hasError: Boolean,
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    country: Country? = null,
    label: String? = null,
    onCountryPhoneCodeSelected: (Country) -> Unit,
    onContinueClicked: () -> Unit,
) {
    // The progress bar fills up to the first registration step once shown
    var progressStarted by rememberSaveable { mutableStateOf(false) }
    // Keyed on a constant, so this runs once when the field enters composition. Setting the saved
    // flag changes the target below and starts the fill animation.
    LaunchedEffect(true) {
        progressStarted = true
    }
    // Animates from 0 to 0.25 over 600 ms. The flag survives recreation through rememberSaveable,
    // so after a rotation the animation starts already at 0.25 instead of filling again from 0.
    val progress by animateFloatAsState(
        targetValue = if (progressStarted) 0.25f else 0f,
        animationSpec = tween(durationMillis = 600),
        label = "",
    )
    Column {
        Text(
            text = stringResource(StringResources.registrationStepOne),
            modifier = Modifier.padding(top = Dimens.paddingHuge),
            style = MaterialTheme.typography.titleMedium,
        )
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.paddingSmall, bottom = Dimens.paddingLarge)
                .height(2.dp),
            trackColor = colorResource(AppColors.outline),
        )
        // The selected country is forwarded unchanged to onCountryPhoneCodeSelected. The phone
        // text and its changes pass straight through to the caller's state.
        PhoneNumberInput(
            phoneNumber = phoneNumber,
            onPhoneNumberChanged = onPhoneNumberChanged,
            country = country,
            onCountrySelected = { selected -> onCountryPhoneCodeSelected(selected) },
            label = label,
        )
        // The button animates out whenever hasError is true, so onContinueClicked can only be
        // triggered while hasError is false.
        AnimatedVisibility(
            visible = !hasError,
            modifier = Modifier.padding(top = Dimens.paddingHuge),
            label = "",
        ) {
            Button(
                onClick = onContinueClicked,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(StringResources.continueText))
            }
        }
    }
}

/**
 * Same layout and dismissal rules as InfoDialog, with the warning title instead.
 */
@Composable
fun WarningDialog(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(text = stringResource(StringResources.warningDialogTitle)) },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
    )
}

/**
 * Converts a value read from org.json into plain Kotlin types, recursing through nested objects
 * and arrays. For example, {"a":[1,null]} becomes a map whose key a holds an ArrayList of 1 and
 * null. Strings, numbers and booleans pass through unchanged, except BigDecimal, which becomes the
 * nearest Double.
 */
fun jsonToKotlin(value: Any?): Any? = when (value) {
    is JSONObject -> value.jsonToMap()
    is JSONArray -> ArrayList<Any?>().apply {
        for (index in 0 until value.length()) add(jsonToKotlin(value.get(index)))
    }
    is BigDecimal -> value.toDouble()
    // Matched by equality rather than by type, because JSON null is a single sentinel object. It
    // becomes a real Kotlin null.
    JSONObject.NULL -> null
    else -> value
}

/**
 * Works in the opposite direction to jsonToKotlin. Maps become JSONObject, and any Collection or
 * object array becomes a JSONArray with each element converted recursively, so a list of maps
 * nests correctly. Anything else, including null and primitive arrays such as IntArray, is
 * returned as is for put to handle.
 */
fun toJsonValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> mapToJson(value)
    is Collection<*> -> JSONArray().apply {
        value.forEach { item -> put(toJsonValue(item)) }
    }
    is Array<*> -> JSONArray().apply {
        value.forEach { item -> put(toJsonValue(item)) }
    }
    else -> value
}

fun mapToJson(map: Map<*, *>?): JSONObject? {
    // A null map yields null rather than an empty object.
    if (map == null) return null
    return JSONObject().apply {
        for ((key, value) in map) {
            // Entries whose key is not a String, including a null key, are skipped without error.
            // For example, mapOf(1 to "x") produces an empty JSONObject.
            val jsonKey = key as? String ?: continue
            // JSONObject.put with a null value removes the key, so entries whose converted value
            // is null do not appear in the result.
            put(jsonKey, toJsonValue(value))
        }
    }
}

fun JSONObject.jsonToMap(): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    // Keys are taken in the order keys() yields them, and LinkedHashMap keeps that order. Each
    // value goes through jsonToKotlin, so nested objects become nested maps.
    for (key in keys()) map[key] = jsonToKotlin(get(key))
    return map
}

/**
 * Creates a logging payload for a billing operation.
 *
 * @param reason The reason code stored next to the billing result.
 * @param eventType The type of the logged event.
 * @param billingResult The result whose response code and debug message are logged.
 * @return The payload, or null if it could not be built.
 */
fun buildBillingLogEvent(reason: Int, eventType: Int, billingResult: BillingResult): w1_2? {
    // Any exception while assembling, including a failed cast, is caught below, so callers receive
    // null instead of a thrown error.
    try {
        val logEventBuilder = w1_2.m()
        // The detail object receives the billing response code, then the debug message, then the
        // reason, before it is attached to the event.
        val billingLogEventDetailup = c2_2.m()
        val responseCode = billingResult.responseCode
        billingLogEventDetailup.m()
        c2_2.o(billingLogEventDetailup.c as c2_2, responseCode)
        val debugMessage = billingResult.debugMessage
        billingLogEventDetailup.m()
        c2_2.p(billingLogEventDetailup.c as c2_2, debugMessage)
        billingLogEventDetailup.m()
        c2_2.l(billingLogEventDetailup.c as c2_2, reason)
        logEventBuilder.m()
        // The built detail is attached to the event before the event type is set. Each setter call
        // is preceded by a call to m() on the same builder.
        w1_2.p(
            logEventBuilder.c as w1_2,
            billingLogEventDetailup.k() as c2_2,
        )
        logEventBuilder.m()
        w1_2.l(
            logEventBuilder.c as w1_2,
            eventType,
        )
        return logEventBuilder.k() as w1_2
    } catch (e: Exception) {
        // The exception is logged with the BillingLogger tag, and null tells the caller no payload
        // exists.
        n_2.f("BillingLogger", "Unable to create logging payload", e)
        return null
    }
}

/**
 * Builds a smaller payload that holds only the response code. Failure handling matches
 * buildBillingLogEvent: it logs and returns null.
 */
fun buildBillingStatusLog(responseCode: Int): z1_2? {
    try {
        val statusLogBuilder = z1_2.l()
        statusLogBuilder.m()
        z1_2.n(statusLogBuilder.c as z1_2, responseCode)
        return statusLogBuilder.k() as z1_2
    } catch (e: Exception) {
        n_2.f("BillingLogger", "Unable to create logging payload", e)
        return null
    }
}
