/*
 * Renders the statistics tab of a trader profile as a vertically scrolling Compose column, and
 * shows content only when the state is ProfileState.Profile. From that state it draws an optional
 * trade volume card of VolumeItem rows, with a button that calls onMoreClicked, followed by an
 * info card of label and value rows. Every info row ends up in the String InfoItem, either
 * directly or through the Boolean overload, which turns a flag into coloured yes or no text.
 * StatisticsDivider separates rows, and the callers place it only between rows, never after the
 * last one.
 */
package com.jalrivio.android.profile.profile.content

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.BurntSienna
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.profile.volumes.VolumeItem
import com.jalrivio.shared.features.profile.ui.trader.ProfileState

/**
 * Boolean overload: true shows the "yes" string in JungleGreen, false shows "no" in BurntSienna.
 * It then delegates to the String overload.
 */
@Composable
private fun InfoItem(
    label: String,
    value: Boolean,
    emphasized: Boolean = false,
) {
    val valueText = if (value) stringResource(R.string.yes) else stringResource(R.string.no)
    val valueColor = if (value) JungleGreen else BurntSienna
    InfoItem(label, valueText, valueColor, emphasized)
}

/**
 * Stacks a gray label above its value with 8dp between them, inside 16dp side padding and 12dp top
 * and bottom padding; emphasized changes only the style to italic, while the weight stays Medium
 * and the colour defaults to OuterSpace_White.
 */
@Composable
private fun InfoItem(
    label: String,
    value: String,
    valueColor: Color = OuterSpace_White,
    emphasized: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
    ) {
        M3Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = OsloGray,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        M3Text(
            text = value,
            modifier = Modifier.fillMaxWidth(),
            color = valueColor,
            fontSize = 14.sp,
            fontStyle = if (emphasized) FontStyle.Italic else FontStyle.Normal,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * A full-width Mercury line with no placement logic of its own, so each caller decides where one
 * appears.
 */
@Composable
private fun StatisticsDivider() {
    Divider(modifier = Modifier.fillMaxWidth(), color = Mercury)
}

@Preview
@Composable
private fun Preview() {
    PreviewTheme {
    }
}

@Preview
@Composable
private fun PreviewDark() {
    PreviewTheme {
    }
}

/**
 * Reads visibleVolumes, moreVolumesCount and trader from the Profile state; onMoreClicked can only
 * be triggered when moreVolumesCount is above zero.
 */
@Composable
fun StatisticsContent(
    state: ProfileState,
    onMoreClicked: () -> Unit,
) {
    // The scroll position is remembered across recompositions, and verticalScroll comes before
    // padding, so the padding scrolls along with the content.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
    ) {
        // Any other ProfileState leaves the lambda early, giving an empty padded column rather
        // than an error.
        val profileState = state as? ProfileState.Profile ?: return@Column
        profileState.run {
            // Trade volume
            val volumes = visibleVolumes
            // An empty list drops the heading, the card and the trailing 24dp spacer together, so
            // the info heading then sits at the top.
            if (volumes.isNotEmpty()) {
                M3Text(
                    text = stringResource(R.string.trade_volume),
                    color = ButtonCyprus,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = White_10Opacity),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        volumes.forEachIndexed { index, volume ->
                            VolumeItem(volume = volume)
                            // This adds dividers between rows only; with three volumes, lastIndex
                            // is 2, so indexes 0 and 1 get a divider and index 2 does not.
                            if (index < volumes.lastIndex) {
                                StatisticsDivider()
                            }
                        }
                        val moreVolumes = moreVolumesCount
                        // The loop leaves no divider after the last volume, so one is added here
                        // to separate it from the button; with moreVolumesCount 4, the
                        // more_volume_items string is formatted with 4.
                        if (moreVolumes > 0) {
                            StatisticsDivider()
                            TextButton(
                                onClick = onMoreClicked,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(52.dp),
                                colors = ButtonDefaults.textButtonColors(contentColor = OsloGray),
                            ) {
                                M3Text(
                                    text = stringResource(R.string.more_volume_items, moreVolumes),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                // The chevron has no content description, so accessibility
                                // services read only the button text.
                                Icon(
                                    painter = painterResource(R.drawable.ic_chevron_right),
                                    contentDescription = null,
                                    tint = OsloGray,
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Info and verifications
            M3Text(
                text = stringResource(R.string.info_and_verifications),
                color = ButtonCyprus,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(16.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = White_10Opacity),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The verified name row and its divider appear only when the name is not null;
                    // otherwise the card starts with the country row.
                    val verifiedName = trader.verifiedName
                    if (verifiedName != null) {
                        InfoItem(stringResource(R.string.verified_name), verifiedName)
                        StatisticsDivider()
                    }

                    // A missing country is shown as private, in italics
                    val countryName = trader.country?.name
                    InfoItem(
                        label = stringResource(R.string.country),
                        value = countryName ?: stringResource(R.string.private_field),
                        emphasized = countryName == null,
                    )
                    StatisticsDivider()

                    InfoItem(
                        stringResource(R.string.user_registered),
                        DateUtils.getRelativeTimeSpanString(trader.registeredAt.toEpochMilliseconds()).toString(),
                    )
                    StatisticsDivider()

                    // The trade count is shown as a plain decimal number with no grouping
                    // separators.
                    InfoItem(stringResource(R.string.completed_trades), trader.totalTrades.toString())
                    StatisticsDivider()

                    // These three flags go through the Boolean overload, so each shows yes in
                    // JungleGreen or no in BurntSienna.
                    InfoItem(stringResource(R.string.id_verified), trader.isIdVerified)
                    StatisticsDivider()

                    InfoItem(stringResource(R.string.email_verified), trader.isEmailVerified)
                    StatisticsDivider()

                    // As the last row of the card, this one has no divider after it.
                    InfoItem(stringResource(R.string.phone_number_verified), trader.isPhoneVerified)
                }
            }
        }
    }
}
