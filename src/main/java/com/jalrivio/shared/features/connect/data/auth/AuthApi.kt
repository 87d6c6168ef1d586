/*
 * Sends the app's authentication requests over HTTP and wraps each answer in a Result or a
 * DetailedResponse instead of throwing. Each public suspend method gets an HTTP client from the
 * injected JalriVioClient, prepares a request with a fixed path and HTTP method, and fills the
 * form body through one of the private companion helpers. It then executes the request and decodes
 * the body into a raw model. The helpers only append fields to the ParametersBuilder they are
 * given, so the field names and the optional-field rules live in the companion, while the request
 * handling lives in the instance methods. The methods share no mutable state.
 */
package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.DetailedResponse
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toStringInt
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.ParametersBuilder

/**
 * Holds only the JalriVioClient, and each call asks it for an HTTP client again, so the class
 * keeps no connection or session of its own between calls.
 */
internal class AuthApi(private val client: JalriVioClient) {

    /**
     * Private form builders, one per endpoint, each writing into the builder that the
     * formParameters block passes as this. When a nullable argument is null, its field is left out
     * of the body entirely rather than sent as an empty value, so the server sees it as absent.
     */
    companion object {
        // Form body
        // logout/
        private fun logoutParams(
            deviceId: String,
            builder: ParametersBuilder
        ) {
            // The logout body carries only the device id; no token or credential field is added
            // here.
            builder.append("device_id", deviceId)
        }

        // forgot/
        private fun forgotParams(email: String, policyAccepted: Boolean?, apphash: String, builder: ParametersBuilder) {
            builder.append("email", email)
            // policy_accepted is sent only when the caller has an answer. Null omits the field,
            // while true or false is turned into text through toStringInt rather than sent as the
            // words true or false.
            policyAccepted?.let {
                builder.append("policy_accepted", it.toStringInt())
            }
            builder.append("apphash", apphash)
        }
        // /auth/external/$type/finalize.php
        private fun finalizeLoginParams(
            apphash: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            pushToken: String?,
            username: String?,
            fullName: String?,
            dateOfBirth: String?,
            countryOfBirth: String?,
            builder: ParametersBuilder
        ) {
            // Fields are appended in the order written, and the seven client and device fields are
            // always sent. The five fields after them are optional and are added only when
            // non-null.
            builder.append("apphash", apphash)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
            username?.let {
                builder.append("username", username)
            }
            fullName?.let {
                // The profile values go out under the keys unverifiedFullName,
                // unverifiedDateOfBirth and unverifiedCountryOfBirth, which are camel case unlike
                // the snake_case keys above; any rename must keep these exact spellings.
                builder.append("unverifiedFullName", fullName)
            }
            dateOfBirth?.let {
                builder.append("unverifiedDateOfBirth", dateOfBirth)
            }
            countryOfBirth?.let {
                builder.append("unverifiedCountryOfBirth", countryOfBirth)
            }
        }

        // register/
        private fun registerParams(
            username: String,
            email: String,
            password: String,
            policyAccepted: Boolean?,
            apphash: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            pushToken: String?,
            builder: ParametersBuilder
        ) {
            // Builds the body for /auth/register: credentials first, then the optional policy
            // flag, then the same client and device fields that the login helpers send. pushToken
            // is the only other optional field.
            builder.append("username", username)
            builder.append("email", email)
            builder.append("password", password)
            policyAccepted?.let {
                builder.append("policy_accepted", it.toStringInt())
            }
            builder.append("apphash", apphash)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
        }

        // v2/register.php
        private fun authV2RegisterParams(
            username: String,
            email: String,
            password: String,
            reffid: String?,
            apphash: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            pushToken: String?,
            fullName: String,
            dateOfBirth: String,
            countryOfBirth: String,
            builder: ParametersBuilder
        ) {
            // Unlike registerParams, this body has no policy_accepted flag. reffid is optional,
            // while the three profile fields are required Strings, so they are always present,
            // even when empty.
            builder.append("username", username)
            builder.append("email", email)
            builder.append("password", password)
            reffid?.let {
                builder.append("reffid", reffid)
            }
            builder.append("apphash", apphash)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
            // policies_accepted, with a plural key, is hard-coded to the text "true" on every v2
            // registration whatever the caller passes. It is a different key from the
            // policy_accepted flag that the other helpers send.
            builder.append("policies_accepted", "true")
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
            builder.append("unverifiedFullName", fullName)
            builder.append("unverifiedDateOfBirth", dateOfBirth)
            builder.append("unverifiedCountryOfBirth", countryOfBirth)
        }

        // forgot/resetPass
        private fun resetPasswordParams(newPassword: String, hash: String, builder: ParametersBuilder) {
            // The new password goes under the all-lower-case key newpassword, next to the hash the
            // caller supplies.
            builder.append("newpassword", newPassword)
            builder.append("hash", hash)
        }

        // v2/login
        private fun authV2loginParams(
            email: String,
            password: String,
            policyAccepted: Boolean?,
            twoFactorCode: String?,
            apphash: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            pushToken: String?,
            builder: ParametersBuilder
        ) {
            // Sends the same fields under the same keys as loginParams; the two differ only in
            // which endpoint their caller posts to.
            builder.append("email", email)
            builder.append("password", password)
            policyAccepted?.let {
                builder.append("policy_accepted", it.toStringInt())
            }
            twoFactorCode?.let {
                // The two-factor code is sent under "2fa" only when present, so an attempt without
                // a code omits the field. processTwoFactorParams uses the different key
                // "2fa_code".
                builder.append("2fa", it)
            }
            builder.append("apphash", apphash)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
        }

        // v2/trust_device.php
        private fun trustDeviceParams(
            emailCode: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            builder: ParametersBuilder
        ) {
            // The trust-device body has no apphash and no push token. It names the code emailCode
            // in camel case, whereas verifyEmailWithCodeParams sends its code as email_code.
            builder.append("emailCode", emailCode)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
        }

        // v2/process2FA.php
        private fun processTwoFactorParams(
            twoFactorCode: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            pushToken: String?,
            builder: ParametersBuilder
        ) {
            // Here the code is required and always sent, unlike the optional "2fa" field of the
            // login bodies.
            builder.append("2fa_code", twoFactorCode)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
        }

        // v2/forgotPassword/submitCode
        private fun submitForgotPasswordParams(code: String, builder: ParametersBuilder) {
            // The submitted code is the only field; no email or device information goes with it.
            builder.append("code", code)
        }

        // v2/verifyEmail.php
        private fun verifyEmailWithCodeParams(
            emailCode: String,
            client: String,
            pushToken: String?,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            builder: ParametersBuilder
        ) {
            // pushToken is the third parameter of this helper, unlike the other helpers that take
            // device fields, which put it after them. Callers pass arguments by position and
            // nearly all are Strings, so a swapped argument would compile and send values under
            // the wrong keys.
            builder.append("email_code", emailCode)
            builder.append("client", client)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
        }

        // /logged
        private fun loggedParams(ctoken: String, pushToken: String?, builder: ParametersBuilder) {
            // ctoken is always sent, and push_token only when it is non-null.
            builder.append("ctoken", ctoken)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
        }

        // alogin/
        private fun loginParams(
            email: String,
            password: String,
            policyAccepted: Boolean?,
            twoFactorCode: String?,
            apphash: String,
            client: String,
            clientVersion: String,
            clientVersionBuild: String,
            deviceVersion: String,
            deviceName: String,
            deviceId: String,
            pushToken: String?,
            builder: ParametersBuilder
        ) {
            // Builds the /auth/alogin body. This helper takes policyAccepted before twoFactorCode,
            // the reverse of the public login method's parameter order; because their types are
            // Boolean? and String?, passing them in the wrong order would not compile.
            builder.append("email", email)
            builder.append("password", password)
            policyAccepted?.let {
                builder.append("policy_accepted", it.toStringInt())
            }
            twoFactorCode?.let {
                builder.append("2fa", it)
            }
            builder.append("apphash", apphash)
            builder.append("client", client)
            builder.append("client_version", clientVersion)
            builder.append("client_version_build", clientVersionBuild)
            builder.append("device_version", deviceVersion)
            builder.append("device_name", deviceName)
            builder.append("device_id", deviceId)
            pushToken?.let {
                builder.append("push_token", pushToken)
            }
        }

    }

