package com.jalrivio.android.design.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R

/**
 * Each weight from Thin to ExtraBold has an upright and an italic face. A request for an unlisted
 * weight, such as Black, resolves to the closest listed face rather than this exact file.
 */
val faktumFamily = FontFamily(
    Font(R.font.faktum_bold, FontWeight.Bold),
    Font(R.font.faktum_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.faktum_extra_bold, FontWeight.ExtraBold),
    Font(R.font.faktum_extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.faktum_extra_light, FontWeight.ExtraLight),
    Font(R.font.faktum_extra_light_italic, FontWeight.ExtraLight, FontStyle.Italic),
    Font(R.font.faktum_light, FontWeight.Light),
    Font(R.font.faktum_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.faktum_medium, FontWeight.Medium),
    Font(R.font.faktum_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.faktum_regular, FontWeight.Normal),
    Font(R.font.faktum_regular_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.faktum_semi_bold, FontWeight.SemiBold),
    Font(R.font.faktum_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.faktum_thin, FontWeight.Thin),
    Font(R.font.faktum_thin_italic, FontWeight.Thin, FontStyle.Italic),
)

/**
 * All fifteen Material 3 styles are set here, so none fall back to the library's default font.
 * Every style uses faktumFamily and differs only in weight, size, spacing and line height. Each
 * letter spacing is Material's type-scale value in sp, a fixed distance; in em it would be a
 * multiple of the fontSize (0.5em on 16sp is 8sp). Each lineHeight is in sp, so a fontSize
 * change needs its lineHeight adjusted by hand; for example, 16sp pairs with 24sp. titleSmall and
 * labelLarge are identical, so changing one does not change the other.
 */
val JalriVioTypography = Typography(
    displayLarge = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 57.sp,
        letterSpacing = (-0.25).sp,
        lineHeight = 64.sp,
    ),
    displayMedium = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 45.sp,
        letterSpacing = 0.sp,
        lineHeight = 52.sp,
    ),
    displaySmall = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 36.sp,
        letterSpacing = 0.sp,
        lineHeight = 44.sp,
    ),
    headlineLarge = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 32.sp,
        letterSpacing = 0.sp,
        lineHeight = 40.sp,
    ),
    headlineMedium = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 28.sp,
        letterSpacing = 0.sp,
        lineHeight = 36.sp,
    ),
    headlineSmall = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 24.sp,
        letterSpacing = 0.sp,
        lineHeight = 32.sp,
    ),
    titleLarge = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 22.sp,
        letterSpacing = 0.sp,
        lineHeight = 28.sp,
    ),
    titleMedium = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp,
    ),
    titleSmall = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp,
    ),
    labelLarge = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp,
    ),
    labelMedium = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp,
    ),
    labelSmall = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp,
    ),
    bodyLarge = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    ),
    bodyMedium = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp,
    ),
    bodySmall = TextStyle(
        fontFamily = faktumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp,
    )
)

/**
 * The dialog buttons' text (DatePickerKt): the app's own font at the size of bodyLarge.
 */
val highText = faktumFamily
val LargeText = 16.sp
