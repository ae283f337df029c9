package server

// Stand-in for the shop's HTTP API, which no one serves here: a small working server on this machine
// (JDK HttpServer, a free local port) for the calls the app's Ktor client makes in the start and the
// main jobs. Paths, requests and answers follow the app's own API classes: api/registerV2 (RegisterRequest
// stores the market), api/loginV2 (name/password of a registered market give a token), api/seller (the
// signed-in market's MarketInformation), api/sync/<kind> (a POST keeps the posted rows per market and kind,
// a GET answers the asked page, ApiResponse<PaginationResponse>, with the kept rows), api/feedback (kept).
// Other api/* calls get a 404. Answers are the ApiResponse wrapper {success, data, message, errors}.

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
import java.util.UUID

class ShopServer : AutoCloseable {
    private class Market(val phone: String, val password: String, val name: String, val currency: String, val id: Int)
    private class Row(val json: JsonElement, val keptAt: Instant)

    private val markets = mutableMapOf<String, Market>()
    private val tokens = mutableMapOf<String, Market>()
    /** Kept rows by market id, kind and the row's own id. */
    private val rows = mutableMapOf<Int, MutableMap<String, LinkedHashMap<String, Row>>>()
    val feedback = mutableListOf<String>()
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
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        when {
            path == "api/registerV2" && post -> register(exchange, Json.parseToJsonElement(body).jsonObject)
            path == "api/loginV2" && post -> {
                val market = markets[query["name"]]?.takeIf { it.password == query["password"] }
                    ?: return send(exchange, 422, null, "The phone or password is wrong")
                send(exchange, 200, JsonPrimitive(UUID.randomUUID().toString().also { tokens[it] = market }))
            }
            else -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val market = tokens[token] ?: return send(exchange, 401, null, "Unauthenticated")
                when {
                    path == "api/seller" && !post -> send(exchange, 200, information(market))
                    path.startsWith("api/sync/") -> sync(exchange, market, path.removePrefix("api/sync/"), post, body, query)
                    path == "api/feedback" && post -> { feedback += body; send(exchange, 200, null) }
                    else -> send(exchange, 404, null, "Not found")
                }
            }
        }
    }

    private fun register(exchange: HttpExchange, request: JsonObject) {
        fun field(name: String) = (request[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        val phone = field("phone") ?: return send(exchange, 422, null, "The phone is required")
        val password = field("password") ?: return send(exchange, 422, null, "The password is required")
        if (phone in markets) return send(exchange, 422, null, "The phone is taken")
        if (password != field("password_confirmation")) return send(exchange, 422, null, "The passwords differ")
        val market = Market(phone, password, field("market_name").orEmpty(), field("currency").orEmpty(), markets.size + 1)
        markets[phone] = market
        send(exchange, 200, JsonPrimitive(UUID.randomUUID().toString().also { tokens[it] = market }))
    }

    private fun information(market: Market) = buildJsonObject {
        put("seller_type", "OWNER")
        put("rights", JsonArray(emptyList()))
        put("market", market.name)
        put("currency", market.currency)
        put("phone", market.phone)
        put("id", market.id)
        put("market_id", market.id)
        put("is_active", true)
        put("market_owner_phone", market.phone)
    }

    /** A POST keeps each posted row under its id; a GET answers page `page` of the rows kept after `last_synced_at`. */
    private fun sync(exchange: HttpExchange, market: Market, kind: String, post: Boolean, body: String, query: Map<String, String>) {
        val kept = rows.getOrPut(market.id) { mutableMapOf() }.getOrPut(kind) { LinkedHashMap() }
        if (post) {
            val posted = Json.parseToJsonElement(body.ifBlank { "[]" })
            // The app wraps the list in an object of one field (e.g. {"customers": [...]}).
            val list = posted as? JsonArray ?: posted.jsonObject.values.filterIsInstance<JsonArray>().firstOrNull() ?: JsonArray(emptyList())
            val now = Instant.now()
            list.forEach { row ->
                val fields = row as? JsonObject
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

    private fun send(exchange: HttpExchange, status: Int, data: JsonElement?, message: String? = null) {
        val bytes = buildJsonObject {
            put("success", status in 200..299)
            put("data", data ?: JsonNull)
            put("message", message)
            put("errors", JsonNull)
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        const val PAGE = 50
    }
}
