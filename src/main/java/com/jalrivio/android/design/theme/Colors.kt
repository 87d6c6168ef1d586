/*
 * Defines the app's colors in four layers: fixed Color constants, a light and a dark
 * JalriVioCustomColorPalette built from positional arguments, Material 3 ColorSchemes filled from
 * a few fields of those palettes, and composable getters that read whichever palette
 * JalriVioColorPalette.current holds, so screens follow the active theme. Top-level values in one
 * file are initialized in declaration order, so the palettes must stay above the schemes that read
 * their fields, or those schemes would see an uninitialized palette. The Color extensions at the
 * end turn channels into 0–255 ints through one shared rounding helper. isDark decides whether
 * highlighted lightens or darkens, and toAndroidColor packs the channels into a single Int.
 */
package com.jalrivio.android.design.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

/**
 * Color(Long) reads the literal as 0xAARRGGBB, so the first byte after 0x is alpha and the rest
 * are red, green and blue. These values are fixed at class load and never consult the current
 * palette.
 */
val Black = Color(0xFF000000)
val DefinitionColor = Color(0xFF868686)
val InactiveColor = Color(0xFFCECECE)
val AboveMarketPriceColor = Color(0xFF3CC13F)
val Delta = Color(0xFFB1B1B0)
val Alto = Color(0xFFE0E0E0)
val White = Color(0xFFFFFFFF)
val Red = Color(0xFFDF0000)
val Burnham = Color(0xFF002F22)
val Ecstasy = Color(0xFFF6641B)
val DigitalWalletColor = Color(0xFFFF9800)
val GiftCardsColor = Color(0xFF68C8FD)
val BankTransfersColor = Color(0xFF208CC6)
val CashColor = Color(0xFFFFC107)
val MobileMoneyColor = Color(0xFF677AE3)
val DebitCreditCardsColor = Color(0xFFFD4181)
val RemittanceServicesColor = Color(0xFF14C2B2)
/**
 * Its leading alpha byte is below FF, so unlike the other constants here it is partly transparent
 * and blends with whatever is drawn beneath it.
 */
val CameraPreviewColor = Color(0xCC000000)
val VirtualCardSilver = Color(0xFFC4C4C4)
val VirtualCardFrozenColor = Color(0xFF989898)
val VirtualCardTerminatedColor = Color(0xFFEC7676)
val VirtualCardAlabaster = Color(0xFF202427)

/**
 * Arguments are positional, so each color lands in whichever constructor parameter sits at the
 * same index. Inserting, removing or reordering one entry silently shifts every later color into a
 * different role. Any change must be mirrored at the same index in jalriVioDarkTheme so the two
 * themes keep matching roles.
 */
val jalriVioLightTheme = JalriVioCustomColorPalette(
    Color(0xFF004237),
    Color(0xFF004237),
    Color(0xFF004237),
    Color(0xFF004237),
    Color(0xFF002F22),
    Color(0xFF868686),
    Color(0xFFB8B8B8),
    Color(0xFF8C8C8C),
    Color(0xFF868686),
    Color(0xFF868686),
    Color(0xFFE6E6E6),
    Color(0xFF000000),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF354044),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF87A39E),
    Color(0xFFFFFFFF),
    Color(0xFFB1B1B0),
    Color(0xFFFFFFFF),
    Color(0xFF80A09B),
    Color(0xFF80A09B),
    Color(0xFF004237),
    Color(0xFFC1D1CE),
    Color(0xFFC1D1CE),
    Color(0xFFFF6A20),
    Color(0xFFFF6A20),
    Color(0xFFFF6A20),
    Color(0xFFFF6A20),
    Color(0xFF354044),
    Color(0xFF354044),
    Color(0xFF4F4F4F),
    Color(0xFFC4C4C4),
    Color(0xFF202427),
    Color(0xFFE5E5E5),
    Color(0xFFE5E5E5),
    Color(0xFFE5E5E5),
    Color(0xDE000000),
    Color(0xFFECECEC),
    Color(0xFFECECEC),
    Color(0xFFECECEC),
    Color(0xFFECECEC),
    Color(0xFFECECEC),
    Color(0xFF6FCF97),
    Color(0xFF6FCF97),
    Color(0xFF6FCF97),
    Color(0xFF6FCF97),
    Color(0xFF6FCF97),
    Color(0xFFFFFFFF),
    Color(0xFFFBFBFB),
    Color(0xFFFBFBFB),
    Color(0xFFFBFBFB),
    Color(0xFFFBFBFB),
    Color(0xFFFBFBFB),
    Color(0xFFFBFBFB),
    Color(0xFFC4C4C4),
    Color(0xFFC4C4C4),
    Color(0xFFAEC0BD),
    Color(0xFF89E064),
    Color(0xFFFDA477),
    Color(0xFF7F8A8E),
    Color(0xFF7F8A8E),
    Color(0xFFE0E8E7),
    Color(0xFFE0E8E7),
    Color(0xFF333333),
    Color(0xFFE9F7EF),
    Color(0xFFF2F2F2),
    Color(0xFFF2F2F2),
    Color(0xFF27AE60),
    Color(0xFFFF7937),
    Color(0xFFFCF3EE),
    Color(0xFFE0E0E0),
    Color(0xFFFF654A),
    Color(0xFFF39409),
    Color(0xFFEE8D00),
    Color(0xFF219653),
    Color(0xFF068763),
    Color(0xFFC02F16),
    Color(0xFFEBEFF2),
    Color(0xFFEB5757),
    Color(0xFFCFFFEE),
    Color(0xFF0FFFA8),
    Color(0xFF0CB376),
    Color(0xFF1D1D1D),
    Color(0xFFA6FF7F),
    Color(0xFFFFFFFF),
    Color(0xFFF5F5F5),
    Color(0xFF1D1D1D),
    Color(0xFFFBFBFB),
    Color(0xFF002F22),
    Color(0xFFFFFFFF),
    Color(0xFFD7D6D6),
)

