/*
 * Helpers that turn JSON payloads into analytics `BaseEvent` objects, int arrays, int sets and
 * lists of `JSONObject`, plus Android API-level checks and Compose dot indicators for a pager.
 * `parseBaseEvents` loops over an array and hands each element to `parseBaseEvent`, which fills
 * each event field from its JSON key and leaves absent keys null. `parseIntSetByKey` flattens
 * every array value of an object through `toIntArray`. `PagerDotIndicators` wraps a `PagerState`
 * in a `PagerIndicatorState` and delegates all drawing to `DotIndicators`. `logEventProperty`
 * forwards to a `QueryDatabase` query and requires the logger to be one.
 */
package app.ui9

import android.os.Build
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import products.form.ProductSortOrder
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import app.amount.EmptyProductsIcon
import app.value.EventLogger
import app.database.migration.QueryDatabase
import orders2.OrderListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.login.LoginEvent
import app.login.LoginState
import app.login.LoginViewModel
import app.theme.Dimens
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IngestionMetadata
import com.amplitude.core.events.Plan
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import qj.PagerIndicatorState
import app.subscription.Subscription
import app.listing.SelectionEvent
import app.listing.SelectionState
import app.listing.SelectionState2
import app.product3.ProductViewModel
import app.product3.ProductsEvent
import app.product3.ProductsState
import app.login2.CustomerFormEvent
import app.login2.CustomerFormState
import app.login2.CustomerFormViewModel
import si.ProductsWithSummary
import app.util.AddExpenseAction
import app.util.CategoryBreadcrumbs
import app.util.CategoryList
import app.util.ConfirmDialog
import app.util.MenuShape
import app.util.PriceChangeDialog
import app.util.TimePeriodSelector
import app.util.TimePeriodSheet
import app.util.TodayIcon
import app.order2.OrderStatus
import app.dashboard.ReportViewModel
import app.dashboard.ReportsEvent
import app.dashboard.ReportsState
import app.period2.TimePeriodState
import categories.Category
import app.expenses2.ExpenseNotebookEvent
import app.expenses2.ExpenseNotebookState
import app.flow6.InputError
import app.flow6.mapImmutable
import app.player.PlainText
import java.util.ArrayList
import java.util.Base64
import java.util.UUID

/**
 * Yields the "error" value when the key is present and an empty string otherwise, so a missing key
 * never throws here.
 */
fun getErrorMessage(`object`: JSONObject): String {
    return if (`object`.has("error")) {
        `object`.getString("error")
    } else ""
}

/**
 * True on API 26 and above.
 */
fun isAndroidOreoOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

/**
 * True on API 30 and above.
 */
fun isAndroidROrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * Returns null only when the key is absent; a present key whose value is not an object still makes
 * `getJSONObject` throw `JSONException`.
 */
fun optJsonObject(`object`: JSONObject, key: String?): JSONObject? {
    return if (`object`.has(key)) `object`.getJSONObject(key) else null
}

/**
 * Like `optJsonObject` but for strings: null when absent, otherwise the value as read by
 * `getString`.
 */
fun optStringOrNull(`object`: JSONObject, key: String?): String? {
    return if (`object`.has(key)) `object`.getString(key) else null
}

/**
 * Only "event_type" is required; a missing one makes `getString` throw and no event is returned.
 * Each other field is guarded by `has`, so an absent key leaves that field null instead of a
 * default such as 0 or an empty string.
 */