    /**
     * Auth
     */
    // process2FA.php
    // by 2FA code
    suspend fun processTwoFactorCode(
        twoFactorCode: String,
        pushToken: String?,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String
    ): Result<AuthorizationRaw> {
        // The HTTP client is fetched before the try block, so an exception thrown by invoke()
        // itself is not turned into Result.failure and reaches the caller instead.
        val httpClient = this.client.invoke()
        return try {
            // prepareRequest builds the request and execute() sends it. Only a path is set here,
            // so the host has to come from the client that JalriVioClient returns.
            val response = httpClient.prepareRequest {
                url("/auth/v2/process2FA.php")
                method = HttpMethod.Post
                // The arguments are passed by position and nearly all are Strings, so their order
                // must match processTwoFactorParams exactly. deviceVersion is passed before
                // deviceName and deviceId, even though this method takes them in the other order.
                formParameters {
                    processTwoFactorParams(
                        twoFactorCode, client, clientVersion, clientVersionBuild,
                        deviceVersion, deviceName, deviceId, pushToken, this
                    )
                }
            }.execute()

            // No status check is made here: the body is decoded as AuthorizationRaw whatever
            // status came back, and a decoding error is caught below as a failure.
            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            // Any Exception from preparing, sending or decoding becomes Result.failure carrying
            // the original cause, so callers get it as a value rather than as a thrown exception.
            Result.failure(cause)
        }
    }