/**
 * Index for index, this fills the same parameters as jalriVioLightTheme. Several entries carry an
 * alpha byte below FF, such as the semi-transparent whites, and their final look depends on the
 * surface they are drawn over.
 */
val jalriVioDarkTheme = JalriVioCustomColorPalette(
    Color(0xFF202427),
    Color(0xFF2B2F32),
    Color(0xFFFFFFFF),
    Color(0xFF439A8A),
    Color(0xFFC02F16),
    Color(0x60FFFFFF),
    Color(0xFFB8B8B8),
    Color(0xFF8C8C8C),
    Color(0xFF48ACA3),
    Color(0xFF439A8A),
    Color(0xFF202427),
    Color(0xFFFFFFFF),
    Color(0xFF121212),
    Color(0xFF202427),
    Color(0xFF272B2E),
    Color(0xFF202427),
    Color(0xFF373B3D),
    Color(0x61FFFFFF),
    Color(0xFF313537),
    Color(0xFF373A3D),
    Color(0xFF2B2F32),
    Color(0x08FFFFFF),
    Color(0x99FFFFFF),
    Color(0xFF2B2F32),
    Color(0x0DFBFBFB),
    Color(0xFF439A8A),
    Color(0xFF439A8A),
    Color(0xCCFFFFFF),
    Color(0xFF48ACA3),
    Color(0xFF2B2F32),
    Color(0xFF6F6F6F),
    Color(0xFF2B2F33),
    Color(0xFF7CC4BD),
    Color(0x66FFFFFF),
    Color(0xFF7CC4BD),
    Color(0x1FFFFFFF),
    Color(0xFF9DA9A3),
    Color(0xFFFFDD85),
    Color(0xFFFEAC4E),
    Color(0xFFFFC534),
    Color(0xFFC1971F),
    Color(0xFF439A8A),
    Color(0xCCFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF202427),
    Color(0xFF202427),
    Color(0x1C7CC4BD),
    Color(0xFF202427),
    Color(0x14FFFFFF),
    Color(0xDEFFFFFF),
    Color(0xFF2A3638),
    Color(0xFF202427),
    Color(0xFF202427),
    Color(0xFF3F4245),
    Color(0xFF4E5255),
    Color(0xFF7EE271),
    Color(0xFF353D3B),
    Color(0xFFA5E0A3),
    Color(0xFFAFDBD7),
    Color(0xFF6FCF97),
    Color(0xFF2A3638),
    Color(0xFF202427),
    Color(0xFFFBFBFB),
    Color(0xFF2B2F32),
    Color(0xFF373A3D),
    Color(0xFF383534),
    Color(0xFF2D3134),
    Color(0xFF636668),
    Color(0xFFCBCBCB),
    Color(0xFFAFDBD7),
    Color(0xFFA5E0A3),
    Color(0xFFFFC197),
    Color(0x99FFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF39484A),
    Color(0x14FFFFFF),
    Color(0xCCFFFFFF),
    Color(0x14A5E0A3),
    Color(0x14FFFFFF),
    Color(0xFF202427),
    Color(0xFFA5E0A3),
    Color(0xFFFFC197),
    Color(0xFFFFC197),
    Color(0xFF202427),
    Color(0xFFFEA694),
    Color(0xFFFBDFB2),
    Color(0xFFFFC197),
    Color(0xFF6FCF97),
    Color(0xFF81CAB3),
    Color(0xFFFF876A),
    Color(0xFF4D5053),
    Color(0xFF4D5053),
    Color(0xFF202427),
    Color(0xFF439A8A),
    Color(0xFF317064),
    Color(0xFFC3FFA8),
    Color(0xFF1D1D1D),
    Color(0xFF414447),
    Color(0xFF414447),
    Color(0xFFF5F5F5),
    Color(0xFF363A3D),
    Color(0xFFADADAD),
    Color(0xFF404447),
    Color(0xFF222B2D),
)

