/*
 * Previews OpenTradeStatesContent in a light and a night configuration inside PreviewTheme.
 * Neither preview sets any field of the state, so what appears comes entirely from the defaults of
 * OpenTradeContract.State. A change to those defaults changes both renders. To preview a specific
 * trade state, copy the default State with the fields of interest, as the typing-field preview
 * does for typedMessage.
 */
package com.jalrivio.android.trade.open.states

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Eucalyptus
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.Tangerine
import com.jalrivio.android.design.theme.TowerGray
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.trade.open.components.OpenTradeActionButton
import com.jalrivio.android.trade.open.components.TimerRow
import com.jalrivio.android.trade.open.components.backgroundColor
import com.jalrivio.android.trade.open.components.fullName
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.features.trade.ui.open.DetailsState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract

/**
 * Both previews render with a default State and a no-op event handler.
 */
@Preview
@Composable
private fun Preview() {
    PreviewTheme {
        // A fresh default State is built inline for this render, so no state is shared with the
        // night preview.
        OpenTradeStatesContent(
            state = OpenTradeContract.State(),
            onEvent = {}
        )
    }
}

/**
 * Sets night uiMode. The state and handler are the same as in the light preview, so the theme is
 * the only difference between them.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDark() {
    PreviewTheme {
        // The empty onEvent drops every event. Because the state is a fixed value, the preview
        // never moves to another trade state in interactive mode.
        OpenTradeStatesContent(
            state = OpenTradeContract.State(),
            onEvent = {}
        )
    }
}
