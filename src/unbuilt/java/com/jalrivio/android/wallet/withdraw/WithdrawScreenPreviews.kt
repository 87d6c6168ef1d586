/*
 * Builds eight public previews of WithdrawContent, a light and a dark one for each of the four
 * steps used here (INPUT, FEES, INFO and STEP4), with each State written out in full inside
 * PreviewTheme. Address and amount fields are parsed from string literals with parseAsAddress and
 * parseAsAmount. The file picker state is built from FileOperationsFixtures and FileTestUtils
 * samples, and selectedVaspProvider comes from FakeContract. Every onEvent is empty, so each
 * preview is a fixed snapshot of one step. Light and dark variants of a step can differ in
 * selected files, address, fees or provider, so compare both when changing a field.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.SlideAnimated
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.StepProgressIndicator
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.Mercury_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.navigation.pickers.VaspProviderPickerArgument
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.ScannedAddress
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawState
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawStep
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * backgroundColor is applied only because showBackground is true; without it the preview draws no
 * backdrop behind the content.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun WithdrawInputPreview() {
    // INPUT step with nothing entered yet: address and amount are parsed from empty strings,
    // amountText is empty and totalFees is null, while fees is already Success and withdraw is
    // Initial.
    PreviewTheme {
        // Each step has a light and a dark preview. The light one usually has two selected files
        // and the dark one none, so both file-list layouts get rendered.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.INPUT,
                address = "".parseAsAddress(),
                amountText = "",
                inputAmount = "".parseAsAmount(),
                totalFees = null,
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Initial,
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
                selectedVaspProvider = FakeContract.vaspProvider2,
            ),
            onEvent = { },
        )
    }
}

/**
 * Only the backdrop colour changes from the light INPUT preview; uiMode is not set, so night mode
 * is not requested through the preview configuration.
 */
@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
fun WithdrawInputPreviewDark() {
    PreviewTheme {
        // This State matches the light INPUT preview field for field, including the empty
        // selectedFilePaths and vaspProvider2, so the pair renders the same data.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.INPUT,
                address = "".parseAsAddress(),
                amountText = "",
                inputAmount = "".parseAsAmount(),
                totalFees = null,
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Initial,
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
                selectedVaspProvider = FakeContract.vaspProvider2,
            ),
            onEvent = { },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun WithdrawFeesPreview() {
    // FEES step with the scanned sample string as address, an amount of 22000 and totalFees of
    // 25000, so the fees are larger than the amount.
    PreviewTheme {
        // Two sample paths are selected, and every preview in this file uses availableFileSize
        // 450000 and the same operationNotificationKey, so only the selection varies in the picker
        // state.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.FEES,
                address = FakeContract.sampleScannedString.parseAsAddress(),
                amountText = "22000",
                inputAmount = "22000".parseAsAmount(),
                totalFees = "25000".parseAsAmount(),
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Initial,
                selectedVaspProvider = FakeContract.vaspProvider1,
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(
                        FileTestUtils.getSampleFilePath1(),
                        FileTestUtils.getSampleFilePath2(),
                    ),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
            ),
            onEvent = { },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
fun WithdrawFeesPreviewDark() {
    // Unlike the light FEES preview, totalFees is 5000 against the 22000 amount, so fees fall
    // below the amount; the address comes from the shared default constant rather than the scanned
    // string.
    PreviewTheme {
        // This preview also uses vaspProvider2 and an empty file selection, so provider and file
        // layout differ from the light variant as well as the fee figure.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.FEES,
                address = DEFAULT_COINBASE_ADDRESS.parseAsAddress(),
                amountText = "22000",
                inputAmount = "22000".parseAsAmount(),
                totalFees = "5000".parseAsAmount(),
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Initial,
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
                selectedVaspProvider = FakeContract.vaspProvider2,
            ),
            onEvent = { },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun WithdrawInfoPreview() {
    // INFO step: the contact fields emailAddress, fullName and additionalInfo are filled in, along
    // with two selected files and vaspProvider1.
    PreviewTheme {
        // amountText is "22000" while inputAmount is parsed from "20000", so a rendered figure
        // shows which of the two fields the screen reads.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.INFO,
                address = DEFAULT_COINBASE_ADDRESS.parseAsAddress(),
                amountText = "22000",
                inputAmount = "20000".parseAsAmount(),
                totalFees = "15000".parseAsAmount(),
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Initial,
                selectedVaspProvider = FakeContract.vaspProvider1,
                emailAddress = "john.doe@example.com",
                fullName = "John Doe",
                additionalInfo = "Reference #12345",
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(
                        FileTestUtils.getSampleFilePath1(),
                        FileTestUtils.getSampleFilePath2(),
                    ),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
            ),
            onEvent = { },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
fun WithdrawInfoPreviewDark() {
    PreviewTheme {
        // Identical to the light INFO state except that selectedFilePaths is empty.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.INFO,
                address = DEFAULT_COINBASE_ADDRESS.parseAsAddress(),
                amountText = "22000",
                inputAmount = "20000".parseAsAmount(),
                totalFees = "15000".parseAsAmount(),
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Initial,
                selectedVaspProvider = FakeContract.vaspProvider1,
                emailAddress = "john.doe@example.com",
                fullName = "John Doe",
                additionalInfo = "Reference #12345",
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
            ),
            onEvent = { },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun WithdrawStep4Preview() {
    // These two STEP4 previews are the only ones in the file whose withdraw is not Initial; it is
    // WithdrawState.Success carrying a message string.
    PreviewTheme {
        // The amount, fees, provider and contact fields are copied from the INFO previews, so only
        // step and withdraw differ from them.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.STEP4,
                address = DEFAULT_COINBASE_ADDRESS.parseAsAddress(),
                amountText = "22000",
                inputAmount = "20000".parseAsAmount(),
                totalFees = "15000".parseAsAmount(),
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Success("Withdraw email successfully sent"),
                selectedVaspProvider = FakeContract.vaspProvider1,
                emailAddress = "john.doe@example.com",
                fullName = "John Doe",
                additionalInfo = "Reference #12345",
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(
                        FileTestUtils.getSampleFilePath1(),
                        FileTestUtils.getSampleFilePath2(),
                    ),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
            ),
            onEvent = { },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
fun WithdrawStep4PreviewDark() {
    PreviewTheme {
        // Same as the light STEP4 state apart from the empty file selection.
        WithdrawContent(
            state = WithdrawContract.State(
                step = WithdrawStep.STEP4,
                address = DEFAULT_COINBASE_ADDRESS.parseAsAddress(),
                amountText = "22000",
                inputAmount = "20000".parseAsAmount(),
                totalFees = "15000".parseAsAmount(),
                fees = WithdrawFeesState.Success,
                withdraw = WithdrawState.Success("Withdraw email successfully sent"),
                selectedVaspProvider = FakeContract.vaspProvider1,
                emailAddress = "john.doe@example.com",
                fullName = "John Doe",
                additionalInfo = "Reference #12345",
                files = NavigableFilesPickerState(
                    activeDirectory = FileOperationsFixtures.getSampleRootDirectory(),
                    selectedFilePaths = listOf(),
                    availableFileSize = 450000L,
                    baseDirectories = FileOperationsFixtures.getSampleBaseDirectories(),
                    operationNotificationKey = "operation-key",
                ),
            ),
            onEvent = { },
        )
    }
}