/**
 * Only the listed roles are set. Every other ColorScheme role keeps the default value of
 * darkColorScheme. The palette fields are read straight from the val, not through
 * JalriVioColorPalette.current, so this scheme is fixed to the dark palette whatever palette is
 * provided during composition.
 */
val DarkColorsM3: ColorScheme = darkColorScheme(
    primary = jalriVioDarkTheme.cyprus,
    onPrimary = White,
    secondary = jalriVioDarkTheme.pastelGreen,
    onSecondary = Black,
    background = White,
    error = jalriVioDarkTheme.orange,
    onError = White
)
/**
 * Same construction as DarkColorsM3, using lightColorScheme defaults and the light palette's
 * fields.
 */
val LightColorsM3: ColorScheme = lightColorScheme(
    primary = jalriVioLightTheme.cyprus,
    onPrimary = White,
    secondary = jalriVioLightTheme.pastelGreen,
    onSecondary = Black,
    background = White,
    error = jalriVioLightTheme.orange,
    onError = White
)

/**
 * Built from exactly the same arguments as LightColorsM3, but as a separate instance, so changing
 * the arguments of one does not affect the other.
 */
val LightColorScheme: ColorScheme = lightColorScheme(
    primary = jalriVioLightTheme.cyprus,
    onPrimary = White,
    secondary = jalriVioLightTheme.pastelGreen,
    onSecondary = Black,
    background = White,
    error = jalriVioLightTheme.orange,
    onError = White
)
/**
 * Built from exactly the same arguments as DarkColorsM3, as a separate instance.
 */
val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = jalriVioDarkTheme.cyprus,
    onPrimary = White,
    secondary = jalriVioDarkTheme.pastelGreen,
    onSecondary = Black,
    background = White,
    error = jalriVioDarkTheme.orange,
    onError = White
)

/**
 * Each getter reads JalriVioColorPalette.current, so it returns the palette provided at the call
 * site and can only be read during composition. The constants above stay the same in both themes.
 */
val ActiveColor: Color @Composable get() = JalriVioColorPalette.current.activeColor
val Alabaster: Color @Composable get() = JalriVioColorPalette.current.alabaster
val Alabaster_Alabaster: Color @Composable get() = JalriVioColorPalette.current.alabaster_Alabaster
val Alabaster_Black: Color @Composable get() = JalriVioColorPalette.current.alabaster_Black
val Alabaster_Gray: Color @Composable get() = JalriVioColorPalette.current.alabaster_Gray
val Alabaster_Linen: Color @Composable get() = JalriVioColorPalette.current.alabaster_Linen
val Alabaster_White10Opacity: Color @Composable get() = JalriVioColorPalette.current.alabaster_White10Opacity
val Alto_White10Op: Color @Composable get() = JalriVioColorPalette.current.alto_White10Op
val AthensGray: Color @Composable get() = JalriVioColorPalette.current.athensGray
/**
 * Goes through the Orange getter, so it follows the current palette's orange.
 * AboveMarketPriceColor, by contrast, is a constant that stays the same in both themes.
 */
