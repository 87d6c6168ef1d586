/*
 * Renders a four-step listings onboarding flow: welcome, buy or sell choice, crypto choice and
 * payment-method choice. OnBoardingContent reads state.onBoardingState and stacks all four step
 * screens in one Box, each wrapped in SlideAnimated so that only the one matching currentStep
 * stays visible, sliding in from the side set by isMovingForward. Every tap becomes a
 * ListingsContract.Event passed to onEvent, and nothing here changes the step itself, so the
 * screen only moves on when a new state arrives. A progress bar drawn over the steps animates
 * toward onBoardingState.progress. CryptoContent and PaymentContent share a two-column tile grid,
 * and the preview functions render single steps with no-op callbacks.
 */
package com.jalrivio.android.listings.listings.onboarding

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.jalrivio.shared.features.listings.ui.listings.OnBoardingState
import kotlin.math.ceil

/**
 * Entry point for the onboarding flow; it holds no state of its own beyond the progress animation,
 * and the visible step follows only from the State passed in.
 */
@Composable
fun OnBoardingContent(
    state: ListingsContract.State,
    onEvent: (ListingsContract.Event) -> Unit
) {
    // Brings currentStep, isMovingForward, listingType, selectedCrypto, the significant lists and
    // progress into scope unqualified for the whole layout.
    with(state.onBoardingState) {
        // All four steps share this Box and overlap, so during a transition the outgoing and
        // incoming screens are composed together and slide past each other; the progress bar is
        // declared last so it is drawn above them.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {

            // Each block compares currentStep with a different step, so at most one is visible
            // once animations settle; a step value outside these four leaves only the progress
            // bar.
            SlideAnimated(visible = currentStep == OnBoardingState.Step.WELCOME, forward = isMovingForward) {
                WelcomeContent(
                    onGetStarted = { onEvent(ListingsContract.Event.OnOnboardingWelcomeClicked) },
                    onSkip = { onEvent(ListingsContract.Event.OnOnboardingSkipClicked) }
                )
            }

            SlideAnimated(visible = currentStep == OnBoardingState.Step.TYPE, forward = isMovingForward) {
                // Emits OnFilterTypeSelected carrying ListingType.BUY or ListingType.SELL,
                // depending on which tile was tapped.
                TypeContent(onSelect = { onEvent(ListingsContract.Event.OnFilterTypeSelected(it)) })
            }

            SlideAnimated(visible = currentStep == OnBoardingState.Step.CRYPTO, forward = isMovingForward) {
                // listingType picks the question and title wording; tapping a tile emits the
                // chosen Crypto, while the "view all" button emits OnFilterCryptoClicked with no
                // payload.
                CryptoContent(type = listingType, list = significantCryptos, onSelect = {
                    onEvent(ListingsContract.Event.OnFilterCryptoSelected(it))
                }, onNext = { onEvent(ListingsContract.Event.OnFilterCryptoClicked) })
            }

            SlideAnimated(visible = currentStep == OnBoardingState.Step.PAYMENT, forward = isMovingForward) {
                // selectedCrypto is passed so its name can be inserted into the payment question
                // and title.
                PaymentContent(listingType, selectedCrypto, significantPaymentMethods, onSelect = {
                    onEvent(ListingsContract.Event.OnFilterPaymentMethodSelected(it))
                }, onNext = { onEvent(ListingsContract.Event.OnFilterPaymentMethodClicked) })
            }

            // Remembered so the animated value survives recompositions; starting at 0f makes the
            // bar grow from empty the first time it appears.
            val animatedProgress = remember { Animatable(0f) }
            // Keyed on progress, so each new value cancels the running animation and starts a new
            // animateTo from the current animated value; quick successive changes glide rather
            // than jump.
            LaunchedEffect(progress) {
                animatedProgress.animateTo(
                    targetValue = state.onBoardingState.progress,
                )
            }
            // Uses the Float progress overload fed by the animated value; the transparent track
            // means only the filled part is painted over the step screens.
            LinearProgressIndicator(
                progress = animatedProgress.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .height(4.dp),
                color = DeYork,
                trackColor = Color.Transparent,
            )

        }
    }
}

/**
 * Welcome screen laid out with ConstraintLayout, where each element is placed relative to the
 * parent or to its neighbours through the references below.
 */
