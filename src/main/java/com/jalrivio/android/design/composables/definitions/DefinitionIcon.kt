/*
 * Draws a small round badge for a payment Definition. The badge holds either a tinted vector icon
 * or, for a fiat currency, its symbol as text that shrinks to fit. The background circle, filled
 * with the tint brush, is left off for trade states. The previews render sample currencies,
 * cryptos and a payment method.
 */
package com.jalrivio.android.design.composables.definitions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.extensions.mainColor
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.Definition
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState

/**
 * The tint defaults to the definition's main colour and fills the circle only. The color and
 * fontWeight parameters are used only by the fiat-symbol text branch.
 */
@Composable
fun DefinitionIcon(
  modifier: Modifier = Modifier,
  definition: Definition,
  tint: Brush = SolidColor(definition.mainColor()),
  fontWeight: FontWeight = FontWeight.Bold,
  color: Color = White
) {
  val isTradeState = definition is TradeState

  // The badge is kept at least 16dp in each direction. Trade states get no circle, so only their
  // Cyprus_White icon shows.
  Box(modifier = modifier.run {
      sizeIn(minWidth = 16.dp, minHeight = 16.dp)
    }.run {
      if (isTradeState) this
      else background(tint, CircleShape)
    }
  ) {
    // Icons and text take half the badge's width and height and are centred. For example, a 32dp
    // badge gets a 16dp icon area.
    val iconModifier =
      Modifier
        .fillMaxSize(0.5f)
        .align(Alignment.Center)

    // Branch order matters here. The first branch takes crypto, payment methods and non-fiat
    // currencies, so the last Currency branch only ever sees fiat currencies.
    when {
      definition is Crypto || definition is PaymentMethod
          || (definition is Currency && !definition.isFiat) ->
        Icon(
          painter = definition.iconPainter(),
          contentDescription = null,
          modifier = iconModifier,
          tint = White
        )

      isTradeState ->
        Icon(
          painter = definition.iconPainter(),
          contentDescription = null,
          modifier = iconModifier,
          tint = Cyprus_White
        )

      definition is Currency -> {
        // Shrinks the symbol until it fits and only draws it once it does.
        var textSize by remember(definition.symbol) { mutableStateOf(16.sp) }
        // Both states are keyed on the symbol. A different symbol therefore restarts at 16sp and
        // hidden, instead of keeping the last size.
        var textReady by remember(definition.symbol) { mutableStateOf(false) }

        // Layout and measurement still run while textReady is false, so each oversized attempt
        // takes up space but is never painted.
        val textModifier = iconModifier.drawWithContent {
          if (textReady) drawContent()
        }
        val symbol = definition.symbol

        M3Text(
          text = symbol,
          modifier = textModifier,
          color = color,
          fontSize = textSize,
          fontWeight = fontWeight,
          textAlign = TextAlign.Center,
          onTextLayout = {
            if (it.hasVisualOverflow) {
              // Each overflowing layout cuts the size by a tenth and triggers another layout. For
              // example, 16sp becomes 14.4sp, then 12.96sp, and so on until no overflow remains.
              textSize = (textSize.value * 0.9F).sp
            } else textReady = true
          }
        )
      }

      else -> Unit
    }
  }
}

@Preview
@Composable
fun CurrencyPreview() {
  Column {
    // Shows a fiat symbol going through the shrink-to-fit text branch.
    DefinitionIcon(definition = Currency("usd", "USD", "\$"))
  }
}

@Preview
@Composable
fun CurrencyPreviewDark() {
  Column {
    // Renders the same single USD badge as CurrencyPreview.
    DefinitionIcon(definition = Currency("usd", "USD", "\$"))
  }
}

@Preview
@Composable
fun CryptosPreview() {
  // Covers the icon branch with cryptos and a payment method, and the text branch with USD, in one
  // column.
  Column {
    DefinitionIcon(definition = Crypto.Bitcoin)
    DefinitionIcon(definition = Crypto.Jalrivio)
    DefinitionIcon(definition = Crypto.Ripple)
    DefinitionIcon(definition = Crypto.Ethereum)
    DefinitionIcon(definition = Crypto.Litecoin)
    DefinitionIcon(definition = Crypto.BitcoinCash)
    DefinitionIcon(definition = Crypto.Dogecoin)
    DefinitionIcon(definition = Crypto.Shiba)
    DefinitionIcon(definition = Crypto.Cardano)
    DefinitionIcon(definition = PaymentMethod("PayPal", "PayPal"))
    DefinitionIcon(definition = Currency("usd", "USD", "\$"))
  }
}

@Preview
@Composable
fun CryptosPreviewDark() {
  // Renders the same list as CryptosPreview.
  Column {
    DefinitionIcon(definition = Crypto.Bitcoin)
    DefinitionIcon(definition = Crypto.Jalrivio)
    DefinitionIcon(definition = Crypto.Ripple)
    DefinitionIcon(definition = Crypto.Ethereum)
    DefinitionIcon(definition = Crypto.Litecoin)
    DefinitionIcon(definition = Crypto.BitcoinCash)
    DefinitionIcon(definition = Crypto.Dogecoin)
    DefinitionIcon(definition = Crypto.Shiba)
    DefinitionIcon(definition = Crypto.Cardano)
    DefinitionIcon(definition = PaymentMethod("PayPal", "PayPal"))
    DefinitionIcon(definition = Currency("usd", "USD", "\$"))
  }
}
