package server

// Stand-in for the shop's HTTP API, which no one serves here: a small working server on this machine
// (JDK HttpServer, a free local port) for the calls the app's Ktor client makes in the start and the
// main jobs. Paths, requests and answers follow the app's own API classes: `AccountApiClient`'s
// registration (api/check_new_client_data and api/check_new_market_data check the steps, api/registerV2
// stores the market and its owner's account), sign-in (api/loginV2: phone and password of an account
// give a token), forgotten password (api/call_password "calls" the phone with a code, kept in [calls];
// api/confirm_phone checks it and lets that device set a new password) and api/change_password;
// api/seller (GET: the signed-in account's MarketInformation; POST: the seller form's new or edited
// seller, an account of the market too); api/sync/<kind> (a POST keeps the posted rows per market and
// kind, a GET answers the asked page, ApiResponse<PaginationResponse>, with the kept rows; a photo posted
// as a data URL is kept as a file of storage/<folder>, which GET storage/<folder>/<name> gives, and the
// row names it in its place);
// api/feedback (kept); api/register_promocode (a code of [promocodes], once for each subscription user).
// An account is in use on the device of its latest sign-in: another device's token gets a 409 until that
// device calls api/logout_other_devices, which drops the account's other tokens (their requests get a 401).
// Other api/* calls get a 404. Answers are the ApiResponse wrapper {success, data, message, errors};
// a refused field is named in errors ({"phone": ["..."]}), as the app's forms read them.

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

class ShopServer : AutoCloseable {
    private class Market(val name: String, val currency: String, val id: Int, val ownerPhone: String)
    /** One who signs in: the market's owner, or a seller of the form ([sellerId], its row among the market's "sellers"). */
    private class Account(val id: Int, val phone: String, var password: String, val email: String?, val market: Market, val sellerId: String? = null)
    private class Row(val json: JsonElement, val keptAt: Instant)
    private class Refused(val status: Int, override val message: String, val field: String? = null) : Exception(message)

