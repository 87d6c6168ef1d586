/*
 * Shows the deposit screen for one crypto. DepositScreen gets a DepositViewModel from Koin with
 * that crypto as a parameter, collects its state, and passes the state and the model's onEvent to
 * DepositContent. DepositContent turns the state into snackbars, a blocking custodial-warning
 * dialog and a Scaffold. The Scaffold shows a spinner while loading and the deposit details
 * otherwise. Every click in DepositContent is sent back as a DepositContract.Event rather than
 * changing anything locally, so what is shown changes only when the model emits new state. The
 * selected DepositTokenType decides whether the ERC-20 or the default address and QR code are
 * displayed.
 */
package com.jalrivio.android.wallet.deposit

import androidx.compose.material3.ExperimentalMaterial3Api
import org.koin.core.annotation.KoinInternalApi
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

/**
 * The model defaults to koinDepositViewModel(crypto), so a caller can supply its own instance
 * instead. Everything below is wrapped in JalriVioTheme.
 */
@Composable
fun DepositScreen(crypto: Crypto, model: DepositViewModel = koinDepositViewModel(crypto)) {

    // Reading state through a delegate means each newly collected State recomposes this function
    // and DepositContent with the latest value.
    val state by model.startCollecting()

    JalriVioTheme {
        DepositContent(
            state = state,
            onEvent = model::onEvent,
        )
    }
}

/**
 * Resolves the model from Koin against the current ViewModelStoreOwner's store, which requires
 * opting in to Koin's internal API. Because key and qualifier are null, the store's default entry
 * for DepositViewModel is used. The crypto is passed as a Koin parameter for construction, and the
 * store keeps returning the same instance for that owner across recompositions.
 */
@OptIn(KoinInternalApi::class)
@Composable
private fun koinDepositViewModel(crypto: Crypto): DepositViewModel {
    // Composing this outside anything that provides LocalViewModelStoreOwner fails right here with
    // an IllegalStateException carrying this message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Extras come from the same owner so the factory sees that owner's defaults. The parameters
    // lambda supplies the crypto to DepositViewModel's Koin definition.
    return resolveViewModel(
        vmClass = DepositViewModel::class,
        viewModelStore = viewModelStoreOwner.viewModelStore,
        key = null,
        extras = defaultExtras(viewModelStoreOwner),
        qualifier = null,
        scope = currentKoinScope(),
        parameters = { parametersOf(crypto) }
    )
}

/**
 * Stateless renderer: all decisions are read from state, and all user actions leave through
 * onEvent. Snackbars are requested before the Scaffold that hosts them is laid out.
 */
@Composable
private fun DepositContent(state: DepositContract.State, onEvent: (DepositContract.Event) -> Unit) {

    // Remembered so queued snackbars survive recomposition. The error snackbar, the success
    // snackbars and BtvSnackBarHostM3 all share this single host.
    val snackBarHostState = remember { SnackbarHostState() }
    // Kept outside the loading cross-fade, so the details column keeps its scroll position across
    // state updates.
    val scrollState = rememberScrollState()
    // Only the Error case produces a snackbar here. Its retry action label is wired to
    // OnRetryClicked through the Scaffold's snackbarHost.
    when (val details = state.depositDetails) {
        is DepositDetails.Error -> {
            DisplayErrorM3(
                error = details.error,
                snackbarHostState = snackBarHostState,
                actionLabel = stringResource(R.string.retry),
            )
        }
        else -> Unit
    }

    // Copy confirmations are considered only while details exist, so a stale copied flag is
    // ignored during loading or after an error.
    if (state.depositDetails is DepositDetails.Exist) {
        /** Success actions **/
        if (state.addressCopied.value) {
            // The flag's createdAt is passed as the key alongside the text, so each copy event
            // carries its own timestamp rather than relying only on the boolean value.
            DisplaySuccessM3(
                text = stringResource(R.string.deposit_address_copied),
                snackbarHostState = snackBarHostState,
                key = state.addressCopied.createdAt
            )
        }
        // Checked independently of the address flag, so both confirmations can be requested in the
        // same composition when both flags are true.
        if (state.tagCopied.value) {
            DisplaySuccessM3(
                text = stringResource(R.string.deposit_tag_copied),
                snackbarHostState = snackBarHostState,
                key = state.tagCopied.createdAt
            )
        }
    }

    // The dialog exists purely because of state. It goes away only after
    // OnCustodialWarningConsentClicked leads the model to clear isDepositCustodialWarningVisible.
    if (state.isDepositCustodialWarningVisible) {
        DepositCustodialWarningDialog(
            onDismiss = { onEvent(DepositContract.Event.OnCustodialWarningConsentClicked) }
        )
    }

    // The title bar padding is 0 when the state reports multiple deposit tokens, because the tabs
    // then follow directly below it, and 4 otherwise.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(R.string.deposit_crypto, state.crypto.name),
                onBackClicked = { onEvent(DepositContract.Event.OnDoneClicked) },
                padding = if (state.hasMultipleDepositTokens()) 0f else 4f,
                containerColor = White_10Opacity,
                textColor = Black_op87,
            )
        },
        bottomBar = {
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(46.dp),
                onClick = { onEvent(DepositContract.Event.OnDoneClicked) }
            ) {
                // The Done button sends the same OnDoneClicked event as the app bar's back arrow,
                // so both exits share one handler in the model.
                M3Text(text = stringResource(R.string.done))
            }
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackBarHostState,
                onActionClick = { onEvent(DepositContract.Event.OnRetryClicked) }
            )
        },
        containerColor = Alabaster,
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The spinner and the details are driven by the same isLoading flag, so they
            // cross-fade in opposite directions. Only the spinner is centred in the Box.
            FadeVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = state.isLoading
            ) {
                CircularProgressIndicator()
            }

            // When loading has finished but details are not Exist, for example on an error, this
            // area stays empty and only the snackbar reports the problem. The 78 dp bottom padding
            // equals the 46 dp Done button plus its 16 dp padding on each side (46 + 32).
            FadeVisibility(
                visible = !state.isLoading
            ) {
                (state.depositDetails as? DepositDetails.Exist)?.let { exist ->
                    DepositDetailsParentTabs(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .padding(bottom = 78.dp),
                        crypto = state.crypto,
                        exist = exist,
                        type = state.selectedDepositTab,
                        supportsMultipleTokensType = state.isMultipleTokensERC20Selected(),
                        onAddressCopy = { onEvent(DepositContract.Event.OnAddressCopyClicked) },
                        onTagCopy = { onEvent(DepositContract.Event.OnTagCopyClicked) },
                        onTabSelected = {
                            onEvent(DepositContract.Event.OnTabTypeTokenSelected(it))
                        }
                    )
                }
            }
        }
    }
}

