/*
 * Shows a themed picker for choosing a cryptocurrency, backed by a CryptoPickerViewModel that Koin
 * builds from the composable's arguments. The model's state is collected and handed to
 * PickerContent, which sends user events back to the model's onEvent and calls the item lambda to
 * draw each row as an icon, a name and, when balances were passed in, a formatted fiat amount.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance
import com.jalrivio.shared.features.pickers.definitions.CryptoPickerViewModel

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The defaults give a picker with no exclusions, no search field and no balances. The model is a
 * default parameter, so a caller or a test can pass in its own instance.
 */
@Composable
fun CryptoPicker(
    crypto: Crypto?,
    excludeList: List<Crypto> = emptyList(),
    hasSearchField: Boolean = false,
    items: List<CryptoWithFiatBalance> = emptyList(),
    model: CryptoPickerViewModel = koinViewModel {
        // The four arguments go to the view model factory in this order. They take effect only
        // when Koin creates the model, not when a stored instance is reused.
        parametersOf(
            crypto, excludeList, hasSearchField, items
        )
    },
) {
    // Delegating with by makes each read of state track the collected value, so the picker
    // recomposes whenever the model emits.
    val state by model.startCollecting()
    JalriVioTheme {
        PickerContent(
            state = state,
            title = stringResource(R.string.select_cryptocurrency),
            searchHint = stringResource(R.string.search_cryptocurrency),
            onEvent = model::onEvent,
        ) { item, isActive, onClick ->
            PickerItem(
                text = item.crypto.name,
                selected = isActive,
                onSelected = onClick,
                leadingContent = {
                    DefinitionIcon(
                        modifier = Modifier.size(32.dp),
                        definition = item.crypto
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                },
                trailingContent = {
                    // The fiat balance is only shown when balances were supplied
                    if (items.isNotEmpty()) {
                        // The check reads the items parameter, not the state, so either every row
                        // shows a balance or none does.
                        M3Text(
                            text = item
                                .fiatBalanceAmount
                                .toFormattedString(true),
                            color = Black_op87,
                            fontSize = 16.sp
                        )
                    }
                }
            )
        }
    }
}
