/*
 * Renders the read-only details screen for an open trade as a Material 3 scaffold: a top bar with
 * a back button, a snackbar host, and a scrolling body with a trader card and a trade card. Data
 * comes only from the detailsState of OpenTradeContract.State, which is unwrapped to
 * OpenTradeDetails when it is DetailsState.Details and otherwise treated as null, so the cards
 * still draw with empty text, the private placeholder or "no". User actions leave the screen only
 * through onEvent: back, the trader row and snackbar retry each send one fixed Event. Every row in
 * both cards goes through SectionItem, with SectionDivider between rows.
 */
package com.jalrivio.android.trade.open.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.definitions.getFlagOrNull
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.android.extensions.toDateAndTimeFormat
import com.jalrivio.android.trade.open.components.IPIndicationTag
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.trades.OpenTradeDetails
import com.jalrivio.shared.features.trade.ui.open.DetailsState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpenTradeDetailsContent(
    modifier: Modifier = Modifier,
    state: OpenTradeContract.State,
    onEvent: (OpenTradeContract.Event) -> Unit
) {
    // Remembered so the same host state survives recomposition and is the one given to the
    // snackbar host below.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { topBarContent(onEvent) },
        snackbarHost = { snackbarHostContent(snackbarHostState,onEvent) },
        containerColor = Alabaster,
        content = { padding -> contentLayout(state, onEvent, padding ) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun topBarContent(
    onEvent: (OpenTradeContract.Event) -> Unit
) {
    TopAppBar(
        title = { topBarWithBack(onEvent) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = White_10Opacity,
            titleContentColor = Black_op87
        ),
    )
}

@Composable
private fun topBarWithBack(onEvent: (OpenTradeContract.Event) -> Unit) {

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the title all width left over, which pushes the back arrow to the end
        // of the row.
        M3Text(
            text = stringResource(id = R.string.trade_details),
            modifier = Modifier.weight(1f),
            color = Black_White_TextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )

        IconButton(
            onClick = { backClickAction(onEvent) }) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back arrow",
            )
        }
    }
}

@Composable
private fun snackbarHostContent(
    snackbarHostState: SnackbarHostState,
    onEvent: (OpenTradeContract.Event) -> Unit
) {
    // Any callback from the host sends OnRetry; the String it passes is ignored by retryAction.
    BtvSnackBarHostM3(snackBarHostState = snackbarHostState) { retryAction(it, onEvent) }
}

@Composable
private fun contentLayout(
    state: OpenTradeContract.State,
    onEvent: (OpenTradeContract.Event) -> Unit,
    padding: PaddingValues
) {
    val detailsState = state.detailsState
    // Loading, error or any other non-Details state, and a Details state whose openTrade is null,
    // all end up here as null details, so the layout below must cope with null everywhere.
    val details = if (detailsState is DetailsState.Details) {
        detailsState.openTrade?.details
    } else {
        null
    }

    // Adds 12.dp of breathing room below the scaffold's top inset: if the scaffold reports 64.dp,
    // the column content starts 76.dp down.
    val spacerHeight = padding.calculateTopPadding() + 12.dp

    val cardBackground = White_Card_Background

    // Padding comes after verticalScroll, so it pads the scrolled content rather than the
    // viewport, and the bottom inset keeps the last row clear of the snackbar area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = spacerHeight, bottom = padding.calculateBottomPadding()),
    ) {

        SectionTitle(stringResource(id = R.string.trader_info))

        Card(
            modifier = Modifier.padding(8.dp),
            colors= CardDefaults.cardColors(containerColor = cardBackground)
        ) {
            traderIpCard(details)
        }

        SectionTitle("Trade Details")

        Card(
            modifier = Modifier.padding(8.dp),
            colors= CardDefaults.cardColors(containerColor = cardBackground)
        ) {
            tradeDetailsCard(details,onEvent)
        }
    }
}

