/*
 * Shows the result of an email verification: EmailVerificationScreen gets a view model from Koin,
 * passing the hash as a parameter, reads its state through startCollecting and hands that state to
 * EmailVerificationContent inside JalriVioTheme. The content lays out a ConstraintLayout with a
 * circular mail icon, a small status badge over the icon, a title, an error description and an
 * action button. What appears depends on emailVerificationState and the State flags
 * isActionButtonVisible and isRetryButtonVisible. User actions go back only as Event values
 * through onEvent, so the view model decides what retry or close does. The previews render
 * Loading, Error and Success in light and dark mode with an empty hash and a no-op event handler.
 */
package com.jalrivio.android.connect.verification

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_BlackCyprus
import com.jalrivio.android.design.theme.White_Gallery
import com.jalrivio.android.extensions.asText
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationState
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Holds no state of its own and draws everything from state and onEvent, which is why the previews
 * can render it without a view model.
 */
@Composable
internal fun EmailVerificationContent(
    state: EmailVerificationContract.State,
    onEvent: (EmailVerificationContract.Event) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(White_BlackCyprus),
    ) {
        // All five refs are created on every composition, even when the description or button is
        // not emitted for the current state.
        val (mailIcon, statusIcon, title, description, actionButton) = createRefs()
        // Places the mail icon's top at a quarter of the layout height, so an 800dp tall screen
        // puts it 200dp from the top.
        val iconGuideline = createGuidelineFromTop(0.25f)

        Box(
            modifier = Modifier
                .constrainAs(mailIcon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(iconGuideline)
                    // A fixed 152dp square; with the CircleShape background it draws as a circle
                    // behind the centred icon.
                    width = Dimension.value(152.dp)
                    height = Dimension.value(152.dp)
                }
                .background(Gallery, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_mail),
                contentDescription = null,
                tint = GrannySmith,
            )
        }

        // Status badge placed over the lower part of the mail icon
        Box(
            modifier = Modifier
                .constrainAs(statusIcon) {
                    start.linkTo(mailIcon.start)
                    end.linkTo(mailIcon.end)
                    // The badge is centred horizontally on the mail icon, and its bottom sits 34dp
                    // above the icon's bottom. With a 152dp icon and a 32dp badge, it spans 86dp
                    // to 118dp down from the icon's top.
                    bottom.linkTo(mailIcon.bottom, margin = 34.dp)
                    width = Dimension.value(32.dp)
                    height = Dimension.value(32.dp)
                }
                .background(White_Gallery, CircleShape)
                .padding(4.dp),
        ) {
            // The when covers every state. For None the badge Box still draws its White_Gallery
            // circle but has nothing inside it.
            when (state.emailVerificationState) {
                is EmailVerificationState.Loading -> {
                    // fillMaxWidth makes the spinner fill the 24dp inner area of the badge.
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        strokeWidth = 3.dp,
                        color = ButtonCyprus,
                    )
                }

                is EmailVerificationState.Success -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_success),
                        contentDescription = null,
                        tint = DeYork,
                    )
                }

                is EmailVerificationState.Error -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_error),
                        contentDescription = null,
                        tint = Orange,
                    )
                }

                EmailVerificationState.None -> {}
            }
        }

        // None gives an empty title, but the text is still laid out, so the description anchor
        // below it keeps its position.
        val titleText = when (state.emailVerificationState) {
            is EmailVerificationState.None -> ""
            is EmailVerificationState.Loading -> stringResource(R.string.verification_loading)
            is EmailVerificationState.Success -> stringResource(R.string.verification_success)
            is EmailVerificationState.Error -> stringResource(R.string.oops)
        }
        M3Text(
            text = titleText,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(mailIcon.bottom, margin = 24.dp)
                    // fillToConstraints stretches the title between the parent edges, and the 34dp
                    // horizontal padding keeps wrapped text off the sides.
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 34.dp),
            color = Black_White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // Copying the state into a local value lets the is-check smart cast it to Error, so
        // throwable can be read.
        val verificationState = state.emailVerificationState
        if (verificationState is EmailVerificationState.Error) {
            // The description is shown only for Error. It uses the Throwable's asText result and
            // is anchored 8dp under the title.
            M3Text(
                text = verificationState.throwable.asText(),
                modifier = Modifier
                    .constrainAs(description) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(title.bottom, margin = 8.dp)
                    }
                    .padding(horizontal = 24.dp),
                color = Emperor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
        // The button and its guideline exist only while isActionButtonVisible is true; otherwise
        // nothing is placed at the 75% line.
        if (state.isActionButtonVisible) {
            val actionGuideline = createGuidelineFromTop(0.75f)
            // Its top sits at 75% of the height, e.g. 600dp on an 800dp screen, independent of how
            // long the title or description are.
            RoundedButton(
                modifier = Modifier.constrainAs(actionButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(actionGuideline)
                },
                onClick = {
                    if (state.isRetryButtonVisible) {
                        onEvent(EmailVerificationContract.Event.OnRetryClicked)
                    } else {
                        onEvent(EmailVerificationContract.Event.OnCloseClicked)
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonCyprus,
                    contentColor = White,
                ),
            ) {
                // Retry when the retry flag is set, Close otherwise; the same flag drives onClick
                // above.
                val text = if (state.isRetryButtonVisible) {
                    stringResource(R.string.retry)
                } else {
                    stringResource(R.string.close)
                }
                M3Text(
                    text = text,
                    color = White,
                )
            }
        }
    }
}