@Composable
private fun WelcomeContent(
    onGetStarted: () -> Unit,
    onSkip: () -> Unit
) {

    ConstraintLayout(
        modifier = Modifier
            .background(color = Alabaster)
            .fillMaxSize()
    ) {
        // Destructures eight references from createRefs, one per element; the constraints may
        // point at a reference whose element is declared later.
        val (logo, skip, title, topImage, centerImage, bottomImage, message, getStarted) = createRefs()

        // Pinned to the parent's top and stretched to full width; drawn first, so the later
        // elements paint over it.
        Image(
            painter = painterResource(R.drawable.ic_welcome_top),
            contentDescription = null,
            modifier = Modifier.constrainAs(topImage) {
                top.linkTo(parent.top)
            },
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )

        // Top and bottom are linked to the logo, which centres the skip button vertically on the
        // logo row at the end edge.
        TextButton(
            onClick = onSkip,
            modifier = Modifier.constrainAs(skip) {
                top.linkTo(logo.top)
                bottom.linkTo(logo.bottom)
                end.linkTo(parent.end)
            }
        ) {
            M3Text(text = stringResource(R.string.onboard_skip))
        }

        // Spans from the title's top down to the parent's bottom, so it sits behind the text block
        // and button; those are declared later and therefore drawn above it.
        Image(
            painter = painterResource(R.drawable.ic_welcome_bottom),
            contentDescription = null,
            modifier = Modifier.constrainAs(bottomImage) {
                top.linkTo(title.top)
                bottom.linkTo(parent.bottom)
            },
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillWidth
        )

        // Fills the gap between the logo's bottom and the title's top and is centred horizontally;
        // ContentScale.Fit keeps the whole picture visible inside that gap.
        Image(
            painter = painterResource(R.drawable.ic_welcome_center),
            contentDescription = null,
            modifier = Modifier.constrainAs(centerImage) {
                top.linkTo(logo.bottom)
                bottom.linkTo(title.top)
                centerHorizontallyTo(parent)
            },
            contentScale = ContentScale.Fit
        )

        // Anchored top-start; aspectRatio(1f) keeps the logo square, and its height is what the
        // skip button is centred against.
        Icon(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .aspectRatio(1f),
            tint = ButtonCyprus
        )

        // Title, message and button form a stack built upward from the bottom: the button sits on
        // the parent's bottom, the message on the button's top, and the title on the message's
        // top.
        M3Text(
            text = stringResource(R.string.welcome_to_jalrivio),
            modifier = Modifier.constrainAs(title) {
                bottom.linkTo(message.top)
                centerHorizontallyTo(parent)
            },
            color = OuterSpace_White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        M3Text(
            text = stringResource(R.string.welcome_to_jalrivio_message),
            modifier = Modifier.constrainAs(message) {
                bottom.linkTo(getStarted.top)
                centerHorizontallyTo(parent)
            },
            color = OsloGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // Only this button is tied to the parent's bottom, so moving it shifts the message and
        // title with it.
        RoundedButton(
            modifier = Modifier.constrainAs(getStarted) {
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            },
            onClick = onGetStarted
        ) {
            M3Text(text = stringResource(R.string.welcome_get_started))
        }
    }
}

/**
 * Offsets are given in pixels of the content's full width. Going forward, content enters from the
 * right and leaves to the left; going back, the directions reverse. For example, with a width of
 * 1080 px, a forward enter starts at x = 1080 and a backward enter starts at x = -1080.
 */
@Composable
private fun SlideAnimated(
    visible: Boolean,
    forward: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            initialOffsetX = if (forward) { { it } } else { { -it } }
        ),
        exit = slideOutHorizontally(
            targetOffsetX = if (forward) { { -it } } else { { it } }
        ),
    ) {
        content()
    }
}

/**
 * Crypto step: shows a question and title that depend on the listing type, then a scrollable
 * two-column grid of crypto tiles and a "view all" button.
 */
