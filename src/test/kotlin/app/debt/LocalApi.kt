package app.debt

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.net.InetSocketAddress

/**
 * A server on this machine that answers each request with [answer] (by default [reply]) and records
 * each one as "METHOD URI BODY" and its Authorization and Localization headers, and a Ktor client (OkHttp, JSON) whose
 * requests go to it. With [forApp] the started app's client goes here too (the setting
 * `dalsadex.server.url` = [url], cleared on [close]). With [sideBySide] it answers each request on its own thread,
 * so that an answer held back does not hold the later ones.
 */
class LocalApi(private val forApp: Boolean = false, sideBySide: Boolean = false) : AutoCloseable {
    val requests = mutableListOf<String>()
    val authorizations = mutableListOf<String?>()
    /** Each request's Localization header, the app's language. */
    val localizations = mutableListOf<String?>()
    var reply: Pair<Int, String> = 200 to ""
    /** The answer to a request for the given path. */
    var answer: (String) -> Pair<Int, String> = { reply }
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
            authorizations += exchange.requestHeaders.getFirst("Authorization")
            localizations += exchange.requestHeaders.getFirst("Localization")
            val reply = answer(exchange.requestURI.path)
            val bytes = reply.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        if (sideBySide) executor = java.util.concurrent.Executors.newCachedThreadPool()
        start()
    }
    val url = "http://localhost:${server.address.port}/"

    init {
        if (forApp) System.setProperty("dalsadex.server.url", url)
    }
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
        defaultRequest {
            url(this@LocalApi.url)
            contentType(ContentType.Application.Json)
        }
    }

    override fun close() {
        client.close()
        server.stop(0)
        if (forApp) System.clearProperty("dalsadex.server.url")
    }

    /**
     * Answers the sync endpoint [path] as a server that keeps what it is sent, the other paths with an empty page: the
     * upload runs [whileSent] before its answer (a change made here while the upload runs), and the page gives the sent
     * rows back.
     */
    fun keepUploads(path: String, whileSent: () -> Unit) {
        var sent = ""
        answer = { asked ->
            when {
                asked != path -> syncPage()
                requests.last().startsWith("POST") -> {
                    sent = requests.last().substringAfter("[").substringBeforeLast("]")
                    whileSent()
                    200 to "{}"
                }
                else -> syncPage(sent)
            }
        }
    }

    companion object {
        /** A sync endpoint's answer: one page, the last, holding [rows]. */
        fun syncPage(vararg rows: String) =
            200 to """{"success":true,"data":{"data":[${rows.joinToString()}],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    }
}
