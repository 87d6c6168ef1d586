/*
 * Shows a swap confirmation with the source amount on the left, a swap icon in the center and the
 * target amount on the right. ConfirmSwapCryptos uses a ConstraintLayout to place two
 * ConfirmSwapCrypto rows around the icon. Only the target side is marked as estimated. A preview
 * renders the layout with sample values.
 */
package com.jalrivio.android.trade.composables.confirmSwap

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.domain.payments.Crypto

/**
 * Draws a crypto's definition icon and then one text line of amount and symbol. For example,
 * amount "12.3" with estimated set to true and symbol X gives "~12.3 X".
 */
@Composable
private fun ConfirmSwapCrypto(
    modifier: Modifier = Modifier,
    crypto: Crypto,
    amount: String,
    estimated: Boolean = false
) {
    // The icon and text are centered vertically. The text is limited to two lines and ends with an
    // ellipsis if it is longer.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        DefinitionIcon(Modifier.size(56.dp), crypto)
        Spacer(Modifier.width(8.dp))
        // Estimated amounts are prefixed with a tilde.
        M3Text(
            (if (estimated) "~" else "") + amount + " " + crypto.symbol,
            color = Black_White_TextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun ConfirmSwapCryptos(
    modifier: Modifier = Modifier,
    sourceCrypto: Crypto,
    targetCrypto: Crypto,
    sourceAmount: String,
    targetAmount: String
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (swapIcon, source, target) = createRefs()
        // The source spans from the parent's start to the icon's start. fillToConstraints sets its
        // width to exactly that gap, so long text is cut short instead of running under the icon.
        ConfirmSwapCrypto(modifier = Modifier.constrainAs(ref = source) {
            start.linkTo(parent.start)
            end.linkTo(swapIcon.start)
            width = Dimension.fillToConstraints
        }, crypto = sourceCrypto, amount = sourceAmount, estimated = false)
        // The icon is linked to all four parent edges, which centers it. The 20dp horizontal
        // padding keeps space between the icon and both texts.
        Icon(painter = painterResource(id = R.drawable.ic_swap),
            contentDescription = "swap icon",
            modifier = Modifier.padding(horizontal = 20.dp)
                .size(width = 18.dp, height = 16.dp).constrainAs(ref = swapIcon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = Black_White)
        // The target mirrors the source on the right side. Passing estimated=true gives its text
        // the tilde.
        ConfirmSwapCrypto(modifier = Modifier.constrainAs(ref = target) {
            end.linkTo(parent.end)
            start.linkTo(swapIcon.end)
            width = Dimension.fillToConstraints
        }, crypto = targetCrypto, amount = targetAmount, estimated = true)
    }
}

/**
 * Preview with Bitcoin as the source and Ethereum as the target.
 */
@Preview
@Composable
private fun ConfirmSwapCryptosPreview() {
    PreviewTheme {
        ConfirmSwapCryptos(
            sourceCrypto = Crypto.Bitcoin,
            targetCrypto = Crypto.Ethereum,
            sourceAmount = "0.5",
            targetAmount = "12.3"
        )
    }
}
