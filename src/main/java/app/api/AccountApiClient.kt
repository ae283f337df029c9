/*
 * Exposes account operations (phone checks, OTP confirmation, registration, login, logging out
 * other devices and password change) as calls on the injected HttpClient. Each method wraps its
 * request in runCatching, so network or decoding errors come back as a failed Result rather than
 * being thrown. Methods that only need the server's acceptance discard the response and return
 * Unit. The register, login and logoutOtherDevices methods decode an ApiResponse<String> and
 * return its data field.
 */
package app.api

import api.model.ApiResponse
import auth.requests.ModifyPasswordRequest
import auth.requests.ValidateMarketDataRequest
import auth.requests.ResetPasswordValidatePhoneNumberRequest
import auth.requests.RegisterRequest
import auth.requests.ValidateOtpRequest
import auth.requests.ValidatePhoneNumberRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class AccountApiClient(
    private val httpClient: HttpClient
) : AccountApi {

    /**
     * Sends only the phone, in the reset-password request type; since the body is ignored, success
     * just means the call did not throw.
     */
    override suspend fun callPassword(phone: String) = runCatching {
        httpClient.post("api/call_password") {
            setBody(ResetPasswordValidatePhoneNumberRequest(phone))
        }
        Unit
    }

    override suspend fun confirmPhone(request: ValidateOtpRequest) = runCatching {
        httpClient.post("api/confirm_phone") {
            setBody(request)
        }
        Unit
    }

    override suspend fun checkNewClientData(
        phone: String,
        email: String?
    ) = runCatching {
        httpClient.post("api/check_new_client_data") {
            // Without an email the body carries only the phone, for example email null gives
            // ResetPasswordValidatePhoneNumberRequest(phone); with one it carries both phone and
            // email.
            setBody(
                if (email == null) ResetPasswordValidatePhoneNumberRequest(phone)
                else ValidatePhoneNumberRequest(phone, email)
            )
        }
        Unit
    }

    override suspend fun checkNewMarketData(request: ValidateMarketDataRequest) = runCatching {
        httpClient.post("api/check_new_market_data") {
            setBody(request)
        }
        Unit
    }

    override suspend fun register(request: RegisterRequest) = runCatching {
        httpClient.post("api/registerV2") {
            setBody(request)
        }.body<ApiResponse<String>>().data
    }

    override suspend fun login(name: String, password: String) = runCatching {
        httpClient.post("api/loginV2") {
            // Name and password travel as URL parameters rather than in a request body.
            parameter("name", name)
            parameter("password", password)
        }.body<ApiResponse<String>>().data
    }

    override suspend fun logoutOtherDevices() = runCatching {
        // This GET sends no body, and the result is the data string of the decoded ApiResponse.
        httpClient.get("api/logout_other_devices").body<ApiResponse<String>>().data
    }

    override suspend fun changePassword(request: ModifyPasswordRequest) = runCatching {
        httpClient.post("api/change_password") {
            setBody(request)
        }
        Unit
    }
}
