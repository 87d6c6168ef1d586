/*
 * Renders a warning card saying that people from the given country are restricted. A column on a
 * translucent, rounded WithdrawColor background holds a header row and a body sentence. The header
 * row shows a triangle icon and a notice string. The body sentence joins two string resources,
 * with the country name set in semibold between them. Two previews render the card for Belgium at
 * 250 dp wide, one on a light backdrop and one on a dark backdrop.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.Orange_Cancelled
import com.jalrivio.android.design.theme.WithdrawColor
import com.jalrivio.shared.domain.countries.Country

/**
 * Only the country's name is read. The caller's modifier comes first in the chain, so any padding
 * it adds lies outside the tinted background.
 */
@Composable
fun CountryRestrictionWarning(
    modifier: Modifier = Modifier,
    country: Country
) {
    // The background is applied before the padding, so the 16 dp and 8 dp inner spacing falls
    // inside the rounded, tinted shape.
    Column(
        modifier = modifier
            .background(
                color = WithdrawColor.copy(alpha = 0.2f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_triangle_exclamation_solid),
                contentDescription = "info icon",
                modifier = Modifier.size(16.dp),
                tint = Orange
            )
            // This leaves an 8 dp gap between the 16 dp icon and the header text.
            Spacer(Modifier.width(8.dp))
            M3Text(
                text = stringResource(R.string.country_restriction_notice),
                color = Orange_Cancelled,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Country name is emphasised between the two parts of the notice
        val annotatedString = buildAnnotatedString {
            // Calling stringResource inside the builder works because buildAnnotatedString is
            // inline, so the lambda runs during composition.
            append(stringResource(R.string.people_restricted_first_part))
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // The spaces come from the code rather than the resources. For example, the text
                // is built as the first part, then " Belgium" in semibold, then a space and the
                // second part.
                append(" ${country.name}")
            }
            append(" ${stringResource(R.string.people_restricted_second_part)}")
        }
        // The body text is smaller than the header (12 sp against 14 sp) and uses a 15 sp line
        // height. It sits 8 dp below the header row.
        M3Text(
            text = annotatedString,
            modifier = Modifier.padding(top = 8.dp),
            color = Orange_Cancelled,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 15.sp
        )
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFffffff,
    widthDp = 250
)
/**
 * The narrow 250 dp width makes the body sentence wrap, so the line height is visible.
 */
private fun CountryRestrictionWarningPreview() = PreviewTheme(
    content = {
        CountryRestrictionWarning(
            country = Country(
                isoCode = "BE",
                name = "Belgium",
                dialingCode = "32"
            )
        )
    }
)

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFF141414,
    widthDp = 250
)
/**
 * This shows the same card on the dark 0xFF141414 backdrop.
 */
private fun CountryRestrictionWarningPreviewDark() = PreviewTheme(
    content = {
        CountryRestrictionWarning(
            country = Country(
                isoCode = "BE",
                name = "Belgium",
                dialingCode = "32"
            )
        )
    }
)
