/*
 * Watches a back stack entry's saved state for a JSON string left under a key by a countries
 * picker. It decodes the string into CountriesPickerArgument and hands it to onUpdate. It then
 * resets the key to null so the result is delivered once. Null values, including that reset, are
 * ignored, and malformed JSON makes decoding throw.
 */
package com.jalrivio.android.account.verification.info

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import kotlinx.serialization.json.Json

class VerificationInfoScreenHandleResultObserver(
    private val onUpdate: (CountriesPickerArgument) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {

    override fun onChanged(value: String?) {
        value?.let {
            val argument = Json.decodeFromString<CountriesPickerArgument>(it)
            onUpdate(argument)
            handleResult.savedStateHandle[key] = null
        }
    }
}
