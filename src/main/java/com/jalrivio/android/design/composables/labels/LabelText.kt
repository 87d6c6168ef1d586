/*
 * Four LabelText overloads draw small semi-bold labels. They differ in whether the text is a
 * String or an AnnotatedString, and in whether the base color is fixed to GrannySmith_White or
 * given by the caller. Only the String variants change case, and they upper-case by default.
 */
package com.jalrivio.android.design.composables.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.GrannySmith_White
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.shared.domain.extensions.uppercaseLocalized

/**
 * All overloads share 11sp and the same weight; highlighted always overrides the color with
 * Orange.
 */
@Composable
fun LabelText(modifier: Modifier = Modifier, text: String, highlighted: Boolean = false, uppercase: Boolean = true) {
    // Text is upper-cased before display, so "Total" shows as TOTAL unless uppercase is false.
    M3Text(
        text = if (uppercase) text.uppercaseLocalized() else text,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        color = if (highlighted) Orange else GrannySmith_White,
        modifier = modifier
    )
}

/**
 * The color parameter has no default, so passing a color selects this overload. That color is used
 * only when highlighted is false.
 */
@Composable
fun LabelText(modifier: Modifier = Modifier, text: String, highlighted: Boolean = false, uppercase: Boolean = true, color: Color) {
    M3Text(
        text = if (uppercase) text.uppercaseLocalized() else text,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        color = if (highlighted) Orange else color,
        modifier = modifier
    )
}

/**
 * AnnotatedString input is shown without any case change, and there is no uppercase parameter to
 * turn one on.
 */
@Composable
fun LabelText(modifier: Modifier = Modifier, text: AnnotatedString, highlighted: Boolean = false) {
    M3Text(
        text = text,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        color = if (highlighted) Orange else GrannySmith_White,
        modifier = modifier
    )
}

/**
 * Works like the previous overload, except that a non-highlighted label takes the caller's color.
 */
@Composable
fun LabelText(modifier: Modifier = Modifier, text: AnnotatedString, highlighted: Boolean = false, color: Color) {
    M3Text(
        text = text,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        color = if (highlighted) Orange else color,
        modifier = modifier
    )
}