@Preview(
    name = "Loading",
    showBackground = true,
)
@Composable
fun EmailVerificationLoadingPreview() {
    PreviewTheme {
        // The previews pass an empty hash and a no-op handler, so tapping the button in a preview
        // does nothing.
        EmailVerificationContent(
            EmailVerificationContract.State(hash = "", emailVerificationState = EmailVerificationState.Loading),
            onEvent = {},
        )
    }
}

@Preview(
    name = "Loading Night",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun EmailVerificationLoadingPreviewDark() {
    PreviewTheme {
        EmailVerificationContent(
            EmailVerificationContract.State(hash = "", emailVerificationState = EmailVerificationState.Loading),
            onEvent = {},
        )
    }
}

@Preview(
    name = "Error",
    showBackground = true,
)
@Composable
fun EmailVerificationErrorPreview() {
    PreviewTheme {
        // Error wraps a bare Throwable, so the description shows whatever asText returns for an
        // exception that has no message.
        EmailVerificationContent(
            EmailVerificationContract.State(hash = "", emailVerificationState = EmailVerificationState.Error(Throwable())),
            onEvent = {},
        )
    }
}

@Preview(
    name = "Error Night",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun EmailVerificationErrorPreviewDark() {
    PreviewTheme {
        EmailVerificationContent(
            EmailVerificationContract.State(hash = "", emailVerificationState = EmailVerificationState.Error(Throwable())),
            onEvent = {},
        )
    }
}

@Preview(
    name = "Success",
    showBackground = true,
)
@Composable
fun EmailVerificationSuccessPreview() {
    PreviewTheme {
        EmailVerificationContent(
            EmailVerificationContract.State(hash = "", emailVerificationState = EmailVerificationState.Success),
            onEvent = {},
        )
    }
}

@Preview(
    name = "Success Night",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun EmailVerificationSuccessPreviewDark() {
    PreviewTheme {
        EmailVerificationContent(
            EmailVerificationContract.State(hash = "", emailVerificationState = EmailVerificationState.Success),
            onEvent = {},
        )
    }
}

/**
 * Entry point for the screen; hash is the only input, and it reaches the view model through Koin
 * parameters.
 */
@Composable
fun EmailVerificationScreen(
    hash: String,
    model: EmailVerificationViewModel = koinViewModel(
        parameters = {
            parametersOf(
                hash,
            )
        },
    ),
) {
    // The delegated state makes this composable recompose with each new State from the view model.
    val state by model.startCollecting()

    JalriVioTheme {
        EmailVerificationContent(
            state = state,
            onEvent = model::onEvent,
        )
    }
}