val BelowMarketPriceColor: Color @Composable get() = Orange
val BlackCyprus: Color @Composable get() = JalriVioColorPalette.current.blackCyprus
val BlackOp_Cyprus: Color @Composable get() = JalriVioColorPalette.current.blackOp_Cyprus
val Black_White: Color @Composable get() = JalriVioColorPalette.current.black_White
val Black_White_6Opacity: Color @Composable get() = JalriVioColorPalette.current.black_White_6Opacity
val Black_White_TextColor: Color @Composable get() = JalriVioColorPalette.current.black_White_TextColor
val Black_op87: Color @Composable get() = JalriVioColorPalette.current.black_op87
val BurntSienna: Color @Composable get() = JalriVioColorPalette.current.burntSienna
val ButtonCyprus: Color @Composable get() = JalriVioColorPalette.current.buttonCyprus
val Concrete: Color @Composable get() = JalriVioColorPalette.current.concrete
val Concrete_Alabaster: Color @Composable get() = JalriVioColorPalette.current.concrete_Alabaster
val Crusta: Color @Composable get() = JalriVioColorPalette.current.crusta
val Cyprus: Color @Composable get() = JalriVioColorPalette.current.cyprus
val Cyprus_CardBg: Color @Composable get() = JalriVioColorPalette.current.cyprus_CardBg
val Cyprus_GrannySmith: Color @Composable get() = JalriVioColorPalette.current.cyprus_GrannySmith
val Cyprus_White: Color @Composable get() = JalriVioColorPalette.current.cyprus_White
val DeYork: Color @Composable get() = JalriVioColorPalette.current.deYork
val DeYork_PastelGreen: Color @Composable get() = JalriVioColorPalette.current.deYork_PastelGreen
val DeYork_ProgressGreen: Color @Composable get() = JalriVioColorPalette.current.deYork_ProgressGreen
val DeYork_TowerGray: Color @Composable get() = JalriVioColorPalette.current.deYork_TowerGray
val DepositColor: Color @Composable get() = JalriVioColorPalette.current.depositColor
val Disclaimer_White_Black: Color @Composable get() = JalriVioColorPalette.current.disclaimer_White_Black
val Elite_Gray: Color @Composable get() = JalriVioColorPalette.current.elite_Gray
val Emperor: Color @Composable get() = JalriVioColorPalette.current.emperor
val Eucalyptus: Color @Composable get() = JalriVioColorPalette.current.eucalyptus
val FeedbackDeYork: Color @Composable get() = JalriVioColorPalette.current.feedbackDeYork
val Gallery: Color @Composable get() = JalriVioColorPalette.current.gallery
val Gallery_Alabaster: Color @Composable get() = JalriVioColorPalette.current.gallery_Alabaster
val Gallery_BlackCyprus: Color @Composable get() = JalriVioColorPalette.current.gallery_BlackCyprus
val Gallery_LightAlabaster: Color @Composable get() = JalriVioColorPalette.current.gallery_LightAlabaster
val Gallery_White: Color @Composable get() = JalriVioColorPalette.current.gallery_White
val Gamboge: Color @Composable get() = JalriVioColorPalette.current.gamboge
val Geyser: Color @Composable get() = JalriVioColorPalette.current.geyser
val Geyser_Gray: Color @Composable get() = JalriVioColorPalette.current.geyser_Gray
val GrannySmith: Color @Composable get() = JalriVioColorPalette.current.grannySmith
val GrannySmith_White: Color @Composable get() = JalriVioColorPalette.current.grannySmith_White
val Gray: Color @Composable get() = JalriVioColorPalette.current.gray
val Gray_BlackCyprus: Color @Composable get() = JalriVioColorPalette.current.gray_BlackCyprus
val Gray_ButtonCyprus: Color @Composable get() = JalriVioColorPalette.current.gray_ButtonCyprus
val Gray_Green: Color @Composable get() = JalriVioColorPalette.current.gray_Green
val JungleGreen: Color @Composable get() = JalriVioColorPalette.current.jungleGreen
val LightSilver: Color @Composable get() = JalriVioColorPalette.current.lightSilver
val Linen: Color @Composable get() = JalriVioColorPalette.current.linen
val ListingDividerColor: Color @Composable get() = JalriVioColorPalette.current.listingDividerColor
val LoginButtonBackgroundBlack: Color @Composable get() = JalriVioColorPalette.current.loginButtonBackgroundBlack
val LoginButtonText: Color @Composable get() = JalriVioColorPalette.current.loginButtonText
val LoginFieldsBackgroundColor: Color @Composable get() = JalriVioColorPalette.current.loginFieldsBackgroundColor
val MediumSpring: Color @Composable get() = JalriVioColorPalette.current.mediumSpring
val MediumSpringDark: Color @Composable get() = JalriVioColorPalette.current.mediumSpringDark
val MediumSpringSemi: Color @Composable get() = JalriVioColorPalette.current.mediumSpringSemi
val Mercury: Color @Composable get() = JalriVioColorPalette.current.mercury
val Mercury_BlackCyprus: Color @Composable get() = JalriVioColorPalette.current.mercury_BlackCyprus
val Mercury_GeyserGray: Color @Composable get() = JalriVioColorPalette.current.mercury_GeyserGray
val MineShaft: Color @Composable get() = JalriVioColorPalette.current.mineShaft
val MultiplePaymentMethodsBackground: Color
    @Composable get() = JalriVioColorPalette.current.multiplePaymentMethodsBackground
