/*
 * Draws the crypto picker for a back-stack entry, using values decoded from the entry's route
 * arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderCryptoPickerRoute() {
    with (this) {
        // Each of the four fields comes from its own argument() call on the same arguments bundle.
        CryptoPicker(
            CryptoPickerRoute.argument(arguments).crypto,
            CryptoPickerRoute.argument(arguments).excludeCrypto,
            CryptoPickerRoute.argument(arguments).isSource,
            CryptoPickerRoute.argument(arguments).cryptoFiatValues,
        )
    }

}
