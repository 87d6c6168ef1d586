/*
 * Renders OpenTradeDetailsContent at full size with the state built by createPreviewModel() and a
 * no-op onEvent. The two previews are built the same way, and their annotations differ only in
 * display name, so both render under the same configuration. createPreviewModel() is the single
 * place to change the sample data, and any edit there shows up in both renders. Richer sample
 * details would go in that builder, for example by copying the default State with chosen fields.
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

/**
 * The string argument is only the name shown in the preview tool. It sets no uiMode.
 */
@Preview("Content test light")
@Composable
private fun Preview() {
    PreviewTheme {
        // fillMaxSize() lets the content take the whole area the preview tool gives it, so the
        // layout is checked at that full extent rather than shrunk to wrap its content.
        OpenTradeDetailsContent(
            state = createPreviewModel(),
            onEvent = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * This call is the same as the light preview. Only the preview name differs, since PreviewTheme
 * gets no argument here.
 */
@Preview("Content test dark")
@Composable
private fun PreviewDark() {
    PreviewTheme {
        // onEvent = {} discards every event the content raises, so clicks in interactive mode
        // change nothing.
        OpenTradeDetailsContent(
            state = createPreviewModel(),
            onEvent = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}
/**
 * Both previews use this default State, so they show whatever the default detailsState gives,
 * usually the fallback values.
 */
private fun createPreviewModel(): OpenTradeContract.State {
    // Each call builds a new State, so the two previews never share an instance.
    return OpenTradeContract.State()
}
//endregion