fun parseBaseEvent(`object`: JSONObject): BaseEvent {
    val baseEvent = BaseEvent()
    baseEvent.eventType = `object`.getString("event_type")
    baseEvent.userId = optStringOrNull(`object`, "user_id")
    baseEvent.deviceId = optStringOrNull(`object`, "device_id")
    baseEvent.timestamp = if (`object`.has("time")) `object`.getLong("time") else null
    // One variable is reused for the four nested maps; each converted map is copied by
    // `toMutableMap` into a new mutable map that the event owns.
    var json = optJsonObject(`object`, "event_properties")
    baseEvent.eventProperties = if (json != null) jsonObjectToMap(json).toMutableMap() else null
    json = optJsonObject(`object`, "user_properties")
    baseEvent.userProperties = if (json != null) jsonObjectToMap(json).toMutableMap() else null
    json = optJsonObject(`object`, "groups")
    baseEvent.groups = if (json != null) jsonObjectToMap(json).toMutableMap() else null
    json = optJsonObject(`object`, "group_properties")
    baseEvent.groupProperties = if (json != null) jsonObjectToMap(json).toMutableMap() else null
    baseEvent.appVersion = optStringOrNull(`object`, "app_version")
    baseEvent.platform = optStringOrNull(`object`, "platform")
    baseEvent.osName = optStringOrNull(`object`, "os_name")
    baseEvent.osVersion = optStringOrNull(`object`, "os_version")
    baseEvent.deviceBrand = optStringOrNull(`object`, "device_brand")
    baseEvent.deviceManufacturer = optStringOrNull(`object`, "device_manufacturer")
    baseEvent.deviceModel = optStringOrNull(`object`, "device_model")
    baseEvent.carrier = optStringOrNull(`object`, "carrier")
    baseEvent.country = optStringOrNull(`object`, "country")
    baseEvent.region = optStringOrNull(`object`, "region")
    baseEvent.city = optStringOrNull(`object`, "city")
    baseEvent.dma = optStringOrNull(`object`, "dma")
    baseEvent.language = optStringOrNull(`object`, "language")
    // `getDouble` and `getInt` accept numbers or numeric strings; a present but non-numeric value
    // throws `JSONException` and aborts the whole parse.
    baseEvent.price = if (`object`.has("price")) `object`.getDouble("price") else null
    baseEvent.quantity = if (`object`.has("quantity")) `object`.getInt("quantity") else null
    baseEvent.revenue = if (`object`.has("revenue")) `object`.getDouble("revenue") else null
    baseEvent.productId = optStringOrNull(`object`, "productId")
    baseEvent.revenueType = optStringOrNull(`object`, "revenueType")
    baseEvent.locationLat = if (`object`.has("location_lat")) `object`.getDouble("location_lat") else null
    baseEvent.locationLng = if (`object`.has("location_lng")) `object`.getDouble("location_lng") else null
    baseEvent.ip = optStringOrNull(`object`, "ip")
    baseEvent.idfa = optStringOrNull(`object`, "idfa")
    baseEvent.idfv = optStringOrNull(`object`, "idfv")
    baseEvent.adid = optStringOrNull(`object`, "adid")
    baseEvent.androidId = optStringOrNull(`object`, "android_id")
    // Unlike the neighbouring fields, this one is read with `optString` and a null fallback rather
    // than the `has` guard.
    baseEvent.appSetId = `object`.optString("android_app_set_id", null)
    baseEvent.eventId = if (`object`.has("event_id")) `object`.getLong("event_id") else null
    baseEvent.sessionId = if (`object`.has("session_id")) `object`.getLong("session_id") else null
    baseEvent.insertId = optStringOrNull(`object`, "insert_id")
    baseEvent.library = if (`object`.has("library")) `object`.getString("library") else null
    baseEvent.partnerId = optStringOrNull(`object`, "partner_id")
    // A present "plan" must be an object; each of its four parts is null when its key is missing.
    baseEvent.plan = if (`object`.has("plan")) {
        val json2 = `object`.getJSONObject("plan")
        Plan(
            json2.optString("branch", null),
            json2.optString("source", null),
            json2.optString("version", null),
            json2.optString("versionId", null)
        )
    } else null
    // Same pattern as the plan: the object is required once the key exists, and its two parts are
    // optional.
    baseEvent.ingestionMetadata = if (`object`.has("ingestion_metadata")) {
        val json2 = `object`.getJSONObject("ingestion_metadata")
        IngestionMetadata(
            json2.optString("source_name", null),
            json2.optString("source_version", null)
        )
    } else null
    return baseEvent
}

/**
 * Keeps array order, one event per element. A null array throws at `!!`, and an element that is
 * not an object, or that lacks "event_type", throws and discards the partial list.
 */
fun parseBaseEvents(events: JSONArray?): ArrayList<BaseEvent> {
    val output = ArrayList<BaseEvent>()
    for (i in 0 until events!!.length()) {
        val `object` = events.getJSONObject(i)
        output.add(parseBaseEvent(`object`))
    }
    return output
}

/**
 * Convert [JSONArray] to [int[]][IntArray]. get integer array from JSON array
 * @param jsonArray to be converted
 * @return converted integer array
 */