@Composable
private fun traderIpCard(details: OpenTradeDetails?) {

    Column {

        // With no registration IP, country is null as well, so SectionItem takes its non-country
        // branch and shows the private placeholder in italics. With an IP that has a country, the
        // name, flag and VPN tag are shown instead.
        SectionItem(
            title = stringResource(id = R.string.trader_reg_ip),
            value = details?.trader?.registrationIP?.country?.name ?: "",
            skipValue = details?.trader?.registrationIP == null,
            country = details?.trader?.registrationIP?.country,
            vpnDetected = details?.trader?.registrationIP?.isVpn
        )

        SectionDivider()

        // Same rules as the registration row, applied to the trader's current IP.
        SectionItem(
            title = stringResource(id = R.string.trader_current_ip),
            value = details?.trader?.currentIP?.country?.name ?: "",
            skipValue = details?.trader?.currentIP == null,
            country = details?.trader?.currentIP?.country,
            vpnDetected = details?.trader?.currentIP?.isVpn
        )

        SectionDivider()

        // A null name hides this row and its divider; a blank name still shows the row but with
        // the private placeholder in italics.
        val name = details?.trader?.verificationDetails?.name
        name?.let {
            SectionItem(
                title = stringResource(id = R.string.trader_verified_name),
                value = name.ifBlank { stringResource(id = R.string.private_field) },
                skipValue = name.isBlank()
            )

            SectionDivider()
        }

        // Only an explicit true reads as yes; false or a missing value reads as no. A non-null
        // mobileCountry switches the row to the flag layout.
        SectionItem(
            title = stringResource(id = R.string.trader_verified_phone),
            value = if (details?.trader?.verificationDetails?.mobileVerified == true) {
                stringResource(id = R.string.yes)
            } else {
                stringResource(id = R.string.no)
            },
            country = details?.trader?.verificationDetails?.mobileCountry
        )

        SectionDivider()

        // Same yes/no rule as the phone row, with the flag taken from the verification document's
        // country.
        SectionItem(
            title = stringResource(id = R.string.trader_verified_document),
            value = if (details?.trader?.verificationDetails?.identityVerified == true) {
                stringResource(id = R.string.yes)
            } else {
                stringResource(id = R.string.no)
            },
            country = details?.trader?.verificationDetails?.verificationDocument?.country
        )

    }

}

@Composable
private fun tradeDetailsCard(details: OpenTradeDetails?, onEvent: (OpenTradeContract.Event) -> Unit) {

    Column {

        // Without details the id is formatted from an empty string, so only the resource's own
        // text remains.
        SectionItem(
            title = stringResource(id = R.string.open_trade_number),
            value = stringResource(id = R.string.format_hash_number, details?.id ?: "")
        )

        SectionDivider()

        // This is the only row given onClick, so it is the only clickable row and the only one
        // drawn with a chevron.
        SectionItem(
            title = stringResource(id = R.string.trader_name),
            value = details?.trader?.name ?: "",
            onClick = { traderClickAction(onEvent) }
        )

        SectionDivider()

        SectionItem(
            title = stringResource(id = R.string.open_trade_initiated),
            value = details?.initiatedAt?.toDateAndTimeFormat() ?: ""
        )

        SectionDivider()

        // The fee row and its trailing divider appear only when feeDescription is non-null.
        details?.feeDescription?.let { value ->
            SectionItem(
                title = stringResource(id = R.string.open_trade_fee_description),
                value = value
            )

            SectionDivider()
        }

        // Both limits are turned into non-null strings before formatting, so a missing min or max
        // leaves an empty side around the dash rather than failing.
        val min = details?.min?.toFormattedString(false)
            ?: ""
        val max = details?.max?.toFormattedString(true)
        SectionItem(
            title = stringResource(id = R.string.trade_limits),
            value = stringResource(
                id = R.string.format_strings_separated_dash,
                min,
                max ?: ""
            )
        )

        SectionDivider()

        // Reads as 1, the crypto symbol, an equals sign and the formatted rate; with no details it
        // collapses to "1  = ".
        SectionItem(
            title = stringResource(id = R.string.exchange_rate),
            value = "1 ${details?.crypto?.symbol ?: ""} = ${
                details?.rateAmount?.toFormattedString(true) ?: ""
            }"
        )

        SectionDivider()

        SectionItem(
            title = stringResource(id = R.string.payment_method_label),
            value = details?.paymentMethod?.name ?: ""
        )

        // The divider sits inside this check, unlike the fee row, so the card never ends with a
        // stray divider when the description is null or empty.
        val description = details?.description
        if (!description.isNullOrEmpty()) {

            SectionDivider()

            SectionItem(
                title = stringResource(id = R.string.description),
                value = description
            )
        }

    }

}

