/*
 * Converts shared-module RGB colours to Compose colours and picks a display colour for a payment
 * definition. Fiat payment methods and currencies get the theme colour; any other crypto, payment
 * method or currency looks up its symbol in the converted crypto map, with the theme colour when
 * the symbol is absent.
 */
package com.jalrivio.android.extensions

import androidx.compose.ui.graphics.Color
import com.jalrivio.android.design.theme.DefinitionColor as themeDefinitionColor
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.Definition
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.ui.RGBColor
import com.jalrivio.shared.domain.ui.cryptosRGBColors
import com.jalrivio.shared.domain.ui.definitionRGBColor

private val definitionColor = definitionRGBColor.asComposeColor()
/**
 * Converted once, on first access, then reused.
 */
private val cryptoColors: Map<String, Color> by lazy {
    cryptosRGBColors.mapValues { (_, color) ->
        color.asComposeColor()
    }
}

fun RGBColor.asComposeColor(): Color {
    return Color(red = red, green = green, blue = blue, alpha = opacity)
}

/**
 * Fiat checks come first, so a fiat method or currency never reaches the symbol lookup.
 */
fun Definition.mainColor(): Color =
    if (this is PaymentMethod && isFiat) themeDefinitionColor
    else if (this is Currency && isFiat) themeDefinitionColor
    else if (this is Crypto) cryptoColors[symbol] ?: themeDefinitionColor
    else if (this is PaymentMethod) cryptoColors[symbol] ?: themeDefinitionColor
    else if (this is Currency) cryptoColors[symbol] ?: themeDefinitionColor
    else themeDefinitionColor
