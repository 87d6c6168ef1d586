/*
 * Renders the account verification settings screen as a scrolling column of tappable rows that
 * report taps back as events through onEvent. The verification row always shows. The phone row
 * shows only when the state's visible settings exist and enable that section. The VerifiedLabel
 * helper turns the phone's verified flag into matching text, colour and icon. The caller owns the
 * state and handles the events; this code only reads the state and raises the events.
 */
package com.jalrivio.android.account.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.VerificationOrange
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.State

@Composable
fun AccountVerificationsContent(
    state: State,
    onEvent: (Event) -> Unit
) {
    // visibleSettings can be null, and null hides the phone section below.
    val accountSettings = state.accountState.visibleSettings
    val scrollState = rememberScrollState()

    // Padding is applied before verticalScroll, so the 16dp top and bottom insets stay fixed
    // around the viewport rather than scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)
            .verticalScroll(scrollState)
    ) {
        // clickable comes before padding, so the 16dp padding is inside the touch target and the
        // whole row responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onEvent(Event.OnAccountVerificationClicked) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the chevron does not take, so the
            // chevron sits at the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                SectionTitle(text = stringResource(R.string.verification))
                Spacer(modifier = Modifier.height(8.dp))
                SectionText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.kyc_process_time),
                )
            }
            // A null contentDescription marks the chevron as decorative for accessibility
            // services.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Emperor
            )
        }

        // The null check also smart-casts accountSettings, so the isPhoneVerified read inside
        // needs no further null handling.
        if (accountSettings != null && accountSettings.showPhoneVerificationSection) {
            SectionDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(Event.OnPhoneVerificationClicked) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SectionTitle(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.phone)
                )
                VerifiedLabel(
                    isVerified = accountSettings.isPhoneVerified
                )
            }
        }
    }
}

/**
 * Switches text, colour and icon on isVerified: verified shows green text with the verified icon,
 * and unverified shows orange text with the same chevron as a navigable row.
 */
@Composable
private fun VerifiedLabel(
    modifier: Modifier = Modifier,
    isVerified: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = if (isVerified) stringResource(R.string.verified) else stringResource(R.string.not_verified),
            color = if (isVerified) JungleGreen else VerificationOrange,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.width(10.dp))

        Icon(
            painter = painterResource(if (isVerified) R.drawable.ic_verified else R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = if (isVerified) Color.Unspecified else Emperor
        )
    }
}
