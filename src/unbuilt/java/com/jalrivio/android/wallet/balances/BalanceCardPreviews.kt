/*
 * Publishes one Compose preview per crypto balance card, ten in all. Each is a parameterless
 * wrapper that calls the matching lowercase helper inside PreviewTheme. The helpers decide which
 * Balance is drawn and how, so changing what a card preview shows means editing its helper rather
 * than these wrappers. Unlike the private previews in the trade files, these wrappers are public,
 * so other code can also call them as ordinary composables.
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

@Preview
@Composable
fun BitcoinCardPreview() {
    PreviewTheme {
        // The wrapper passes nothing to the helper, so all Balance data for the card is fixed
        // inside bitcoinCardPreview.
        bitcoinCardPreview()
    }
}

@Preview
@Composable
fun BitcoinCashCardPreview() {
    PreviewTheme {
        bitcoinCashCardPreview()
    }
}

@Preview
@Composable
fun JalrivioCardPreview() {
    PreviewTheme {
        jalrivioCardPreview()
    }
}

@Preview
@Composable
fun CardanoCardPreview() {
    PreviewTheme {
        cardanoCardPreview()
    }
}

@Preview
@Composable
fun DogecoinCardPreview() {
    PreviewTheme {
        dogecoinCardPreview()
    }
}

@Preview
@Composable
fun EthereumCardPreview() {
    PreviewTheme {
        ethereumCardPreview()
    }
}

@Preview
@Composable
fun LitecoinCardPreview() {
    PreviewTheme {
        litecoinCardPreview()
    }
}

@Preview
@Composable
fun RippleCardPreview() {
    PreviewTheme {
        rippleCardPreview()
    }
}

@Preview
@Composable
fun ShibaCardPreview() {
    PreviewTheme {
        shibaCardPreview()
    }
}

@Preview
@Composable
fun UnknownCryptoCardPreview() {
    PreviewTheme {
        // The wrapper passes nothing in, so everything this card shows is fixed inside
        // unknownCryptoCardPreview, just as with the other nine wrappers.
        unknownCryptoCardPreview()
    }
}
