/*
 * Renders a full-screen trade status screen from OpenTradeContract.State, and reports user input
 * back only through the onEvent callback. OpenTradeStatesContent builds a Scaffold whose top bar,
 * bottom action buttons, snackbar host and scrollable body are private composables sharing the
 * same state and callback. ActionButtons and Content read the trade status only when detailsState
 * is DetailsState.Details, so any other details state gives an empty body and no buttons. The
 * snackbar host state is created here, and its action click is turned into an OnRetry event.
 */
package com.jalrivio.android.trade.open.states

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Eucalyptus
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.Tangerine
import com.jalrivio.android.design.theme.TowerGray
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.trade.open.components.OpenTradeActionButton
import com.jalrivio.android.trade.open.components.TimerRow
import com.jalrivio.android.trade.open.components.backgroundColor
import com.jalrivio.android.trade.open.components.fullName
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.features.trade.ui.open.DetailsState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract

@Composable
internal fun OpenTradeStatesContent(
    modifier: Modifier = Modifier,
    state: OpenTradeContract.State,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    // Remembered so the same host state survives recomposition of the screen; it is handed only to
    // SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Scaffold passes the space taken by the top and bottom bars to content as paddings, which
    // Content adds to its own margins so the scrolling body is not drawn under the bars.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { TopBar(onEvent = onEvent) },
        bottomBar = { ActionButtons(state = state, onEvent = onEvent) },
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState, onEvent = onEvent) },
        containerColor = Alabaster,
        content = { paddings -> Content(paddings = paddings, state = state) }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    // The Surface wraps the app bar only to draw a 4dp shadow beneath it.
    Surface(shadowElevation = 4.dp) {
        TopAppBar(
            title = {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the title all the width left after the close button, which
                    // pushes the button to the end of the row.
                    M3Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.open_trade_states),
                        color = Black_op87,
                        fontWeight = FontWeight.Normal,
                        fontSize = 18.sp,
                    )
                    // Keyed on onEvent, the click lambda keeps the same instance across
                    // recompositions until a different callback is passed in.
                    IconButton(onClick = remember(onEvent) {{
                        onEvent(OpenTradeContract.Event.OnBackClicked)
                    }}) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = White_10Opacity,
                titleContentColor = Black_op87,
            )
        )
    }
}

@Composable
private fun SnackbarHost(
    snackbarHostState: SnackbarHostState,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    // The snackbar action is mapped to OnRetry, so retrying is left to whoever handles the events.
    BtvSnackBarHostM3(
        snackBarHostState = snackbarHostState,
        onActionClick = { onEvent(OpenTradeContract.Event.OnRetry) }
    )
}

