package com.jalrivio.android.connect.register

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument
import kotlinx.serialization.json.Json

class RegisterScreenResultObserver<T>(
    private val onUpdate: (T) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String
) : Observer<String?> {

    // Decodes the result left in the saved state, delivers it and clears the entry
    override fun onChanged(value: String?) {
        // Null means no result is waiting, which includes the null written back below.
        value?.let {
            val argument = Json.decodeFromString<AppleSignInArgument>(it) as T
            onUpdate(argument)
            // Clearing the key stops the same result from being delivered again on a later change.
            handleResult.savedStateHandle[key] = null
        }
    }

}
