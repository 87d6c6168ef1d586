/*
 * Previews the virtual-card balance container with two input sets, each shown in the default and
 * the night ui mode. The first set passes MockBalances.profitBalance() with empty lists for cards,
 * available filters and selected filters. The second set passes a null balance with the mock card
 * list and both mock filter lists. The container takes three separate lists, so the cards, the
 * filters on offer and the filters chosen can be varied independently. Events are printed with
 * println rather than dropped, so in interactive preview each event's toString appears on standard
 * output. The drawn content stays the same, because nothing turns an event into new input.
 */
package com.jalrivio.android.wallet.cardBalances

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Red
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CardBalanceStatus.ACTIVE
import com.jalrivio.shared.domain.wallet.CardBalanceStatus.FROZEN
import com.jalrivio.shared.domain.wallet.CardBalanceStatus.PENDING
import com.jalrivio.shared.domain.wallet.CardBalanceStatus.TERMINATED
import com.jalrivio.shared.domain.wallet.VirtualCardFilter
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract
import kotlin.math.absoluteValue

/**
 * With no cards, the pager shows only the create page. No chips are drawn because the filter lists
 * are empty.
 */
@Preview
@Composable
private fun CardBalanceContainerPreview() {
    PreviewTheme {
        // The container is wrapped in a Column here, while the null-balance previews place it
        // directly under PreviewTheme.
        Column {
            // MockBalances has no import, so it must be declared in this package. Its
            // profitBalance() supplies the non-null balance that the other pair leaves out.
            CardBalanceContainer(
                balance = MockBalances.profitBalance(),
                onEvent = { event -> println(event.toString()) },
                virtualCardBalances = emptyList(),
                virtualCardAvailableFilters = emptyList(),
                virtualCardFilters = emptyList(),
            )
        }
    }
}

/**
 * This uses the same inputs as CardBalanceContainerPreview with the night ui mode set; each event
 * still goes to println.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CardBalanceContainerPreviewDark() {
    PreviewTheme {
        Column {
            CardBalanceContainer(
                balance = MockBalances.profitBalance(),
                onEvent = { event -> println(event.toString()) },
                virtualCardBalances = emptyList(),
                virtualCardAvailableFilters = emptyList(),
                virtualCardFilters = emptyList(),
            )
        }
    }
}

/**
 * With balance null, the button area under the pager is hidden. Only the header, chips and pager
 * are shown.
 */
@Preview
@Composable
private fun CardBalanceContainerPendingPreview() {
    PreviewTheme {
        // virtualCardAvailableFilters and virtualCardFilters come from two different MockBalances
        // functions, so the offered filters and the chosen ones can be set independently of each
        // other and of the card list.
        CardBalanceContainer(
            balance = null,
            onEvent = { event -> println(event.toString()) },
            virtualCardBalances = MockBalances.virtualCardsList(),
            virtualCardAvailableFilters = MockBalances.availableFilters(),
            virtualCardFilters = MockBalances.filters(),
        )
    }
}

/**
 * This uses the same null balance and mock lists as CardBalanceContainerPendingPreview, only with
 * the night ui mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CardBalanceContainerPendingPreviewDark() {
    PreviewTheme {
        CardBalanceContainer(
            balance = null,
            onEvent = { event -> println(event.toString()) },
            virtualCardBalances = MockBalances.virtualCardsList(),
            virtualCardAvailableFilters = MockBalances.availableFilters(),
            virtualCardFilters = MockBalances.filters(),
        )
    }
}