@Composable
private fun CryptoContent(
    type: ListingType?,
    list: List<Crypto>,
    onSelect: (Crypto) -> Unit,
    onNext: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(Alabaster)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // A null type falls into the else branch and shows empty text rather than failing.
        val question = when (type) {
            ListingType.BUY -> stringResource(R.string.onboard_crypto_question_buy)
            ListingType.SELL -> stringResource(R.string.onboard_crypto_question_sell)
            else -> ""
        }
        M3Text(
            text = question,
            modifier = Modifier
                .padding(start = 45.dp, top = 44.dp, end = 45.dp, bottom = 40.dp)
                .fillMaxWidth(),
            color = Black_White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        val title = when (type) {
            ListingType.BUY -> stringResource(R.string.i_want_to_buy)
            ListingType.SELL -> stringResource(R.string.i_want_to_sell)
            else -> ""
        }
        M3Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Cyprus_GrannySmith,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )

        // Two buttons per row; an odd last item is paired with an empty spacer
        val rows = ceil(list.size / 2f).toInt()
        // Example: 5 items give ceil(2.5) = 3 rows, and 0 items give 0 rows, leaving just the
        // texts and the button. The first row gets 24dp top padding and the last row gets 24dp
        // bottom padding, so a single row gets both, while inner gaps are 8dp.
        repeat(rows) { index ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = if (index > 0) 8.dp else 24.dp,
                        end = 32.dp,
                        bottom = if (index == rows - 1) 24.dp else 8.dp
                    )
            ) {
                // index is below ceil(size / 2), so index * 2 is at most size - 1 and this lookup
                // always exists; only the second slot can be missing, on the last row of an
                // odd-sized list.
                val first = list[index * 2]
                val second = list.getOrNull(index * 2 + 1)
                // weight(1f) gives each tile half of the row width left after the 16dp spacer, and
                // aspectRatio(1f) makes the tile square.
                OnboardingDefinitionButton(Modifier.weight(1f).aspectRatio(1f), first) { onSelect(first) }
                Spacer(modifier = Modifier.width(16.dp))
                if (second != null) {
                    OnboardingDefinitionButton(Modifier.weight(1f).aspectRatio(1f), second) { onSelect(second) }
                } else {
                    // The weighted placeholder keeps a lone last tile at half width instead of
                    // letting it stretch across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        // The button takes 32% of the column width and is tinted with the accent colour at 12%
        // alpha behind accent-coloured text, with no elevation.
        RoundedButton(
            modifier = Modifier
                .fillMaxWidth(0.32f)
                .align(Alignment.CenterHorizontally),
            onClick = onNext,
            elevation = BtvButtonDefaults.noElevationM3(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Cyprus_GrannySmith.copy(alpha = 0.12f),
                contentColor = Cyprus_GrannySmith
            )
        ) {
            M3Text(text = stringResource(R.string.view_all))
        }
        // Trailing space so the button does not touch the bottom edge once the content is scrolled
        // fully.
        Spacer(modifier = Modifier.height(24.dp))

    }
}

/**
 * Payment step, laid out like CryptoContent, but the texts also take the selected crypto's name as
 * a format argument.
 */
