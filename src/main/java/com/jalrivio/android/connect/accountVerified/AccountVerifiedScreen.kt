/*
 * Shows the confirmation card reached after an account is verified. AccountVerifiedScreen gets an
 * AccountVerifiedViewModel from Koin, built with the navigated credentials, and collects its
 * state. It then hands that state and an event callback to the stateless AccountVerifiedContent
 * inside JalriVioTheme. The content draws a centred, scrollable card with a logo, a title, a
 * shield icon, a confirmation message and a Continue button. Pressing the button is the only path
 * back to the model, through onEvent. The two previews render the same content with fixed sample
 * credentials under PreviewTheme.
 */
package com.jalrivio.android.connect.accountVerified

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.AuthScreensLogo
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedContract
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The credentials go to Koin through parametersOf, so the view model is created with them. A
 * caller can pass its own model instead, and then the default lambda is not evaluated.
 */
@Composable
fun AccountVerifiedScreen(
    credentials: Credentials,
    model: AccountVerifiedViewModel = koinViewModel { parametersOf(credentials) }
) {
    // The property delegate means each read of state goes through the value returned by
    // startCollecting, so the content always receives the current contract state.
    val state by model.startCollecting()

    // The screen applies JalriVioTheme itself; the previews below use PreviewTheme instead.
    JalriVioTheme {
        // Events are forwarded unchanged to the model, so AccountVerifiedContent never touches the
        // view model directly and the previews can run it with a no-op callback.
        AccountVerifiedContent(
            state = state,
            onEvent = {
                model.onEvent(it)
            }
        )
    }
}

@Composable
private fun AccountVerifiedContent(
    state: AccountVerifiedContract.State,
    onEvent: (AccountVerifiedContract.Event) -> Unit
) {
    // The scroll and snackbar states are remembered so that they survive recomposition rather than
    // resetting each time state changes.
    val scrollState = rememberScrollState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The inner paddings supplied by the Scaffold go on the outer Box, so the centred card stays
    // clear of the area the Scaffold reserves.
    Scaffold(
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState)
        },
        containerColor = Gallery_BlackCyprus
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            contentAlignment = Alignment.Center
        ) {
            // The card itself keeps a 10dp margin on each side, is only as tall as its content,
            // and is centred by the parent's contentAlignment.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, RoundedCornerShape(8.dp))
            ) {
                // Modifiers apply outside-in, so this padding sits outside the scroll container
                // and stays fixed while the column scrolls. verticalScroll lets the content scroll
                // when the card is taller than the space available, for example with a large font
                // scale.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(scrollState)
                ) {
                    // Spacing down the card is logo, 24dp, title, 24dp, icon, 24dp, message, 20dp,
                    // then the button.
                    AuthScreensLogo()
                    Spacer(modifier = Modifier.height(24.dp))
                    M3Text(
                        text = stringResource(id = R.string.your_account_is_verified),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The 50dp shield is tinted with the same colour as the button background,
                    // tying the icon to the call to action.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_shield_check),
                        contentDescription = "",
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = LoginButtonBackgroundBlack
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    M3Text(
                        text = stringResource(id = R.string.email_confirmed),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Cyprus_White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Continue is the only event this screen sends. loading is fixed at
                    // false, so nothing here turns the loading content on.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onEvent(AccountVerifiedContract.Event.Continue) },
                        loading = false,
                        height = 50.dp,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity
                        ),
                        loadingContent = {
                            CircularProgressIndicator()
                        },
                        normalContent = {
                            M3Text(text = stringResource(id = R.string.cta_continue_label))
                        }
                    )
                }
            }
        }
    }
}

/**
 * The light preview passes sample credentials and a no-op onEvent, so pressing Continue does
 * nothing here.
 */
@Preview(name = "Light", showSystemUi = false, showBackground = true)
@Composable
fun AccountVerifiedContentPreview() {
    PreviewTheme {
        AccountVerifiedContent(
            state = AccountVerifiedContract.State(credentials = Credentials("user@mail.example", "")),
            onEvent = {}
        )
    }
}

/**
 * The dark preview differs only in UI_MODE_NIGHT_YES, which makes resources and theme colours
 * resolve to their night variants.
 */
@Preview(name = "Dark", showSystemUi = false, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AccountVerifiedContentPreviewNight() {
    PreviewTheme {
        AccountVerifiedContent(
            state = AccountVerifiedContract.State(credentials = Credentials("user@mail.example", "")),
            onEvent = {}
        )
    }
}
