/*
 * Renders one wallet balance as a card: the currency name, its logo, the crypto and fiat amounts,
 * and Deposit, Swap and Withdraw buttons, all laid out in a single ConstraintLayout. The
 * currency's main colour drives a diagonal gradient background, and white is used for all content.
 * Each button reports its own tap through its callback. A tap on the rest of the card content
 * calls onBalanceClicked with this balance. The amounts are masked or shown together according to
 * isAmountVisible.
 */
package com.jalrivio.android.wallet.balances

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.definitions.iconPainter
import com.jalrivio.android.design.composables.labels.HideableBalance
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.lighten
import com.jalrivio.android.design.theme.RoundedButtonShape
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.extensions.mainColor
import com.jalrivio.shared.domain.wallet.Balance

/**
 * Draws one balance card with no state of its own apart from a remembered interaction source. Taps
 * on the inner layout go to its own clickable, which calls onBalanceClicked, while each button
 * calls its own callback. Swap and balance taps pass the balance back, but deposit and withdraw
 * callbacks get no arguments, so the caller must already know which balance they belong to.
 */
@Composable
fun BalanceCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 1.dp,
    balance: Balance,
    isAmountVisible: Boolean,
    onClick: () -> Unit,
    onDepositClicked: () -> Unit,
    onWithdrawClicked: () -> Unit,
    onSwapClicked: (Balance) -> Unit,
    onBalanceClicked: (Balance) -> Unit,
) {
    // The currency colour is used for the gradient and, inverted against white, for the Deposit
    // button.
    val mainColor = balance.crypto.mainColor()
    val contentColor = White

    Card(
        onClick = onClick,
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        // Remembered so the same source lives across recompositions; it is given to a clickable
        // with a null indication, so taps on the card body show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The padding comes after clickable, so the 16dp inset around the content is part of the
        // tap area too.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(1f)
                // Diagonal gradient from the bottom-left to the top-right corner
                .background(
                    Brush.linearGradient(
                        colors = listOf(mainColor, mainColor.lighten(0.5f)),
                        start = Offset(0f, Float.POSITIVE_INFINITY),
                        end = Offset(Float.POSITIVE_INFINITY, 0f),
                    ),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onBalanceClicked(balance) },
                )
                .padding(16.dp),
        ) {
            // Refs
            val (
                cryptoNameLabel, logoIcon, balanceLabel, balancesSpace,
                fiatBalanceLabel, depositButton, withdrawButton, swapButton,
            ) = createRefs()

            // Chains the name and the logo in the default spread style, so they sit on one row at
            // opposite ends.
            createHorizontalChain(cryptoNameLabel, logoIcon)

            // Crypto name
            M3Text(
                text = balance.crypto.name,
                modifier = Modifier
                    .constrainAs(cryptoNameLabel) {
                        // The name is centred vertically on the logo by linking both its top and
                        // its bottom to the logo's edges.
                        start.linkTo(parent.start)
                        top.linkTo(logoIcon.top)
                        bottom.linkTo(logoIcon.bottom)
                    },
                color = contentColor,
                fontSize = 14.sp,
            )

            // Logo
            Icon(
                painter = balance.crypto.iconPainter(),
                contentDescription = null,
                modifier = Modifier.constrainAs(logoIcon) {
                    // The logo is pinned to the top-right corner at a fixed 26dp square, and rows
                    // below measure from its bottom edge.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.value(26.dp)
                    height = Dimension.value(26.dp)
                },
                tint = contentColor,
            )

            // Balances
            HideableBalance(
                Modifier
                    .constrainAs(balanceLabel) {
                        // The crypto amount is centred across the full width, 24dp below the logo.
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(logoIcon.bottom, 24.dp)
                    },
                balance.cryptoAmount.toFormattedString(true),
                isAmountVisible,
                LocalTextStyle.current.copy(color = contentColor, fontSize = 18.sp, fontWeight = FontWeight.Bold),
                contentColor,
            )

            // The spacer only makes a fixed 6dp gap; the fiat row hangs from its bottom rather
            // than from the crypto amount directly.
            Spacer(
                modifier = Modifier.constrainAs(balancesSpace) {
                    height = Dimension.value(6.dp)
                    top.linkTo(balanceLabel.bottom)
                },
            )

            // The fiat amount is start-aligned and drawn at 80% opacity, both for the text and for
            // the mask colour. It shares isAmountVisible with the crypto amount, so both hide or
            // show together.
            HideableBalance(
                Modifier.constrainAs(fiatBalanceLabel) {
                    start.linkTo(parent.start)
                    top.linkTo(balancesSpace.bottom)
                },
                balance.fiatAmount.toFormattedString(true, true, true),
                isAmountVisible,
                LocalTextStyle.current.copy(color = contentColor.copy(alpha = 0.8f), fontSize = 14.sp),
                contentColor.copy(alpha = 0.8f),
            )

            // Buttons
            Button(
                onClick = onDepositClicked,
                modifier = Modifier.constrainAs(depositButton) {
                    // The Deposit button spans the whole width between the parent edges at a fixed
                    // 40dp height, 16dp below the fiat amount.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(fiatBalanceLabel.bottom, 16.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(40.dp)
                },
                shape = RoundedButtonShape,
                colors = ButtonDefaults.buttonColors(containerColor = contentColor, contentColor = mainColor),
            ) {
                // The colours are inverted here: a white container with text in the currency
                // colour.
                M3Text(
                    text = stringResource(R.string.deposit),
                    color = mainColor,
                    fontSize = 12.sp,
                )
            }

            // Only the width of the default outlined border is kept; its colour is replaced with
            // white below.
            val swapBorder = ButtonDefaults.outlinedButtonBorder()
            Button(
                onClick = { onSwapClicked(balance) },
                modifier = Modifier.constrainAs(swapButton) {
                    // Swap and Withdraw link to each other's edges, and both fill to their
                    // constraints, so together they share the row under Deposit with an 8dp gap
                    // between them.
                    end.linkTo(withdrawButton.start)
                    start.linkTo(parent.start)
                    top.linkTo(depositButton.bottom, 13.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(40.dp)
                    // For a Btv token the Swap button is Gone and takes no width in the layout, so
                    // the Withdraw button widens to cover that part of the row.
                    visibility = if (balance.crypto.isBtvToken) Visibility.Gone else Visibility.Visible
                },
                shape = RoundedButtonShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = White),
                elevation = BtvButtonDefaults.noElevationM3(),
                border = BorderStroke(swapBorder.width, SolidColor(contentColor)),
            ) {
                // No colour is given, so the text takes the button's White contentColor.
                M3Text(
                    text = stringResource(R.string.swap),
                    fontSize = 12.sp,
                )
            }

            val withdrawBorder = ButtonDefaults.outlinedButtonBorder()
            Button(
                onClick = onWithdrawClicked,
                modifier = Modifier.constrainAs(withdrawButton) {
                    end.linkTo(parent.end)
                    // The 8dp gap comes from this margin on the Withdraw button; the Swap button
                    // sets no margin toward it.
                    start.linkTo(swapButton.end, 8.dp)
                    top.linkTo(depositButton.bottom, 13.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(40.dp)
                },
                shape = RoundedButtonShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = White),
                elevation = BtvButtonDefaults.noElevationM3(),
                border = BorderStroke(withdrawBorder.width, SolidColor(contentColor)),
            ) {
                // Like the Swap label, this text sets no colour, so it takes the button's White
                // content colour.
                M3Text(
                    text = stringResource(R.string.withdraw),
                    fontSize = 12.sp,
                )
            }
        }
    }
}