    // trust_device.php
    suspend fun trustDevice(
        emailCode: String,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String
    ): Result<AuthorizationRaw> {
        // Works like processTwoFactorCode: the client is fetched outside the try block,
        // trustDeviceParams builds the form body, and AuthorizationRaw is decoded without a status
        // check.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/trust_device.php")
                method = HttpMethod.Post
                formParameters {
                    trustDeviceParams(
                        emailCode, client, clientVersion, clientVersionBuild,
                        deviceVersion, deviceName, deviceId, this
                    )
                }
            }.execute()

            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // verifyEmail.php
    suspend fun verifyEmailWithCode(
        emailCode: String,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        pushToken: String?,
        deviceName: String,
        deviceId: String,
        deviceVersion: String
    ): Result<AuthorizationRaw> {
        // Builds the body through verifyEmailWithCodeParams, passing pushToken third to match that
        // helper's order, and decodes the answer as AuthorizationRaw.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/verifyEmail.php")
                method = HttpMethod.Post
                formParameters {
                    verifyEmailWithCodeParams(
                        emailCode,
                        client,
                        pushToken,
                        clientVersion,
                        clientVersionBuild,
                        deviceVersion,
                        deviceName,
                        deviceId,
                        this
                    )
                }
            }.execute()

            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // register/
    suspend fun register(
        username: String,
        email: String,
        password: String,
        policyAccepted: Boolean?,
        apphash: String,
        pushToken: String?,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String
    ): Result<AuthorizationRaw> {
        // Posts to /auth/register and decodes AuthorizationRaw. authV2Register further down posts
        // a different body to a different path and decodes JalriVioResponseRaw instead.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/register")
                method = HttpMethod.Post
                formParameters {
                    registerParams(
                        username, email, password, policyAccepted,
                        apphash, client, clientVersion, clientVersionBuild,
                        deviceVersion, deviceName, deviceId, pushToken, this
                    )
                }
            }.execute()

            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // resendEmail.php
    suspend fun resendVerifyEmailWithCode(): Result<JalriVioResponseRaw> {
        // No form body and no parameters are attached, so the request carries no fields of its
        // own.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/resendEmail.php")
                method = HttpMethod.Post
            }.execute()

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // alogin/
    suspend fun login(
        email: String,
        password: String,
        twoFactorCode: String?,
        policyAccepted: Boolean?,
        apphash: String,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String,
        pushToken: String?
    ): Result<AuthorizationRaw> {
        // Posts to /auth/alogin. authV2login sends a body with the same fields and keys to
        // /auth/v2/login, which is the only difference between the two methods.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/alogin")
                method = HttpMethod.Post
                formParameters {
                    loginParams(
                        email, password, policyAccepted, twoFactorCode,
                        apphash, client, clientVersion, clientVersionBuild,
                        deviceVersion, deviceName, deviceId, pushToken, this
                    )
                }
            }.execute()

            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // v2/login
    suspend fun authV2login(
        email: String,
        password: String,
        twoFactorCode: String?,
        policyAccepted: Boolean?,
        apphash: String,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String,
        pushToken: String?
    ): Result<AuthorizationRaw> {
        // Sends the body built by authV2loginParams, whose fields match loginParams, to
        // /auth/v2/login and decodes AuthorizationRaw.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/login")
                method = HttpMethod.Post
                formParameters {
                    authV2loginParams(
                        email, password, policyAccepted,
                        twoFactorCode, apphash, client, clientVersion,
                        clientVersionBuild, deviceVersion, deviceName, deviceId, pushToken, this
                    )
                }
            }.execute()

            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // v2/forgotPassword/init
    suspend fun forgot(
        email: String,
        policyAccepted: Boolean?,
        apphash: String
    ): Result<JalriVioResponseRaw> {
        // Starts the password reset by email. The answer is a generic JalriVioResponseRaw, not an
        // authorization.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/forgotPassword/init")
                method = HttpMethod.Post
                formParameters {
                    forgotParams(
                        email, policyAccepted, apphash, this
                    )
                }
            }.execute()

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // v2/forgotPassword/submitCode
    suspend fun submitForgotPassword(
        code: String
    ): Result<RestorePasswordTrustRaw> {
        // Sends only the code and decodes RestorePasswordTrustRaw, a model that no other method
        // here returns.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/forgotPassword/submitCode")
                method = HttpMethod.Post
                formParameters {
                    submitForgotPasswordParams(
                        code, this
                    )
                }
            }.execute()