val Narvik: Color @Composable get() = JalriVioColorPalette.current.narvik
val Orange: Color @Composable get() = JalriVioColorPalette.current.orange
val Orange_Cancelled: Color @Composable get() = JalriVioColorPalette.current.orange_Cancelled
val Orange_Warning: Color @Composable get() = JalriVioColorPalette.current.orange_Warning
val OsloGray: Color @Composable get() = JalriVioColorPalette.current.osloGray
val Oslo_White80Opacity: Color @Composable get() = JalriVioColorPalette.current.oslo_White80Opacity
val OuterSpace: Color @Composable get() = JalriVioColorPalette.current.outerSpace
val OuterSpace_White: Color @Composable get() = JalriVioColorPalette.current.outerSpace_White
val PastelGreen: Color @Composable get() = JalriVioColorPalette.current.pastelGreen
val Persimmon: Color @Composable get() = JalriVioColorPalette.current.persimmon
val Silver: Color @Composable get() = JalriVioColorPalette.current.silver
val StarGray: Color @Composable get() = JalriVioColorPalette.current.starGray
val SwapGrayText: Color @Composable get() = JalriVioColorPalette.current.swapGrayText
val Switch_Silver: Color @Composable get() = JalriVioColorPalette.current.switch_Silver
val System_Silver_Cyprus: Color @Composable get() = JalriVioColorPalette.current.system_Silver_Cyprus
val TabGray: Color @Composable get() = JalriVioColorPalette.current.tabGray
val Tangerine: Color @Composable get() = JalriVioColorPalette.current.tangerine
val Text_BLackOp_WhiteOp: Color @Composable get() = JalriVioColorPalette.current.text_BLackOp_WhiteOp
val Text_Black_Cyprus: Color @Composable get() = JalriVioColorPalette.current.text_Black_Cyprus
val Text_Smith_Green: Color @Composable get() = JalriVioColorPalette.current.text_Smith_Green
val Tiara: Color @Composable get() = JalriVioColorPalette.current.tiara
val Tiara_WhiteGray: Color @Composable get() = JalriVioColorPalette.current.tiara_WhiteGray
val TowerGray: Color @Composable get() = JalriVioColorPalette.current.towerGray
val VerificationOrange: Color @Composable get() = JalriVioColorPalette.current.verificationOrange
val WhiteGrayBg: Color @Composable get() = JalriVioColorPalette.current.whiteGrayBg
val White_10Opacity: Color @Composable get() = JalriVioColorPalette.current.white_10Opacity
val White_38Opacity: Color @Composable get() = JalriVioColorPalette.current.white_38Opacity
val White_3Opacity: Color @Composable get() = JalriVioColorPalette.current.white_3Opacity
val White_5_Opacity: Color @Composable get() = JalriVioColorPalette.current.white_5_Opacity
val White_Alabaster: Color @Composable get() = JalriVioColorPalette.current.white_Alabaster
val White_Black: Color @Composable get() = JalriVioColorPalette.current.white_Black
val White_BlackCyprus: Color @Composable get() = JalriVioColorPalette.current.white_BlackCyprus
val White_Card_Background: Color @Composable get() = JalriVioColorPalette.current.white_Card_Background
val White_Cyprus: Color @Composable get() = JalriVioColorPalette.current.white_Cyprus
val White_Gallery: Color @Composable get() = JalriVioColorPalette.current.white_Gallery
val White_Gray: Color @Composable get() = JalriVioColorPalette.current.white_Gray
val White_NavBlack: Color @Composable get() = JalriVioColorPalette.current.white_NavBlack
val White_SemiAlabaster: Color @Composable get() = JalriVioColorPalette.current.white_SemiAlabaster
val White_WalletBlack: Color @Composable get() = JalriVioColorPalette.current.white_WalletBlack
val WithdrawColor: Color @Composable get() = JalriVioColorPalette.current.withdrawColor