@Composable
private fun PaymentContent(
    type: ListingType?,
    crypto: Crypto?,
    list: List<PaymentMethod>,
    onSelect: (PaymentMethod) -> Unit,
    onNext: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(Alabaster)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        val question = when (type) {
            // A null crypto is replaced by an empty string, so the formatted text still renders
            // with a blank name.
            ListingType.BUY -> stringResource(R.string.onboard_payment_question_buy, crypto?.name ?: "")
            ListingType.SELL -> stringResource(R.string.onboard_payment_question_sell, crypto?.name ?: "")
            else -> ""
        }
        M3Text(
            text = question,
            modifier = Modifier
                .padding(start = 45.dp, top = 44.dp, end = 45.dp, bottom = 40.dp)
                .fillMaxWidth(),
            color = Black_White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        val title = when (type) {
            ListingType.BUY -> stringResource(R.string.i_want_to_buy_crypto_with, crypto?.name ?: "")
            ListingType.SELL -> stringResource(R.string.i_want_to_sell_crypto_with, crypto?.name ?: "")
            else -> ""
        }
        M3Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Cyprus_GrannySmith,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )

        // Two buttons per row; an odd last item is paired with an empty spacer
        val rows = ceil(list.size / 2f).toInt()
        // Same row arithmetic as the crypto grid: ceil(size / 2) rows, 24dp outer padding and 8dp
        // between rows.
        repeat(rows) { index ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = if (index > 0) 8.dp else 24.dp,
                        end = 32.dp,
                        bottom = if (index == rows - 1) 24.dp else 8.dp
                    )
            ) {
                // Always in range for the same reason as in the crypto grid; getOrNull handles the
                // missing partner of an odd last item.
                val first = list[index * 2]
                val second = list.getOrNull(index * 2 + 1)
                OnboardingDefinitionButton(Modifier.weight(1f).aspectRatio(1f), first) { onSelect(first) }
                Spacer(modifier = Modifier.width(16.dp))
                if (second != null) {
                    OnboardingDefinitionButton(Modifier.weight(1f).aspectRatio(1f), second) { onSelect(second) }
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        // Emits the payment "next" event through onNext and is styled the same as the crypto
        // step's button.
        RoundedButton(
            modifier = Modifier
                .fillMaxWidth(0.32f)
                .align(Alignment.CenterHorizontally),
            onClick = onNext,
            elevation = BtvButtonDefaults.noElevationM3(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Cyprus_GrannySmith.copy(alpha = 0.12f),
                contentColor = Cyprus_GrannySmith
            )
        ) {
            M3Text(text = stringResource(R.string.view_all))
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Type step with two fixed square tiles; unlike the other step screens, it has no vertical scroll.
 */
@Composable
private fun TypeContent(onSelect: (ListingType) -> Unit) {
    Column(
        modifier = Modifier
            .background(Alabaster)
            .fillMaxSize()
    ) {
        M3Text(
            text = stringResource(R.string.onboard_type_question),
            modifier = Modifier
                .padding(start = 45.dp, top = 44.dp, end = 45.dp, bottom = 40.dp)
                .fillMaxWidth(),
            color = Black_White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        M3Text(
            text = stringResource(R.string.i_want_to),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Cyprus_GrannySmith,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        ) {
            // Both tiles take equal weight beside a 16dp spacer and stay square, matching the grid
            // tiles of the later steps.
            OnboardingButton(Modifier.weight(1f).aspectRatio(1f), { onSelect(ListingType.BUY) }) {
                M3Text(text = stringResource(R.string.buy))
            }
            Spacer(modifier = Modifier.width(16.dp))
            OnboardingButton(Modifier.weight(1f).aspectRatio(1f), { onSelect(ListingType.SELL) }) {
                M3Text(text = stringResource(R.string.sell))
            }
        }
    }
}

/**
 * Previews wrap each step in PreviewTheme; every night-mode variant renders the same call with
 * Configuration.UI_MODE_NIGHT_YES, which exercises the dark colours.
 */
@Preview(showBackground = true)
@Composable
fun ListingsOnboardingWelcomePreview() {
    PreviewTheme {
        WelcomeContent(onGetStarted = {}, onSkip = {})
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ListingsOnboardingWelcomePreviewDark() {
    PreviewTheme {
        WelcomeContent(onGetStarted = {}, onSkip = {})
    }
}

@Preview(showBackground = true)
@Composable
fun ListingsOnboardingTypePreview() {
    PreviewTheme {
        TypeContent(onSelect = {})
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ListingsOnboardingTypePreviewDark() {
    PreviewTheme {
        TypeContent(onSelect = {})
    }
}

@Preview(showBackground = true)
@Composable
fun ListingsOnboardingPaymentPreview() {
    PreviewTheme {
        // An empty list gives zero grid rows, so this preview shows only the texts and the "view
        // all" button, with the crypto name blank because crypto is null.
        PaymentContent(type = ListingType.BUY, crypto = null, list = emptyList(), onSelect = {}, onNext = {})
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ListingsOnboardingPaymentPreviewDark() {
    PreviewTheme {
        PaymentContent(type = ListingType.BUY, crypto = null, list = emptyList(), onSelect = {}, onNext = {})
    }
}

@Preview(showBackground = true)
@Composable
fun ListingsOnboardingCryptoPreview() {
    PreviewTheme {
        // Also uses an empty list, so it shows the BUY question and title above the "view all"
        // button with no tiles.
        CryptoContent(type = ListingType.BUY, list = emptyList(), onSelect = {}, onNext = {})
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ListingsOnboardingCryptoPreviewDark() {
    PreviewTheme {
        CryptoContent(type = ListingType.BUY, list = emptyList(), onSelect = {}, onNext = {})
    }
}
