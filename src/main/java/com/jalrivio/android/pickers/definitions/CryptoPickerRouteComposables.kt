package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * The four fields are passed by position, so their order must match CryptoPicker's parameters.
 */
@Composable
fun CoroutineScopeHolder.renderCryptoPickerRoute() {
    with (this.backStackEntry) {
        CryptoPicker(
            CryptoPickerRoute.argument(arguments).crypto,
            CryptoPickerRoute.argument(arguments).excludeCrypto,
            CryptoPickerRoute.argument(arguments).isSource,
            CryptoPickerRoute.argument(arguments).cryptoFiatValues,
        )
    }

}
