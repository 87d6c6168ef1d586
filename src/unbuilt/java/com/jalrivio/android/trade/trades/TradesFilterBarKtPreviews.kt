/*
 * Draws TradesFilterBar in two previews. Each one gets a freshly built default
 * TradesContract.State() and empty lambdas for all nine callbacks. Through those callbacks the bar
 * reports search typing and submission, the expand toggle, crypto, payment-method and currency
 * taps, trade-state group and filter choices, and cancelling a shared file. Each lambda ignores
 * its argument, so no new State is ever passed back in, and the bar shows only what the default
 * State describes.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.ExpandFilterButton
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Crusta
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.trade.share.SharedFileThumbnail
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.features.trade.ui.trades.TradesContract

@Preview
@Composable
private fun TradesFilterPreview() {
    PreviewTheme {
        // Every argument is passed by name, so the order here need not match TradesFilterBar's
        // declaration. If TradesFilterBar gains a callback without a default value, both previews
        // must add it or they stop compiling.
        TradesFilterBar(
            state = TradesContract.State(),
            onSearchTermTyped = {},
            onSearchTermSubmitted = {},
            onExpandToggled = {},
            onCryptoClicked = {},
            onPaymentMethodClicked = {},
            onTradeStateGroupSelected = {},
            onSharedFileCanceled = {},
            onCurrencyClicked = {},
            onTradeStateFilterSelected = {},
        )
    }
}

@Preview
@Composable
private fun TradesFilterPreviewDark() {
    PreviewTheme {
        // This is the same call as in TradesFilterPreview, argument for argument. An argument
        // changed in one preview should be changed in the other so the pair stays aligned.
        TradesFilterBar(
            state = TradesContract.State(),
            onSearchTermTyped = {},
            onSearchTermSubmitted = {},
            onExpandToggled = {},
            onCryptoClicked = {},
            onPaymentMethodClicked = {},
            onTradeStateGroupSelected = {},
            onSharedFileCanceled = {},
            onCurrencyClicked = {},
            onTradeStateFilterSelected = {},
        )
    }
}
