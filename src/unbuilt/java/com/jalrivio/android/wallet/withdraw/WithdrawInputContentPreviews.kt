/*
 * Shows the Amount composable in two previews, one in the default configuration and one with
 * uiMode set to night, each inside PreviewTheme. Both build a fresh WithdrawContract.State with
 * every parameter left at its default, so what is drawn is exactly what those defaults produce.
 */
package com.jalrivio.android.wallet.withdraw

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.TwoLinesOutlineTextField
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract

/**
 * No uiMode is given, so this preview renders in the default, non-night configuration.
 */
@Composable
@Preview
private fun AmountPreview() {
    // Changing any default in WithdrawContract.State changes what this preview shows, since no
    // field is set here.
    PreviewTheme {
        // The default State is enough for a preview, since Amount only reads from it.
        Amount(state = WithdrawContract.State(), onEvent = {})
    }
}

/**
 * UI_MODE_NIGHT_YES switches the preview configuration to night mode; whether the colours follow
 * depends on how PreviewTheme and Amount read that configuration.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun AmountPreviewDark() {
    PreviewTheme {
        // Same arguments as the light preview, including an empty onEvent, so the only difference
        // between the two is the uiMode flag.
        Amount(state = WithdrawContract.State(), onEvent = {})
    }
}