@Composable
private fun ActionButtons(
    state: OpenTradeContract.State,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    // Only enabled actions become buttons, and a break anywhere in the chain (not Details, or a
    // null trade, status or action list) falls back to an empty list. For example, three actions
    // with one disabled give two buttons.
    val actions = (state.detailsState as? DetailsState.Details)
        ?.openTrade
        ?.status
        ?.actions
        ?.filter { it.isEnabled } ?: emptyList()

    // With no enabled actions nothing is emitted, so the bottom bar takes no height.
    if (actions.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 8.dp)
        ) {
            // Each button's compact flag comes from followsHappyPath of its action type, and its
            // click lambda is remembered per onEvent and action pair. Gaps go only between
            // buttons: with two actions, index 0 gets an 8dp spacer after it and index 1, the last
            // index, gets none.
            actions.forEachIndexed { index, action ->
                OpenTradeActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    action = action,
                    true,
                    compact = action.type.followsHappyPath(),
                    onClick = remember(onEvent, action) { { onEvent(OpenTradeContract.Event.OnActionClicked(action)) } }
                )
                if (index != actions.lastIndex)
                    Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun Content(
    paddings: PaddingValues,
    state: OpenTradeContract.State,
) {
    // A null status here leaves the scrolling column empty.
    val status = (state.detailsState as? DetailsState.Details)?.openTrade?.status
    // verticalScroll comes before padding, so the padding lies inside the scrolled content and
    // scrolls with it. The top margin is the bar padding plus 12dp; a 64dp top bar gives 76dp.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(
            start = 0.dp,
            top = paddings.calculateTopPadding() + 12.dp,
            end = 0.dp,
            bottom = paddings.calculateBottomPadding() + 16.dp)
    ) {
        if (status != null) {
            // The 44dp start inset matches the text start in StatusTitle: 18dp spacer plus 14dp
            // icon plus 12dp spacer is 44dp.
            M3Text(
                modifier = Modifier.padding(start = 44.dp),
                text = stringResource(id = R.string.open_trade_states_current_state),
                color = OsloGray
            )

            Spacer(modifier = Modifier.height(4.dp))

            // A paid trade shows Tangerine and a completed trade Eucalyptus. Every other state
            // shows ButtonCyprus.
            val currentTransferColor = when (status.state) {
                TradeState.IN_PROGRESS_PAID -> Tangerine
                TradeState.COMPLETED -> Eucalyptus
                else -> ButtonCyprus
            }
            // The current state is drawn non-bold, so both its icon and its 18sp text use the
            // state color chosen above.
            StatusTitle(
                modifier = Modifier.fillMaxWidth(),
                text = status.state.fullName(),
                color = currentTransferColor,
                bold = false
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The 44dp horizontal padding is applied before background, so the tinted box lines up
            // with the title text. The 16dp by 12dp padding after it sits inside the tint, around
            // the timer and disclaimer.
            Column(
                modifier = Modifier
                    .padding(horizontal = 44.dp)
                    .fillMaxWidth()
                    .background(status.state.backgroundColor(), RoundedCornerShape(4.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // An empty timer string hides both the timer row and its spacer, so the disclaimer
                // moves to the top of the box.
                if (status.timerFormatted.isNotEmpty()) {
                    TimerRow(timeFormatted = status.timerFormatted)

                    Spacer(modifier = Modifier.height(8.dp))
                }

                M3Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = status.disclaimer,
                    color = MineShaft,
                    fontSize = 12.sp
                )
            }

            // The three flags are checked independently, so any combination of step titles can
            // appear, in this fixed order. The first gap is 16dp and the later ones are 24dp.
            if (status.stateIsWaitingForTransfer) {
                Spacer(modifier = Modifier.height(16.dp))
                StatusTitle(text = stringResource(id = R.string.open_trade_states_transfer), bold = true)
            }

            if (status.stateIsWaitingForRelease) {
                Spacer(modifier = Modifier.height(24.dp))
                StatusTitle(text = stringResource(id = R.string.open_trade_states_release), bold = true)
            }

            if (status.stateIsWaitingToComplete) {
                Spacer(modifier = Modifier.height(24.dp))
                StatusTitle(text = stringResource(id = R.string.open_trade_states_complete), bold = true)
            }
        }
    }
}

/**
 * Draws an icon and label row in one of two styles. Bold uses secondaryColor for both the icon
 * tint and the text, at 14sp bold. Non-bold uses color at 18sp normal weight. So the current state
 * takes its state color, and the step titles are gray unless a caller passes secondaryColor.
 */
@Composable
private fun StatusTitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ButtonCyprus,
    secondaryColor: Color = TowerGray,
    bold: Boolean = false,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The 18dp leading spacer is the first part of the 44dp inset that the label and tinted
        // box in Content line up with.
        Spacer(modifier = Modifier.width(18.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_completed_state),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = if (bold) secondaryColor else color,
        )

        Spacer(modifier = Modifier.width(12.dp))

        M3Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = if (bold) secondaryColor else color,
            fontSize = if (bold) 14.sp else 18.sp,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        )

        Spacer(modifier = Modifier.width(18.dp))
    }
}