/**
 * A modal warning that can only be closed through its button. onDismissRequest does nothing, and
 * both back press and outside click are disabled, so onDismiss is the only way out.
 */
@Composable
private fun DepositCustodialWarningDialog(onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // The body colour follows the system dark-mode setting, while the header band below always
        // uses White_SemiAlabaster.
        val backgroundColor = if (isSystemInDarkTheme()) White_Alabaster else Concrete
        Column(
            modifier = Modifier.background(backgroundColor, RoundedCornerShape(4.dp))
        ) {
            // The header band rounds only its top corners, so it fits inside the outer 4 dp
            // rounded shape.
            Column(
                modifier = Modifier
                    .background(White_SemiAlabaster, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_trade_warning),
                    contentDescription = null,
                    modifier = Modifier.padding(18.dp),
                    tint = Orange_Warning,
                )
            }
            // The bold centred message sits between the icon band and the consent button.
            M3Text(
                text = stringResource(R.string.deposit_custodial_warning_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = MineShaft,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // Consent calls onDismiss, which DepositContent maps to
            // OnCustodialWarningConsentClicked. The previews pass a no-op instead.
            RoundedButton(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Orange_Warning,
                    contentColor = White,
                ),
                elevation = BtvButtonDefaults.noElevationM3(),
            ) {
                M3Text(text = stringResource(R.string.deposit_custodial_warning_consent))
            }
        }
    }
}

/**
 * Shows the token tabs only when the deposit has depositMultipleTokens. The incoming modifier,
 * which carries the vertical scroll, is applied to the details alone, so the tabs stay fixed while
 * the details scroll beneath them.
 */
@Composable
private fun DepositDetailsParentTabs(
    modifier: Modifier = Modifier,
    crypto: Crypto,
    exist: DepositDetails.Exist,
    type: DepositTokenType,
    supportsMultipleTokensType: Boolean,
    onAddressCopy: () -> Unit,
    onTagCopy: () -> Unit,
    onTabSelected: (DepositTokenType) -> Unit
) {
    Column {
        // A null depositMultipleTokens means there is a single token type, so no tab row is shown.
        // The type passed in still selects the address below.
        if (exist.deposit.depositMultipleTokens != null) {
            DepositTokensTabs(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                type = type,
                onTabSelected = onTabSelected,
            )
        }

        DepositDetailsContent(
            modifier = modifier,
            crypto = crypto,
            exist = exist,
            type = type,
            supportsMultipleTokensType = supportsMultipleTokensType,
            onAddressCopy = onAddressCopy,
            onTagCopy = onTagCopy,
        )
    }
}

/**
 * The type only matters as a yes/no ERC_20 flag for the QR code and the address. TRC_20 and every
 * other type pass false.
 */