@Composable
private fun SectionDivider() {

    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        thickness = 1.dp,
        color = Mercury
    )
}

/**
 * Shared row for both cards. The title goes above the value. skipValue swaps the value for the
 * private placeholder, but only when country is null. country adds a flag and vpnDetected adds a
 * tag. onClick makes the row tappable.
 */
@Composable
private fun SectionItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    skipValue: Boolean = false,
    onClick: (() -> Unit)? = null,
    country: Country? = null,
    vpnDetected: Boolean? = null,
) {
    // clickable is applied before padding, so the touch area and ripple cover the padded row; with
    // onClick null the row is not clickable at all.
    Row(
        modifier = modifier
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            M3Text(
                text = title,
                color = OsloGray
            )

            Spacer(modifier = Modifier.height(4.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only this branch honors skipValue; the country branch below always prints value
                // as given.
                if (country == null) {
                    M3Text(
                        text = if (skipValue) {
                            stringResource(
                                id = R.string.private_field
                            )
                        } else {
                            value
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = OuterSpace_White,
                        fontStyle = if (skipValue) FontStyle.Italic else FontStyle.Normal,
                        fontWeight = FontWeight.Medium
                    )
                } else {
                    M3Text(
                        text = value,
                        color = OuterSpace_White,
                        fontWeight = FontWeight.Medium
                    )

                    // The flag is resolved from the country with the current context and cropped
                    // into an 18 by 16 dp box beside the value.
                    Image(
                        painter = painterResource(id = country.getFlagOrNull(LocalContext.current)),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .width(18.dp)
                            .height(16.dp),
                        contentScale = ContentScale.Crop
                    )

                    // The tag is drawn whenever the flag is known, true or false, and receives
                    // that Boolean; only a null vpnDetected hides it.
                    vpnDetected?.let {
                        IPIndicationTag(
                            Modifier.padding(horizontal = 6.dp),
                            it
                        )
                    }
                }
            }
        }

        // The chevron appears exactly when the row is clickable, marking it as navigable.
        if (onClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Black_White
            )
        }

    }
}

/**
 * Heading placed above each card, indented to line up with the row text.
 */
@Composable
private fun SectionTitle(title: String) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = title,
            color = OsloGray,
            fontSize = (20).sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Maps the trader row tap to OnTraderClicked.
 */
private fun traderClickAction(onEvent: (OpenTradeContract.Event) -> Unit) {
    onEvent(OpenTradeContract.Event.OnTraderClicked)
}

/**
 * Maps the top bar arrow to OnBackClicked.
 */
private fun backClickAction(onEvent: (OpenTradeContract.Event) -> Unit) {
    onEvent(OpenTradeContract.Event.OnBackClicked)
}

/**
 * Sends OnRetry no matter which string the snackbar host reports.
 */
private fun retryAction(it: String, onEvent: (OpenTradeContract.Event) -> Unit) {
    onEvent(OpenTradeContract.Event.OnRetry)
}

//region Previews
// ------------------------------------------------------------------------------
// Previews
// ------------------------------------------------------------------------------
