/*
 * Maps the GoToWithdrawConfirmation command to a navigation route and back again. navigate
 * flattens the Withdrawal into an encoded query on BASE, direction registers the matching pattern
 * with four required and two nullable string arguments, and argument rebuilds the Withdrawal from
 * the destination's bundle. Both ends must agree on the keys and on the default Json format used
 * for the crypto.
 */
package com.jalrivio.android.wallet.withdraw.confirmation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.wallet.GoToWithdrawConfirmation
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Withdrawal
import kotlinx.serialization.json.Json

/**
 * Opens the confirmation of a withdrawal from its email link: the four required values and the
 * optional tag and extra-step message travel as query arguments, the crypto as JSON.
 */
class WithdrawConfirmationRoute : Route {

    /**
     * Only GoToWithdrawConfirmation passes, which keeps the cast in navigate valid when callers
     * check this first.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToWithdrawConfirmation

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        val withdrawal = (navigationCommand as GoToWithdrawConfirmation).withdrawal
        val values = mapOf(
            HASH to withdrawal.hash,
            ADDRESS to withdrawal.address,
            AMOUNT to withdrawal.amount,
            CRYPTO to Json.encodeToString(withdrawal.crypto),
            TAG to withdrawal.tag,
            MESSAGE to withdrawal.extraStepVerificationMsg,
        )
        // Null tag or message are dropped instead of sent as text, and each value is URI-encoded
        // so '&', '=' or the JSON's quotes cannot split the query; with both null the query ends
        // after crypto.
        val query = values.entries.filter { it.value != null }.joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
        navController.navigate("$BASE?$query")
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<Withdrawal> {
        private const val BASE = "btv-internal://wallet.example/withdraw-confirmation"
        private const val HASH = "hash"
        private const val ADDRESS = "address"
        private const val AMOUNT = "amount"
        private const val CRYPTO = "crypto"
        private const val TAG = "tag"
        private const val MESSAGE = "message"

        // Each braced placeholder names one argument declared in direction, and together they
        // cover every key navigate can send.
        override val directionRoute: String =
            "$BASE?$HASH={$HASH}&$ADDRESS={$ADDRESS}&$AMOUNT={$AMOUNT}&$CRYPTO={$CRYPTO}&$TAG={$TAG}&$MESSAGE={$MESSAGE}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            val required = listOf(HASH, ADDRESS, AMOUNT, CRYPTO).map { navArgument(it) { type = NavType.StringType } }
            // Tag and message may be absent from the link and then arrive as null.
            val optional = listOf(TAG, MESSAGE).map {
                navArgument(it) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            }
            navGraphBuilder.composable(directionRoute, arguments = required + optional) {
                WithdrawConfirmationScreen(argument(it.arguments))
            }
        }

        override fun argument(savedStateHandle: Bundle?): Withdrawal {
            // A null bundle or a missing key falls to missingParameterError(key) instead of
            // yielding an empty value.
            fun required(key: String) = savedStateHandle?.getString(key) ?: missingParameterError(key)
            // Crypto is decoded with the same default Json that encoded it; malformed JSON makes
            // decodeFromString throw.
            return Withdrawal(
                hash = required(HASH),
                address = required(ADDRESS),
                amount = required(AMOUNT),
                crypto = Json.decodeFromString<Crypto>(required(CRYPTO)),
                tag = savedStateHandle?.getString(TAG),
                extraStepVerificationMsg = savedStateHandle?.getString(MESSAGE),
            )
        }
    }
}