@Composable
private fun DepositDetailsContent(
    modifier: Modifier = Modifier,
    crypto: Crypto,
    exist: DepositDetails.Exist,
    type: DepositTokenType,
    supportsMultipleTokensType: Boolean,
    onAddressCopy: () -> Unit,
    onTagCopy: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        M3Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
            text = stringResource(R.string.deposit_amount_info, crypto.symbol),
            color = Oslo_White80Opacity,
            fontSize = 14.sp
        )
        // The QR code is loaded asynchronously from whatever getAddressQR returns for the chosen
        // type and is shown at a fixed 120 dp.
        AsyncImage(
            model = exist.deposit.getAddressQR(type == DepositTokenType.ERC_20),
            contentDescription = null,
            modifier = Modifier.size(size = 120.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Stays null unless the state reports multiple tokens with ERC-20 selected. In that case
        // the label falls back to the plain uppercased address string.
        var erc20Hint: AnnotatedString? = null
        if (supportsMultipleTokensType) {
            // The string is uppercased before the parentheses are searched for, so the indices
            // point into the text that is actually displayed.
            val strings = stringResource(R.string.deposit_address_erc20)
                .uppercaseLocalized()

            // The orange span runs from "(" through ")". The +1 is needed because the end index is
            // exclusive. For example, in "ERC20 ADDRESS (ETH)" start is 14 and end is 19, which
            // colours "(ETH)". The localized string must contain "(" before ")" for this range to
            // work.
            val startIndex = strings.indexOf("(")
            val endIndex = strings.indexOf(")") + 1

            erc20Hint = buildAnnotatedString {
                append(strings)
                addStyle(
                    style = SpanStyle(color = Orange),
                    start = startIndex,
                    end = endIndex
                )
            }
        }

        LabelText(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = erc20Hint ?: buildAnnotatedString {
                append(
                    stringResource(R.string.deposit_address)
                        .uppercaseLocalized()
                )
            },
        )
        Spacer(modifier = Modifier.height(6.dp))

        // The field is read-only with a no-op onValueChange. Copying happens only through the
        // trailing icon's event. It is not single-line, so long addresses wrap instead of
        // scrolling.
        LabeledOutlinedTextField(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            value = exist.deposit.getAddress(type == DepositTokenType.ERC_20),
            onValueChange = { },
            trailingIcon = {
                IconButton(onClick = onAddressCopy) {
                    Icon(
                        painter = painterResource(R.drawable.ic_copy_filled),
                        contentDescription = null,
                    )
                }
            },
            readOnly = true,
            singleLine = false,
        )
        // The explanation and the disclaimer always appear, regardless of the token type.
        M3Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.deposit_explanation),
            color = Oslo_White80Opacity,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        Disclaimer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.deposit_disclaimer)
        )
        // The tag section appears only when the deposit has a non-null tag. Unlike the address
        // field, the tag is kept on a single line.
        exist.deposit.tag?.let {
            Spacer(modifier = Modifier.height(24.dp))
            LabeledOutlinedTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                label = stringResource(R.string.deposit_tag)
                    .uppercaseLocalized(),
                value = it,
                onValueChange = { },
                trailingIcon = {
                    IconButton(onClick = onTagCopy) {
                        Icon(
                            painter = painterResource(R.drawable.ic_copy_filled),
                            contentDescription = null,
                        )
                    }
                },
                readOnly = true,
                singleLine = true,
            )
        }
    }
}

/**
 * Maps the type to a tab index: TRC_20 is 0 and ERC_20 is 1. Any other type also gives 0, so the
 * TRC-20 tab is shown as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DepositTokensTabs(
    modifier: Modifier = Modifier,
    type: DepositTokenType,
    onTabSelected: (DepositTokenType) -> Unit
) {
    val selectedTabIndex = when (type) {
        DepositTokenType.TRC_20 -> 0
        DepositTokenType.ERC_20 -> 1
        else -> 0
    }
    // The indicator is positioned from the same selectedTabIndex used for each tab's selected
    // state. The empty divider removes the row's default bottom line.
    SecondaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxHeight(),
        containerColor = White_10Opacity,
        contentColor = ButtonCyprus,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedTabIndex),
                color = ButtonCyprus,
            )
        },
        divider = { },
    ) {
        // The list order must match the index mapping above: Tron/TRC_20 at 0 and Ethereum/ERC_20
        // at 1. Otherwise a click would highlight a different tab than the one it selects.
        listOf(
            Triple(Crypto.Tron.name, R.string.trc20_tab_label, DepositTokenType.TRC_20),
            Triple(Crypto.Ethereum.name, R.string.erc20_tab_label, DepositTokenType.ERC_20)
        ).forEachIndexed { index, (name, details, tokenType) ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabSelected(tokenType) },
                text = {
                    Row(
                        modifier = Modifier.alpha(if (selectedTabIndex == index) 1f else 0.7f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The network name comes from the Crypto entry and the token label comes
                        // from resources. The whole row is dimmed to 0.7 alpha when the tab is not
                        // selected.
                        M3Text(
                            text = name,
                            color = ButtonCyprus,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        M3Text(
                            text = stringResource(id = details),
                            color = TabGray,
                            fontSize = 12.sp
                        )
                    }
                }
            )
        }
    }
}


/**
 * Renders the warning dialog on its own inside PreviewTheme with a no-op dismiss.
 */
@Preview
@Composable
fun DepositCustodialWarningPreview() {
    PreviewTheme {
        DepositCustodialWarningDialog(
            onDismiss = { },
        )
    }
}

/**
 * Uses the same composition as the preview above. The dialog's body colour changes only through
 * isSystemInDarkTheme.
 */
@Preview
@Composable
fun DepositCustodialWarningPreviewDark() {
    PreviewTheme {
        DepositCustodialWarningDialog(
            onDismiss = { },
        )
    }
}