/**
 * Perceived luminance below one half counts as dark.
 */
fun Color.isDark(): Boolean {
    // Luma is computed with the weights 0.299, 0.587 and 0.114 on 0–255 channels, so the test
    // passes when luma is at most 127.5. Alpha is ignored. Example: gray 127 gives 1 − 127/255 ≈
    // 0.502, which is dark. Gray 128 gives ≈ 0.498, which is light.
    val r = red.toIntColor()
    val g = green.toIntColor()
    return 1 - (r * 0.299f + g * 0.587f + blue.toIntColor() * 0.114f) / 255.0f >= 0.5f
}

/**
 * Lightens dark colors and darkens light ones by 20%.
 */
fun Color.highlighted(): Color {
    // The branch depends on isDark. Example: gray 127 counts as dark, so it is lightened to
    // round(127 × 1.2) = 152. Gray 128 counts as light, so it is darkened to round(128 × 0.8) =
    // 102.
    return if (isDark()) {
        lighten(0.2f)
    } else {
        darken(0.2f)
    }
}

/**
 * @param percentage 0.0f..1.0f
 **/
fun Color.darken(percentage: Float): Color {
    // Out-of-range input is clamped rather than rejected. Values above 1 turn every channel to 0
    // (black at the same alpha), and values below 0 leave the color unchanged.
    val factor = percentage.coerceIn(0f, 1f)

    val r = red.toIntColor()
    val g = green.toIntColor()
    val b = blue.toIntColor()
    // Alpha is read only so it can be passed through unchanged; darkening never changes
    // transparency.
    val a = alpha.toIntColor()

    // Each channel is scaled by 1 − factor. Example: red 200 with 0.2 gives f = 0.8 and
    // round(160.0) = 160. The coerceIn calls cannot trigger here, because the result is never
    // above the input or below 0.
    val f = 1 - factor
    return Color(
        (r * f).roundToInt().coerceIn(0, 255),
        (g * f).roundToInt().coerceIn(0, 255),
        (b * f).roundToInt().coerceIn(0, 255),
        a
    )
}

/**
 * @param percentage 0.0f..1.0f
 **/
fun Color.lighten(percentage: Float): Color {
    // Same clamp as darken. Factor 1 doubles each channel before the 255 cap, and a negative
    // factor leaves the color as it was.
    val factor = percentage.coerceIn(0f, 1f)

    val r = red.toIntColor()
    val g = green.toIntColor()
    val b = blue.toIntColor()
    val a = alpha.toIntColor()

    // Each channel grows in proportion to itself rather than moving toward white, so channels at 0
    // stay 0 and pure black is returned unchanged. Example with 0.2: red 200 becomes 240, and red
    // 230 becomes 276, which coerceIn caps at 255. Alpha passes through untouched.
    return Color(
        (r + r * factor).roundToInt().coerceIn(0, 255),
        (g + g * factor).roundToInt().coerceIn(0, 255),
        (b + b * factor).roundToInt().coerceIn(0, 255),
        a
    )
}

/**
 * Packs this color as an ARGB int.
 **/
fun Color.toAndroidColor(): Int {
    // Uses the same AARRGGBB bit layout as android.graphics.Color ints, so the result can be
    // passed wherever such an int is expected.
    val a = alpha.toIntColor()
    val r = red.toIntColor()
    val g = green.toIntColor()
    // Each channel is masked to one byte and shifted into its slot. Example: alpha 1f, red 1f,
    // green and blue 0f give 0xFFFF0000. Because the alpha byte fills the sign bit, that reads as
    // the negative Int −65536.
    return ((a and 0xff) shl 24) or
            ((r and 0xff) shl 16) or
            ((g and 0xff) shl 8) or
            (blue.toIntColor() and 0xff)
}

/**
 * Shared by every extension above to turn a channel from 0..1 into 0..255. roundToInt rounds ties
 * toward positive infinity, so 0.5f becomes 127.5 and then 128.
 */
private fun Float.toIntColor(): Int {
    return (255 * this).roundToInt()
}