fun toIntArray(jsonArray: JSONArray): IntArray {
    // Fills every slot, so the result always has the array's length.
    val n = jsonArray.length()
    val ret = IntArray(n)
    for (i in 0 until n) {
        // `optInt` maps elements it cannot read as numbers to 0; for example [1,"x","3"] becomes
        // [1,0,3].
        ret[i] = jsonArray.optInt(i)
    }
    return ret
}

/**
 * Returns [ArrayList] of JSON objects
 * @param jsonArray JSON array
 * @return ArrayList of JSON objects
 */
fun toJsonObjectList(jsonArray: JSONArray?): ArrayList<JSONObject> {
    val output = ArrayList<JSONObject>()
    // A null array throws at `!!`; an element that is not an object makes `getJSONObject` throw.
    for (i in 0 until jsonArray!!.length()) {
        output.add(jsonArray.getJSONObject(i))
    }
    return output
}

/**
 * Draws `pageCount` inactive dots in a row, then overlays one active dot in the same `Box` and
 * slides it by the pager's position, so motion between pages is continuous instead of jumping.
 */
@Composable
fun DotIndicators(
    indicatorState: PagerIndicatorState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // Converted to whole pixels because the offset lambda below works in `IntOffset`.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Inactive row and active dot share the `CenterStart` alignment, so at offset 0 the active
        // dot sits exactly on the first inactive dot.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val indicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = inactiveColor, shape = indicatorShape)
            repeat(pageCount) {
                Box(indicatorModifier)
            }
        }
        // The active dot is drawn on top and moved to the current page position
        Box(
            Modifier
                .offset {
                    // Reading the state inside the `offset` lambda defers the read to placement,
                    // so scrolling moves the dot without recomposing the row.
                    val position = (pageIndexMapping(indicatorState.currentPage) + indicatorState.currentPageOffset)
                        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
                    // Each step is one dot plus one gap. With 8dp dots and 8dp spacing at density
                    // 2 the step is 32px; page 1 with offset 0.5 gives position 1.5 and x = 48px.
                    // `toInt` truncates any fraction.
                    IntOffset(x = ((spacingPx + indicatorWidthPx) * position).toInt(), y = 0)
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .then(
                    if (pageCount > 0) Modifier.background(color = activeColor, shape = indicatorShape)
                    else Modifier
                )
        )
    }
}


/**
 * Same parameters as `DotIndicators`, but takes a `PagerState` directly and builds the indicator
 * state from it.
 */
@Composable
fun PagerDotIndicators(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // Keyed on `pagerState`, so a new pager state gets a fresh wrapper while recompositions reuse
    // the existing one.
    val indicatorState = remember(pagerState) { PagerIndicatorState(pagerState) }
    DotIndicators(
        indicatorState = indicatorState,
        pageCount = pageCount,
        modifier = modifier,
        pageIndexMapping = pageIndexMapping,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        indicatorWidth = indicatorWidth,
        indicatorHeight = indicatorHeight,
        spacing = spacing,
        indicatorShape = indicatorShape
    )
}

/**
 * Collects the integers of every array value of the given [JSONObject] into a set.
 * Assume example json: {"keyA":[1,2,3]}
 * The output will contain [1,2,3]
 * @param json to be converted
 * @return set of integers
 */
fun parseIntSetByKey(json: JSONObject): Set<Int?> {
    // Every value in the object must be a JSON array or `getJSONArray` throws. For example
    // {"a":[1,2],"b":[2,3]} yields {1,2,3}.
    val output: MutableList<Int> = ArrayList()
    val iterator = json.keys()
    while (iterator.hasNext()) {
        val jsonArray: JSONArray = json.getJSONArray(iterator.next())
        val values: IntArray = toIntArray(jsonArray)
        // Unreadable elements arrive here as 0 from `toIntArray`, so they add 0 to the set.
        for (value in values) output.add(value)
    }
    // `toSet` drops duplicates and keeps first-seen order; although the declared type allows
    // nulls, no null is ever added.
    return output.toSet()
}

/**
 * The receiver must actually be a `QueryDatabase`; any other `EventLogger` makes the cast throw
 * `ClassCastException`. The id and property are passed through unchanged, and the third argument
 * is always null.
 */
fun EventLogger.logEventProperty(
    id: Int?,
    property: String?
) {
    (this as QueryDatabase).query(id, property, null)
}

