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
 * A server on this machine that answers every request with [reply] and records each one as
 * "METHOD URI BODY", and a Ktor client (OkHttp, JSON) whose requests go to it.
 */
class LocalApi : AutoCloseable {
    val requests = mutableListOf<String>()
    var reply: Pair<Int, String> = 200 to ""
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
            val bytes = reply.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
        defaultRequest {
            url("http://localhost:${server.address.port}/")
            contentType(ContentType.Application.Json)
        }
    }

    override fun close() {
        client.close()
        server.stop(0)
    }
}