            Result.success(response.body<RestorePasswordTrustRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // v2/forgotPassword/resetPass
    suspend fun resetPassword(
        newPassword: String,
        hash: String
    ): Result<JalriVioResponseRaw> {
        // Posts the new password together with the caller's hash and decodes JalriVioResponseRaw.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/forgotPassword/resetPass")
                method = HttpMethod.Post
                formParameters {
                    resetPasswordParams(
                        newPassword, hash, this
                    )
                }
            }.execute()

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    /**
     * Social Auth
     */
    // generalHandler.php
    suspend fun socialLogin(
        code: String,
        provider: String,
        webview: Boolean
    ): DetailedResponse<JalriVioResponseRaw> {
        // Unlike every other method here, this one returns a DetailedResponse that carries the
        // HTTP status, and it checks that status before decoding.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/external/generalHandler.php")
                method = HttpMethod.Post
                // parameter adds these values to the URL query string rather than to a form body,
                // even though the method is POST. For example, webview true sends envType=webview,
                // and false sends envType=sdk.
                parameter("code", code)
                parameter("provider", provider)
                parameter("envType", if (webview) "webview" else "sdk")
            }.execute()

            // This local holds the response status and shadows the code parameter, so that
            // parameter can no longer be reached below this line.
            val code = response.status

            // Only 200 and 201 are decoded, into a nullable body type. For example, a 401 reply
            // skips decoding and yields data null with status 401.
            if (code == HttpStatusCode.OK || code == HttpStatusCode.Created) {
                val data = response.body<JalriVioResponseRaw?>()
                DetailedResponse(data, response.status)
            } else {
                // Any other status, whether a redirect or an error, returns null data with the
                // real status, so callers can tell the cases apart.
                DetailedResponse(null, response.status)
            }

        } catch (cause: Exception) {
            // Any Exception, including one raised while decoding a 200 body, is reported as status
            // 500 with the cause attached. This happens even when the server replied with another
            // status or did not reply at all.
            DetailedResponse(null, HttpStatusCode.InternalServerError, cause)
        }
    }

    // v2/register.php
    suspend fun authV2Register(
        username: String,
        email: String,
        password: String,
        reffid: String?,
        apphash: String,
        pushToken: String?,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String,
        fullName: String,
        dateOfBirth: String,
        countryOfBirth: String
    ): Result<JalriVioResponseRaw> {
        // Posts the v2 registration body, which always includes policies_accepted=true and the
        // three unverified profile fields. The answer is decoded as JalriVioResponseRaw rather
        // than AuthorizationRaw.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/v2/register.php")
                method = HttpMethod.Post
                formParameters {
                    authV2RegisterParams(
                        username,
                        email,
                        password,
                        reffid,
                        apphash,
                        client,
                        clientVersion,
                        clientVersionBuild,
                        deviceVersion,
                        deviceName,
                        deviceId,
                        pushToken,
                        fullName,
                        dateOfBirth,
                        countryOfBirth,
                        this
                    )
                }
            }.execute()

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // finalize.php
    suspend fun finalizeLogin(
        isLogin: Boolean,
        apphash: String,
        client: String,
        clientVersion: String,
        clientVersionBuild: String,
        deviceName: String,
        deviceId: String,
        deviceVersion: String,
        pushToken: String?,
        username: String?,
        fullName: String?,
        dateOfBirth: String?,
        countryOfBirth: String?,
    ): Result<AuthorizationRaw> {
        val httpClient = this.client.invoke()
        // isLogin picks the path segment. For example, true posts to
        // /auth/external/login/finalize.php and false to /auth/external/register/finalize.php; the
        // body is the same in both cases.
        val endpoint = if (isLogin) "login" else "register"
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/external/$endpoint/finalize.php")
                method = HttpMethod.Post
                formParameters {
                    // Here username and the profile fields are nullable and are left out of the
                    // body when null, unlike the required profile fields of authV2Register.
                    finalizeLoginParams(
                        apphash,
                        client,
                        clientVersion,
                        clientVersionBuild,
                        deviceVersion,
                        deviceName,
                        deviceId,
                        pushToken,
                        username,
                        fullName,
                        dateOfBirth,
                        countryOfBirth,
                        this
                    )
                }
            }.execute()

            Result.success(response.body<AuthorizationRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // everify/
    suspend fun verifyEmail(hash: String): Result<JalriVioResponseRaw> {
        // This is the only GET request in the class: the hash travels as a URL query parameter,
        // and no body is sent.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/everify")
                method = HttpMethod.Get
                parameter("hash", hash)
            }.execute()

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // logout/
    suspend fun logout(deviceId: String): Result<JalriVioResponseRaw> {
        // Posts only the device id as a form field and decodes JalriVioResponseRaw.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/logout")
                method = HttpMethod.Post
                formParameters {
                    logoutParams(deviceId, this)
                }
            }.execute()

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    // /logged
    suspend fun logged(
        ctoken: String,
        pushToken: String?
    ): Result<LoggedRaw> {
        // Sends the ctoken with an optional push token and decodes the answer as LoggedRaw.
        val httpClient = this.client.invoke()
        return try {
            val response = httpClient.prepareRequest {
                url("/auth/logged")
                method = HttpMethod.Post
                formParameters {
                    loggedParams(ctoken, pushToken, this)
                }
            }.execute()

            Result.success(response.body<LoggedRaw>())
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }
}
