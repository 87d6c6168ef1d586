/*
 * Renders WithdrawInfoContent in two design-time previews, one under a day-mode preview annotation
 * and one under a night-mode one, each wrapped in PreviewTheme. Apart from the annotation, the two
 * functions are the same, so any change to the state or callback passed in one should be made in
 * the other.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.info.RadioButtonText
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_Gray
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract

/**
 * Being private, nothing outside this file can call this function, and nothing inside it does; it
 * only runs through the preview tooling that reads the day-mode annotation.
 */
@Composable
@DayModePreviewParams
private fun WithdrawInfoContentPreview() {
    // Previews use the state from WithdrawInfoStatePreviewProvider with a no-op onEvent, so taps
    // in a preview never change what is drawn.
    PreviewTheme {
        // A new WithdrawInfoStatePreviewProvider is built each time this preview composes, so the
        // drawn state depends only on what that provider and useDefault return, not on anything
        // held between renders.
        WithdrawInfoContent(
            state = useDefault(
                provider = WithdrawInfoStatePreviewProvider()
            ),
            onEvent = {}
        )
    }
}
/**
 * The night variant uses a different annotation than the day one (NightModePreview rather than
 * DayModePreviewParams), so the two can diverge in their preview settings even though the bodies
 * match.
 */
@NightModePreview
@Composable
private fun WithdrawInfoContentPreviewDark() {
    PreviewTheme {
        // This call mirrors the day preview argument for argument; keep both in step so the pair
        // always compares the same state.
        WithdrawInfoContent(
            state = useDefault(
                provider = WithdrawInfoStatePreviewProvider()),
            onEvent = {}
        )
    }
}
