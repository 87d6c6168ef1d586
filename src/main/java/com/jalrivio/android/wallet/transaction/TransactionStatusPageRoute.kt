/*
 * Maps a GoToTransactionStatusPage command onto a deep-link style route that carries a
 * TransactionStatusBundle as a URI-encoded JSON query parameter, and registers the composable
 * destination that decodes it back. The instance handles canRoute and navigate, while the
 * companion object owns the route pattern, the graph registration and the argument decoding. The
 * key name and URI shape must therefore match between navigate and directionRoute.
 */
package com.jalrivio.android.wallet.transaction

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
import com.jalrivio.shared.domain.navigation.wallet.GoToTransactionStatusPage
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TransactionStatusPageRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToTransactionStatusPage
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navigationCommand as GoToTransactionStatusPage)
        with(navController) {
            // Uri.encode escapes characters such as '&', '?' and '=' inside the JSON, so the whole
            // object stays a single query value.
            val transactionStatusBundleJson = Uri.encode(Json.encodeToString(navigationCommand.transactionStatusBundle))
            navigate(
                "btv-internal://jalrivio.com/transaction-status?$TRANSACTION_STATUS_BUNDLE=$transactionStatusBundleJson"
            )
        }
    }

    override fun track(): TrackableScreen {
        return Companion.toTrackableScreen()
    }

    companion object : RouteDirectionWithArgument<TransactionStatusBundle> {
        private const val TRANSACTION_STATUS_BUNDLE = "transactionStatusBundle"

        /**
         * The {name} placeholder lets Navigation pull the query value into the arguments Bundle
         * under the same key that argument reads.
         */
        override val directionRoute: String =
            "btv-internal://jalrivio.com/transaction-status?$TRANSACTION_STATUS_BUNDLE={$TRANSACTION_STATUS_BUNDLE}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(TRANSACTION_STATUS_BUNDLE) {
                        // The bundle travels as a JSON string
                        type = NavType.StringType
                    }
                ),
            ) { navBackStackEntry ->
                TransactionStatusPageScreen(
                    argument(navBackStackEntry.arguments),
                )
            }
        }

        override fun argument(bundle: Bundle?): TransactionStatusBundle {
            // A null bundle or absent key ends in missingParameterError, while malformed JSON
            // throws from decodeFromString instead.
            return bundle?.getString(TRANSACTION_STATUS_BUNDLE)?.let {
                Json.decodeFromString<TransactionStatusBundle>(it)
            } ?: missingParameterError(TRANSACTION_STATUS_BUNDLE)
        }
    }
}
