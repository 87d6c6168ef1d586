/*
 * Draws the wallet's card section: a heading, a row of filter chips, a horizontal pager of virtual
 * cards that ends with a card-creation page, and an action area for a single balance. The
 * composable keeps no state of its own apart from the pager state. Every click, and every change
 * of the pager's current page, is sent to the caller as a WalletContract.Event through onEvent.
 * The action area depends only on the status of the separate balance parameter, and three private
 * helpers turn that status into the button's event, icon and label.
 */
package com.jalrivio.android.wallet.cardBalances

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
 * balance drives only the action area below the pager and is separate from virtualCardBalances.
 * virtualCardAvailableFilters decides which chips appear, and virtualCardFilters decides which of
 * those chips show as selected.
 */
@Composable
fun CardBalanceContainer(
    balance: CardBalance?,
    virtualCardBalances: List<CardBalance>,
    virtualCardAvailableFilters: List<VirtualCardFilter>,
    virtualCardFilters: List<VirtualCardFilter>,
    onEvent: (WalletContract.Event) -> Unit,
) {
    // pageCount is a lambda, so the pager reads it again when virtualCardBalances changes. An
    // empty list still gives one page, the creation page.
    val pagerState = rememberPagerState(
        pageCount = {
            // A page for each card + one for the creation button
            virtualCardBalances.size + 1
        }
    )
    // The effect is keyed on pagerState, so one collector runs for the life of that state.
    // snapshotFlow emits the first page and after that only emits when currentPage takes a new
    // value, not on every scroll frame.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onEvent(WalletContract.Event.OnVirtualCardCurrentPage(page))
        }
    }

    Spacer(Modifier.height(20.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        M3Text(
            text = stringResource(R.string.cards),
            color = Black_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(Modifier.height(14.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chips are built from the available filters only, so a selected filter that is not in
            // that list gets no chip. A click reports the filter and leaves the decision about
            // selection to the event handler.
            virtualCardAvailableFilters.forEach { filter ->
                val isSelected = virtualCardFilters.contains(filter)
                VirtualCardFilterChip(
                    virtualCardFilter = filter,
                    selected = isSelected,
                    onFilterClick = { onEvent(WalletContract.Event.OnVirtualCardsFilterClicked(filter)) },
                )
            }
        }

        Spacer(Modifier.height(14.dp))
        // The 40dp horizontal padding leaves room for the neighbouring pages to show at each side
        // of the current one.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 40.dp),
        ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // fade and shrink pages the further they are from the current one
                        val pageOffset =
                            ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue

                        // Example: with currentPage 2, offset fraction 0.25 and page 3, pageOffset
                        // is |2 - 3 + 0.25| = 0.75 and the fraction is 0.25. That gives alpha 0.5
                        // + 0.25 × 0.5 = 0.625 and scale 0.9 + 0.25 × 0.1 = 0.925. Offsets of 1 or
                        // more are clamped to alpha 0.5 and scale 0.9. The pager state is read
                        // inside graphicsLayer, so these values update at the layer stage as the
                        // user scrolls.
                        val cardAlpha = lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                        alpha = cardAlpha

                        val scale = lerp(
                            start = 0.9f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f),
                        )
                        scaleX = scale
                        scaleY = scale

                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Any page index equal to or past the list size gets the creation component. This
                // means the else branch only indexes virtualCardBalances within range.
                if (page >= virtualCardBalances.size) {
                    CreateVirtualCardComponent(
                        onCreateVirtualCardClick = { onEvent(WalletContract.Event.OnCreateVirtualCardClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(VIRTUAL_CARD_HEIGHT),
                    )
                } else {
                    // This local balance shadows the function's balance parameter. Inside this
                    // branch, balance means the card for this page.
                    val balance = virtualCardBalances[page]
                    // The card is at least VIRTUAL_CARD_HEIGHT tall and otherwise takes the
                    // minimum intrinsic height of its content.
                    VirtualCard(
                        virtualCardBalance = balance,
                        onVirtualCardClick = { onEvent(WalletContract.Event.OnVirtualCardClicked(it)) },
                        onVirtualCardShowDetails = { cardBalance ->
                            onEvent(WalletContract.Event.OnVirtualCardShowDetailsClicked(cardBalance))
                        },
                        onVirtualCardCopyText = { onEvent(WalletContract.Event.OnVirtualCardCopyText(it)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = VIRTUAL_CARD_HEIGHT).height(IntrinsicSize.Min),
                    )
                }
            }
        }

        // The content lambda can still run during the exit animation after balance has become
        // null, which is why the code below reads balance through a null-safe let.
        AnimatedVisibility(
            visible = balance != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column {
                balance?.let {
                    Spacer(Modifier.height(16.dp))
                    // The when covers every status. PENDING adds only the spacer.
                    when (it.status) {
                        PENDING -> {
                            // Nothing to show
                        }

                        // FROZEN and ACTIVE share one button. For FROZEN the helpers give a
                        // snowflake icon, the unfreeze label and the unfreeze event. For ACTIVE
                        // they give a gear icon, the settings label and the settings event.
                        FROZEN,
                        ACTIVE,
                            ->
                            RoundedButton(
                                onClick = {
                                    onEvent(it.clickAction())
                                },
                                enabled = true,
                                height = 36.dp,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Gallery,
                                    disabledContainerColor = Gallery.copy(alpha = 0.12f),
                                ),
                                normalContent = {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            painter = getButtonIcon(it),
                                            contentDescription = "settings icon",
                                            modifier = Modifier.size(16.dp),
                                            tint = ButtonCyprus
                                        )
                                        Spacer(Modifier.width(4.dp))
                                        M3Text(
                                            text = getButtonText(it),
                                            color = ButtonCyprus,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium,
                                        )
                                    }
                                },
                            )

                        // TERMINATED shows red text instead of a button, so nothing can be clicked
                        // for that status.
                        TERMINATED -> {
                            M3Text(
                                text = stringResource(R.string.card_terminated),
                                color = Red,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only FROZEN maps to the unfreeze event, and every other status maps to the settings event. The
 * container calls this only for ACTIVE and FROZEN, and the other branches keep the when
 * exhaustive.
 */
private fun CardBalance.clickAction(): WalletContract.Event {
    return when (status) {
        PENDING, ACTIVE, TERMINATED -> WalletContract.Event.OnVirtualCardSettingsClicked(this)
        FROZEN -> WalletContract.Event.OnVirtualCardUnfreezeClicked(this)
    }
}

/**
 * Must stay in step with clickAction, so the snowflake appears exactly when a click will unfreeze
 * the card.
 */
@Composable
private fun getButtonIcon(balance: CardBalance): Painter {
    return when (balance.status) {
        PENDING, ACTIVE, TERMINATED -> painterResource(R.drawable.ic_gear)
        FROZEN -> painterResource(R.drawable.ic_snowflake)
    }
}

/**
 * ACTIVE and PENDING share the settings label and FROZEN gets the unfreeze label. The container
 * shows this text only for ACTIVE and FROZEN.
 */
@Composable
private fun getButtonText(balance: CardBalance): String {
    return when (balance.status) {
        ACTIVE, PENDING -> stringResource(R.string.settings)
        // The container renders its own terminated text for this status, so the button never shows
        // this label there.
        TERMINATED -> stringResource(R.string.card_terminated)
        FROZEN -> stringResource(R.string.unfreeze)
    }
}