    private val accounts = mutableMapOf<String, Account>()
    private var ids = 0
    private var marketIds = 0
    private val tokens = mutableMapOf<String, Account>()
    /** Kept rows by market id, kind and the row's own id. */
    private val rows = mutableMapOf<Int, MutableMap<String, LinkedHashMap<String, Row>>>()
    /** The phone whose code each device (its X-Device-ID) confirmed, for its new password. */
    private val confirmed = mutableMapOf<String, String>()
    /** The photos posted with the synced rows, by their path under storage/ (e.g. "products/NAME.jpg"). */
    private val files = mutableMapOf<String, ByteArray>()
    val feedback = mutableListOf<String>()
    /** The last code said by the call of api/call_password to each phone. */
    val calls = mutableMapOf<String, String>()
    /** The promo codes the shop gave out; each registers the subscription user (its qonversion id) that used it. */
    val promocodes = mutableMapOf<String, MutableSet<String>>()
    /** Each request's method and address, in order. */
    val requests = mutableListOf<String>()

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@ShopServer) { exchange.use { answer(it) } } }
        start()
    }
    val url = "http://localhost:${server.address.port}/"

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
        val post = exchange.requestMethod == "POST"
        val request = body.takeIf { post && it.startsWith("{") }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        fun field(name: String) = (request[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotEmpty() }
        fun required(name: String) = field(name) ?: throw Refused(422, "The $name is required", name)
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account = tokens[token]
        try {
            when {
                path == "api/check_new_client_data" && post -> {
                    if (required("phone") in accounts) throw Refused(422, "The phone is taken", "phone")
                    if (field("email") != null && accounts.values.any { it.email == field("email") }) throw Refused(422, "The email is taken", "email")
                    send(exchange, 200, null)
                }
                path == "api/check_new_market_data" && post -> {
                    listOf("market_name", "market_type", "currency").forEach(::required)
                    send(exchange, 200, null)
                }
                path == "api/registerV2" && post -> {
                    val phone = required("phone")
                    if (phone in accounts) throw Refused(422, "The phone is taken", "phone")
                    val password = password(required("password"), field("password_confirmation"))
                    val market = Market(field("market_name").orEmpty(), field("currency").orEmpty(), ++marketIds, phone)
                    send(exchange, 200, JsonPrimitive(signIn(Account(++ids, phone, password, field("email"), market).also { accounts[phone] = it })))
                }
                path == "api/loginV2" && post -> {
                    val known = accounts[query["name"]]?.takeIf { it.password == query["password"] }
                        ?: throw Refused(422, "The phone or password is wrong")
                    send(exchange, 200, JsonPrimitive(signIn(known)))
                }
                path == "api/call_password" && post -> {
                    val phone = required("phone").takeIf { it in accounts } ?: throw Refused(422, "No account has this phone", "phone")
                    calls[phone] = Random.nextInt(10_000).toString().padStart(4, '0')
                    send(exchange, 200, null)
                }
                path == "api/confirm_phone" && post -> {
                    val phone = required("phone")
                    if (calls[phone] == null || calls[phone] != field("code")) throw Refused(422, "The code is wrong", "code")
                    calls.remove(phone)
                    confirmed[exchange.requestHeaders.getFirst("X-Device-ID").orEmpty()] = phone
                    send(exchange, 200, null)
                }
                path == "api/change_password" && post -> {
                    // The signed-in account, or the one whose phone this device confirmed (the forgotten password).
                    val changed = account ?: confirmed[exchange.requestHeaders.getFirst("X-Device-ID").orEmpty()]?.let(accounts::get)
                        ?: throw Refused(401, "Unauthenticated")
                    changed.password = password(required("password"), field("password_confirmation"))
                    confirmed.values.remove(changed.phone)
                    send(exchange, 200, null)
                }
                account == null -> throw Refused(401, "Unauthenticated")
                // This device signs the account's other devices out (their tokens are dropped): its token, the one kept, is the answer.
                path == "api/logout_other_devices" && !post -> { tokens.entries.removeIf { it.value.id == account.id && it.key != token }; send(exchange, 200, JsonPrimitive(token)) }
                // A later sign-in of the account (another device's) holds it: the earlier ones are refused until they sign the others out.
                tokens.entries.last { it.value.id == account.id }.key != token -> throw Refused(409, "The account is in use on another device")
                path == "api/seller" && !post -> send(exchange, 200, information(account))
                path == "api/seller" && post -> send(exchange, 200, seller(account.market, request, ::field, ::required))
                path.startsWith("storage/") && !post -> {
                    val bytes = files[path.removePrefix("storage/")] ?: throw Refused(404, "Not found")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                }
                path.startsWith("api/sync/") -> sync(exchange, account.market, path.removePrefix("api/sync/"), post, body, query)
                path == "api/feedback" && post -> { feedback += body; send(exchange, 200, null) }
                path == "api/register_promocode" && post -> {
                    // A refused code is no error of the request: success false, as the app reads it.
                    val users = promocodes[query["code"]]
                    send(exchange, 200, null, success = users != null && users.add(query["qonversion_id"].orEmpty()))
                }
                else -> send(exchange, 404, null, "Not found")
            }
        } catch (refused: Refused) {
            send(exchange, refused.status, null, refused.message, refused.field)
        }
    }

    private fun signIn(account: Account) = UUID.randomUUID().toString().also { tokens[it] = account }

    private fun password(password: String, confirmation: String?) =
        password.takeIf { it == confirmation } ?: throw Refused(422, "The passwords differ", "password_confirmation")

    private fun sellers(market: Market) = rows.getOrPut(market.id) { mutableMapOf() }.getOrPut("sellers") { LinkedHashMap() }

    private fun information(account: Account) = buildJsonObject {
        val seller = account.sellerId?.let { sellers(account.market)[it]?.json?.jsonObject }
        put("seller_type", seller?.get("seller_type") ?: JsonPrimitive("ADMINISTRATOR"))
        // A salesman's rights list is all that the account may do; the market's owner and an administrator (whom the
        // seller form sends without rights) have none, which the app reads as every right for their type.
        put("rights", seller?.get("rights")?.takeIf { it is JsonArray } ?: JsonNull)
        put("market", account.market.name)
        put("currency", account.market.currency)
        put("phone", account.phone)
        put("id", account.id)
        put("market_id", account.market.id)
        put("is_active", seller?.get("is_active") ?: JsonPrimitive(true))
        put("market_owner_phone", account.market.ownerPhone)
    }

    /**
     * The seller form: without seller_id a new seller of the market (phone and password, an account that
     * signs in), with it the edited seller (a new password when one is sent). The answer is the kept Seller,
     * which the sellers' sync pages give too.
     */
    private fun seller(market: Market, request: JsonObject, field: (String) -> String?, required: (String) -> String): JsonObject {
        val kept = sellers(market)
        val id = field("seller_id")
        val old = id?.let { kept[it]?.json?.jsonObject ?: throw Refused(404, "No such seller") }
        val account = accounts.values.firstOrNull { it.market == market && it.sellerId == id && id != null }
        val phone = required("phone")
        if (accounts[phone].let { it != null && it !== account }) throw Refused(422, "The phone is taken", "phone")
        val password = account?.password?.takeIf { field("password") == null } ?: password(required("password"), field("password_confirmation"))
        val sellerId = id ?: UUID.randomUUID().toString()
        val now = Instant.now().toString()
        val seller = JsonObject(request - setOf("password", "password_confirmation") + mapOf(
            "seller_id" to JsonPrimitive(sellerId),
            "is_active" to (old?.get("is_active") ?: JsonPrimitive(true)),
            "created_at" to (old?.get("created_at") ?: JsonPrimitive(now)),
            "updated_at" to JsonPrimitive(now),
            "deleted_at" to (request["deleted_at"] ?: JsonNull),
            "synced_at" to JsonPrimitive(now),
        ))
        account?.let { accounts.remove(it.phone) }
        val edited = Account(account?.id ?: ++ids, phone, password, field("email"), market, sellerId).also { accounts[phone] = it }
        tokens.replaceAll { _, signedIn -> if (signedIn === account) edited else signedIn }
        kept.remove(sellerId)
        kept[sellerId] = Row(seller, Instant.now())
        return seller
    }

    /** A POST keeps each posted row under its id; a GET answers page `page` of the rows kept after `last_synced_at`. */
    private fun sync(exchange: HttpExchange, market: Market, kind: String, post: Boolean, body: String, query: Map<String, String>) {
        val kept = rows.getOrPut(market.id) { mutableMapOf() }.getOrPut(kind) { LinkedHashMap() }
        if (post) {
            val posted = Json.parseToJsonElement(body.ifBlank { "[]" })
            // The app wraps the list in an object of one field (e.g. {"customers": [...]}).
            val list = posted as? JsonArray ?: posted.jsonObject.values.filterIsInstance<JsonArray>().firstOrNull() ?: JsonArray(emptyList())
            val now = Instant.now()
            list.map { keepPhotos(kind, it) }.forEach { row ->
                // A wrapped row (an order's {"order": {...}, ...}, a category's) is kept under its inner object's id.
                val fields = (row as? JsonObject)?.let { r -> r.values.firstOrNull { it is JsonObject }?.takeIf { r.keys.none { k -> k.endsWith("_id") } } ?: r } as? JsonObject
                val id = (fields?.get("id") ?: fields?.entries?.firstOrNull { it.key.endsWith("_id") }?.value)
                    ?.let { (it as? JsonPrimitive)?.content } ?: row.toString()
                kept.remove(id)
                kept[id] = Row(row, now)
            }
            return send(exchange, 200, null)
        }
        val since = query["last_synced_at"]?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.EPOCH
        val changed = kept.values.filter { it.keptAt.isAfter(since) }.map { it.json }
        val pages = maxOf(1, (changed.size + PAGE - 1) / PAGE)
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        send(exchange, 200, buildJsonObject {
            put("data", JsonArray(changed.drop((page - 1) * PAGE).take(PAGE)))
            put("current_page", page)
            put("last_page", pages)
        })
    }

    /** The row with each photo that came as a data URL (in the row or in its "order") kept as a file of the kind's folder, and named in its place. */
    private fun keepPhotos(kind: String, row: JsonElement): JsonElement {
        val folder = PHOTOS[kind] ?: return row
        fun kept(fields: JsonObject): JsonObject = JsonObject(fields.mapValues { (name, value) ->
            val url = (value as? JsonPrimitive)?.takeIf { it.isString }?.content
            when {
                value is JsonObject -> kept(value)
                name == "photo" && url != null && url.startsWith("data:") -> {
                    val file = UUID.randomUUID().toString() + url.substringAfter('/').substringBefore(';').let { if (it.isEmpty()) "" else ".$it" }
                    files["$folder/$file"] = Base64.getMimeDecoder().decode(url.substringAfter(','))
                    JsonPrimitive(file)
                }
                else -> value
            }
        })
        return (row as? JsonObject)?.let(::kept) ?: row
    }

    private fun send(exchange: HttpExchange, status: Int, data: JsonElement?, message: String? = null, field: String? = null, success: Boolean = status in 200..299) {
        val bytes = buildJsonObject {
            put("success", success)
            // An error's body is the app's ApiError, which has no data.
            if (status in 200..299) put("data", data ?: JsonNull)
            put("message", message)
            put("errors", field?.let { buildJsonObject { put(it, JsonArray(listOf(JsonPrimitive(message)))) } } ?: JsonNull)
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        const val PAGE = 50
        /** The storage/ folder of each synced kind's photos, as the app fetches them. */
        val PHOTOS = mapOf("products" to "products", "orders" to "invoices", "payments" to "debt_photos")
    }
}
