/*
 * Sets up a Ktor client with INFO logging, default request settings, JSON content negotiation and
 * response checks handed to ResponseErrorHandler. The class is itself a function over
 * HttpClientConfig, so it can be passed wherever a client config block is expected. The Koin scope
 * it holds goes to the validator and is also used to look up storage and the Android context while
 * default headers are built.
 */
package app.di

import android.provider.Settings
import android.content.Context
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.util.UUID
import org.koin.core.scope.Scope
import app.storage.SharedPrefsStorage

internal class HttpClientConfigurer(
    private val scope: Scope,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(httpClientConfig: HttpClientConfig<*>) {
        httpClientConfig.install(Logging) {
            level = LogLevel.INFO
        }
        // The DefaultRequest plugin runs this block when each request is built, so the token and
        // language are read from storage then, not once at setup.
        httpClientConfig.defaultRequest {
            applyDefaults()
        }
        httpClientConfig.install(ContentNegotiation) {
            json()
        }
        httpClientConfig.HttpResponseValidator {
            handleResponseExceptionWithRequest { _, _ -> }
            // Any response may reach ResponseErrorHandler, which can throw ApiException for failed
            // calls.
            validateResponse(ResponseErrorHandler(scope))
        }
    }

    private fun DefaultRequest.DefaultRequestBuilder.applyDefaults() {
        val localStorage: SharedPrefsStorage by scope.inject()
        val token = localStorage.getString("bearer_token")
        val language = localStorage.getString("language_code")
        val context: Context by scope.inject()
        // The server: the code's address unless the setting "dalsadex.server.url" points elsewhere.
        url(System.getProperty("dalsadex.server.url") ?: "https://shop.example/")
        // With no stored token, the request goes out without an Authorization header.
        if (token != null) {
            header("Authorization", "Bearer $token")
        }
        // Without a stored language code, the header falls back to a fixed default.
        header("Localization", language ?: "ru")
        header("Android-Version", "103")
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        // Falls back to a random id when the device reports none
        val deviceId = if (androidId.isNullOrEmpty()) {
            UUID.randomUUID().toString()
        } else {
            androidId
        }
        header("X-Device-ID", deviceId)
        contentType(ContentType.Application.Json)
    }
}
