/*
 * Exposes the account settings endpoints as suspend functions over a Ktor client obtained from
 * JalriVioClient. Each public method follows the same path: get an HttpClient, build a POST to a
 * fixed relative path, fill the form body with a private companion helper, execute it, and decode
 * the body into a raw model. Exceptions thrown while building, sending or decoding are caught and
 * returned as a failed Result instead of propagating. extraStepVerificationChange differs: it
 * returns a DetailedResponse carrying the HTTP status and reads the body only on 200 or 201. The
 * only state is the injected client, and the calls need no particular order.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.DetailedResponse
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toStringInt
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.ParametersBuilder

/**
 * Each call asks the injected client for an HttpClient through invoke() rather than holding one in
 * this class.
 */
class AccountSettingsApi(private val client: JalriVioClient) {

    /**
     * Posts only the ctoken and decodes the reply into AccountActivityRaw; the path is relative,
     * so no host is set on the request here.
     */
    suspend fun activity(ctoken: String): Result<AccountActivityRaw> {
        // This call sits outside the try block, so an exception thrown while obtaining the client
        // reaches the caller instead of becoming Result.failure.
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/activity")
            builder.method = HttpMethod.Post
            // The lambda's receiver is the ParametersBuilder that formParameters provides, passed
            // on as the fill helper's builder argument.
            builder.formParameters { fillActivityParams(ctoken, this) }
            // No status check is made in this method, so a non-success status is only reported if
            // the client's own configuration turns it into an exception; otherwise the body is
            // decoded whatever the status.
            val response = HttpStatement(builder, httpClient).execute()
            // If the body does not match AccountActivityRaw, body() throws and the catch below
            // turns that into a failure.
            Result.success(response.body<AccountActivityRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends only the ctoken; the outcome comes back as the generic JalriVioResponseRaw.
     */
    suspend fun affiliateClaimRewards(ctoken: String): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/affiliate/claimReward")
            builder.method = HttpMethod.Post
            builder.formParameters { fillAffiliateClaimParams(ctoken, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the ctoken and the target username; unblockUser posts the same two fields to a
     * different path.
     */
    suspend fun blockUser(ctoken: String, username: String): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/blockUser.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillBlockUserParams(ctoken, username, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Both passwords travel as plain form fields under the names oldpassword and newpassword,
     * after the ctoken.
     */
    suspend fun changePassword(
        ctoken: String,
        oldPassword: String,
        newPassword: String,
    ): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/changepass")
            builder.method = HttpMethod.Post
            builder.formParameters { fillChangePasswordParams(ctoken, oldPassword, newPassword, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts the ctoken to the device list endpoint and decodes the reply into AccountDevicesRaw.
     */
    suspend fun connectedDevices(ctoken: String): Result<AccountDevicesRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/devices/list.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillConnectedDevicesParams(ctoken, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<AccountDevicesRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The request carries nothing but the ctoken, so the token alone selects the account this
     * endpoint acts on.
     */
    suspend fun delete(ctoken: String): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/delete")
            builder.method = HttpMethod.Post
            builder.formParameters { fillDeleteParams(ctoken, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike the Result-returning methods, this one reports the HTTP status to the caller, so a
     * rejected code can be told apart from a network or decoding failure.
     */
    suspend fun extraStepVerificationChange(
        ctoken: String,
        type: String,
        value: String,
        securityCode: String?,
    ): DetailedResponse<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/security/extraStepVerificationChange")
            builder.method = HttpMethod.Post
            // securityCode may be null; the helper then leaves that field out of the form.
            builder.formParameters { fillExtraStepVerificationParams(ctoken, type, value, securityCode, this) }
            val response = HttpStatement(builder, httpClient).execute()
            // The body is only read for successful responses
            val raw = if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
                // The type is nullable, so a successful reply is still passed on when this decodes
                // to null.
                response.body<JalriVioResponseRaw?>()
            } else {
                // For example, a 400 reply becomes DetailedResponse(null, 400) without reading its
                // body.
                null
            }
            DetailedResponse(raw, response.status)
        } catch (e: Exception) {
            // A locally caught exception is reported as InternalServerError with the exception
            // attached, while a real server 500 arrives with no exception and a null body.
            DetailedResponse(null, HttpStatusCode.InternalServerError, e)
        }
    }

    /**
     * Posts only the ctoken to the endpoint that signs out every device and returns the generic
     * response.
     */
    suspend fun logoutDevices(ctoken: String): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/devices/logoutAll.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillLogoutDevicesParams(ctoken, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the reported username and the free text under the field name textMessage.
     */
    suspend fun reportUser(
        ctoken: String,
        username: String,
        textMessage: String,
    ): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/reportUser.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillReportUserParams(ctoken, username, textMessage, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The category is sent by its id and the flag through toStringInt, so the server gets the
     * option key and an encoded value rather than the enum or the Boolean.
     */
    suspend fun setAccountPrivacyOption(
        ctoken: String,
        category: AccountPrivacyCategory,
        enabled: Boolean,
    ): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/privacy/setPrivacyOptions.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillPrivacyOptionParams(ctoken, category, enabled, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns Result<Unit>, so the caller learns only whether the call finished without an
     * exception and gets no payload.
     */
    suspend fun setExtraAccountInfo(
        ctoken: String,
        fullName: String,
        dateOfBirth: String,
        countryOfBirth: String,
    ): Result<Unit> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/setextraaccountinfo.php")
            builder.method = HttpMethod.Post
            // The three values are sent under field names prefixed with unverified.
            builder.formParameters { fillExtraAccountInfoParams(ctoken, fullName, dateOfBirth, countryOfBirth, this) }
            val response = HttpStatement(builder, httpClient).execute()
            // Decoding as Unit keeps no model of the reply.
            Result.success(response.body<Unit>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts only the ctoken and decodes the reply into AccountSettingsRaw.
     */
    suspend fun settings(ctoken: String): Result<AccountSettingsRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/settings")
            builder.method = HttpMethod.Post
            builder.formParameters { fillSettingsParams(ctoken, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<AccountSettingsRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * code is optional; when it is null, only the ctoken is posted to /account/2fa.
     */
    suspend fun twoFactor(ctoken: String, code: String?): Result<AccountTwoFactorRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/2fa")
            builder.method = HttpMethod.Post
            builder.formParameters { fillTwoFactorParams(ctoken, code, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<AccountTwoFactorRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the same ctoken and username fields as blockUser, but to the unblock path.
     */
    suspend fun unblockUser(ctoken: String, username: String): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/unblockUser.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillUnblockUserParams(ctoken, username, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The Boolean is turned into an action word by the helper, and type is passed through
     * unchanged.
     */
    suspend fun updateNotificationSetting(
        ctoken: String,
        enabled: Boolean,
        type: String,
    ): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/notifications.php")
            builder.method = HttpMethod.Post
            builder.formParameters { fillNotificationSettingParams(ctoken, enabled, type, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Each nullable setting is sent only when it is non-null, so one call can change any subset of
     * the three fields.
     */
    suspend fun updateSettings(
        ctoken: String,
        vat: String?,
        timezone: String?,
        whitelistCountry: String?,
    ): Result<JalriVioResponseRaw> {
        val httpClient = client.invoke()
        return try {
            val builder = HttpRequestBuilder()
            builder.url("/account/updateuser")
            builder.method = HttpMethod.Post
            builder.formParameters { fillUpdateSettingsParams(ctoken, vat, timezone, whitelistCountry, this) }
            val response = HttpStatement(builder, httpClient).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The fill helpers only append to the given builder and touch no other state; the field names
     * they use are the form keys the server reads, and every helper appends ctoken first.
     */
    companion object {
        private fun fillActivityParams(ctoken: String, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
        }

        private fun fillAffiliateClaimParams(ctoken: String, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
        }

        private fun fillBlockUserParams(
            ctoken: String,
            username: String,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("username", username)
        }

        private fun fillChangePasswordParams(
            ctoken: String,
            oldPassword: String,
            newPassword: String,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("oldpassword", oldPassword)
            builder.append("newpassword", newPassword)
        }

        private fun fillConnectedDevicesParams(ctoken: String, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
        }

        private fun fillDeleteParams(ctoken: String, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
        }

        private fun fillExtraAccountInfoParams(
            ctoken: String,
            fullName: String,
            dateOfBirth: String,
            countryOfBirth: String,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("unverifiedFullName", fullName)
            builder.append("unverifiedDateOfBirth", dateOfBirth)
            builder.append("unverifiedCountryOfBirth", countryOfBirth)
        }

        private fun fillExtraStepVerificationParams(
            ctoken: String,
            type: String,
            value: String,
            securityCode: String?,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("type", type)
            builder.append("value", value)
            // With a null securityCode the form holds just ctoken, type and value; no empty field
            // is sent.
            securityCode?.let { builder.append("securityCode", it) }
        }

        private fun fillLogoutDevicesParams(ctoken: String, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
        }

        private fun fillNotificationSettingParams(
            ctoken: String,
            enabled: Boolean,
            type: String,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            // For example, enabled = true with type "x" gives the fields ctoken, action=enable and
            // type=x.
            builder.append("action", if (enabled) NOTIFICATION_SETTING_ACTION_ENABLE else NOTIFICATION_SETTING_ACTION_DISABLE)
            builder.append("type", type)
        }

        private fun fillPrivacyOptionParams(
            ctoken: String,
            category: AccountPrivacyCategory,
            enabled: Boolean,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("privacyOption", category.id)
            // The text sent for the Boolean comes from toStringInt, not from Kotlin's true or
            // false.
            builder.append("privacyValue", enabled.toStringInt())
        }

        private fun fillReportUserParams(
            ctoken: String,
            username: String,
            textMessage: String,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("username", username)
            builder.append("textMessage", textMessage)
        }

        private fun fillSettingsParams(ctoken: String, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
        }

        private fun fillTwoFactorParams(ctoken: String, code: String?, builder: ParametersBuilder) {
            builder.append("ctoken", ctoken)
            // A null code adds no field at all, which is different from sending an empty one.
            code?.let { builder.append("code", it) }
        }

        private fun fillUnblockUserParams(
            ctoken: String,
            username: String,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            builder.append("username", username)
        }

        private fun fillUpdateSettingsParams(
            ctoken: String,
            vat: String?,
            timezone: String?,
            whitelistCountry: String?,
            builder: ParametersBuilder,
        ) {
            builder.append("ctoken", ctoken)
            // For example, vat = null, timezone = "UTC" and whitelistCountry = null send only
            // ctoken and timezone.
            vat?.let { builder.append("vat", it) }
            timezone?.let { builder.append("timezone", it) }
            // This key uses snake_case, unlike the camelCase Kotlin parameter name.
            whitelistCountry?.let { builder.append("whitelist_country", it) }
        }

        /**
         * These two strings are the only values the action field can take, chosen by
         * fillNotificationSettingParams from the enabled flag.
         */
        const val NOTIFICATION_SETTING_ACTION_ENABLE = "enable"
        const val NOTIFICATION_SETTING_ACTION_DISABLE = "disable"
    }
}
