/*
 * Previews the deposit screen body, DepositContent, with the prebuilt
 * DepositContract.State.preview fixture instead of a default State. Because the stateless content
 * composable is called directly, DepositViewModel is never resolved through Koin. Events go to a
 * no-op lambda, so the rendered screen stays fixed at the fixture's values whatever the
 * interaction. Both previews read the same fixture and use the same PreviewTheme wrapper.
 */
package com.jalrivio.android.wallet.deposit

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.Oslo_White80Opacity
import com.jalrivio.android.design.theme.TabGray
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_Alabaster
import com.jalrivio.android.design.theme.White_SemiAlabaster
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract
import com.jalrivio.shared.features.wallet.ui.deposit.DepositDetails
import com.jalrivio.shared.features.wallet.ui.deposit.DepositTokenType
import com.jalrivio.shared.features.wallet.ui.deposit.DepositViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Preview
@Composable
private fun DepositContentPreview() {
    // DepositContent is the only child of PreviewTheme; no Scaffold or snackbar host is added
    // around it here.
    PreviewTheme {
        // State.preview is read from the State type itself rather than from a constructed
        // instance, so the values come from that fixture and not from the constructor's defaults.
        // onEvent = {} drops every event the content emits, so the screen keeps the fixture's
        // state.
        DepositContent(
            state = DepositContract.State.preview,
            onEvent = {},
        )
    }
}

/**
 * Its annotation matches the first preview's, with no uiMode argument.
 */
@Preview
@Composable
private fun DepositContentPreviewDark() {
    PreviewTheme {
        // The same fixture and no-op handler as the preview above, so both functions compose
        // identical inputs.
        DepositContent(
            state = DepositContract.State.preview,
            onEvent = {},
        )
    }
}
