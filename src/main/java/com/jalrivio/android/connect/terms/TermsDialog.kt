/*
 * Shows a full-width terms dialog in which the user picks an agree or disagree option, ticks a
 * read-and-accept checkbox, and then presses Accept or the disagree text button. TermsContent
 * holds the radio choice and the checkbox state itself. It pushes both upward through
 * onConsentChanged each time either changes, and TermsDialog mirrors them to enable Accept and to
 * decide the Boolean passed to onAccepted. Link taps go through navigateToUrl, which opens a
 * browsable intent or shows a toast when nothing can handle it. Two previews render the dialog
 * with no-op callbacks, with and without the night flag.
 */
package com.jalrivio.android.connect.terms

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RadioButton
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_SemiAlabaster

/**
 * Accept is enabled only after the checkbox has reported true. Pressing it calls onAccepted(true)
 * for the agree option and onAccepted(false) for the disagree option, so the Boolean carries the
 * radio choice, not the checkbox. For example, with disagree picked and the box ticked, Accept
 * becomes enabled and pressing it gives onAccepted(false). The disagree text button calls onDenied
 * directly, whatever the state.
 */
@Composable
fun TermsDialog(onAccepted: (Boolean) -> Unit, onDenied: () -> Unit) {
    // Starts false, so Accept stays disabled until TermsContent reports a checked box; picking a
    // radio option before ticking reports false and changes nothing here.
    val consentChecked = remember { mutableStateOf(false) }
    // Written from the checkbox and radio callbacks, so it holds the current radio choice.
    val consentState = remember { mutableStateOf(Consent.NONE) }

    // Both dismiss flags are false and onDismissRequest is empty, so back press, an outside tap or
    // any other dismiss request leaves the dialog showing; the two buttons are its only outputs.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Surface(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            shape = MaterialTheme.shapes.small,
            color = Alabaster,
            contentColor = White_SemiAlabaster,
        ) {
            // Together with usePlatformDefaultWidth = false, this lets the surface fill the window
            // apart from its 4dp horizontal and 8dp vertical padding.
            Column(modifier = Modifier.fillMaxSize()) {
                // Read here so the link lambdas below can start activities and show the fallback
                // toast from this context.
                val context: Context = LocalContext.current

                // weight(1f) gives the terms content all the height left after the two buttons, so
                // the buttons stay on screen however long the text is, and the text scrolls inside
                // instead.
                TermsContent(
                    modifier = Modifier.weight(1f),
                    onConsentChanged = { checked, con ->
                        consentChecked.value = checked
                        consentState.value = con
                    },
                    onPrivacyClick = { navigateToUrl(context, "https://www.provider.example/privacy") },
                    onTermsClick = { navigateToUrl(context, "https://www.provider.example/terms") },
                )

                RoundedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = { onAccepted(consentState.value == Consent.ACCEPTED) },
                    enabled = consentChecked.value,
                ) {
                    M3Text(text = stringResource(R.string.accept))
                }

                TextButton(
                    onClick = onDenied,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                ) {
                    M3Text(text = stringResource(R.string.terms_message_disagree))
                }
            }
        }
    }
}

/**
 * The parent sees the radio choice and the checkbox state only through onConsentChanged, which
 * fires with the pair (checked, choice) on every radio tap and every checkbox toggle.
 */
@Composable
private fun TermsContent(
    modifier: Modifier = Modifier,
    onConsentChanged: (Boolean, Consent) -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
) {
    // Whether the terms checkbox is checked
    val checkedState = remember { mutableStateOf(false) }
    // Starts as NONE and can only move to ACCEPTED or DENIED; nothing sets it back, so once a
    // choice is made the checkbox stays enabled.
    val consent = remember { mutableStateOf(Consent.NONE) }
    // Picking an option, by its radio button or its label, also reports it with the checkbox state.
    val pickConsent = { picked: Consent ->
        consent.value = picked
        onConsentChanged(checkedState.value, picked)
    }

    Column(modifier = modifier) {
        M3Text(
            text = stringResource(R.string.terms_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ButtonCyprus,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // weight(1f) fits the scrolling text between the title and the checkbox row, and the Box
        // lets the fade overlay below sit on top of it.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The whole paragraph is clickable, not only the underlined link words, and any
                // tap on it opens the privacy URL.
                M3Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.terms_message_privacy_policy))
                        append(" ")
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(stringResource(R.string.terms_message_privacy_policy_link))
                        }
                    },
                    modifier = Modifier
                        .clickable { onPrivacyClick() }
                        .padding(horizontal = 16.dp),
                    color = GrannySmith,
                    textAlign = TextAlign.Justify,
                )

                Spacer(modifier = Modifier.height(8.dp))

                M3Text(
                    text = stringResource(R.string.terms_message_also),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = GrannySmith,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both the radio and its label call pickConsent, so either tap selects the
                    // option; the bold lead-in and the content text are separate string resources
                    // joined by a space.
                    RadioButton(selected = consent.value == Consent.ACCEPTED, onClick = { pickConsent(Consent.ACCEPTED) })
                    M3Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.terms_message_agree))
                            }
                            append(" ")
                            append(stringResource(R.string.terms_message_agree_content))
                        },
                        modifier = Modifier.clickable { pickConsent(Consent.ACCEPTED) },
                        color = Black_White,
                    )
                }

                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same layout as the agree row; its bold lead-in reuses the string shown on
                    // the disagree button in TermsDialog.
                    RadioButton(selected = consent.value == Consent.DENIED, onClick = { pickConsent(Consent.DENIED) })
                    M3Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.terms_message_disagree))
                            }
                            append(" ")
                            append(stringResource(R.string.terms_message_disagree_content))
                        },
                        modifier = Modifier.clickable { pickConsent(Consent.DENIED) },
                        color = Black_White,
                    )
                }

                // Leaves 16dp after the last option. At full scroll, the last option therefore
                // ends 16dp above the bottom edge, where the linear 32dp fade is halfway to
                // opaque.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Fades the scrolling text out towards the bottom edge
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Alabaster)))
                    .align(Alignment.BottomCenter)
            )
        }

        // The checkbox flips its own state instead of using the value passed in, then reports the
        // new state together with the current radio choice. The radio options also report
        // through onConsentChanged.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Can only be checked once a consent option has been chosen
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = {
                    checkedState.value = !checkedState.value
                    onConsentChanged(checkedState.value, consent.value)
                },
                enabled = consent.value != Consent.NONE,
                colors = CheckboxDefaults.colors(checkedColor = ButtonCyprus),
            )

            // Like the privacy paragraph, the whole label is clickable and opens the terms URL;
            // tapping it does not toggle the checkbox.
            M3Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.terms_read_and_accept))
                    append(" ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(stringResource(R.string.terms_link))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTermsClick() },
                color = Black_White,
            )
        }
    }
}


/**
 * Renders the dialog with no-op accept and deny callbacks inside PreviewTheme.
 */
@Preview(name = "TermsDialog Light Theme")
@Composable
fun TermsDialogPreview() {
    PreviewTheme {
        TermsDialog({}, {})
    }
}

/**
 * Same dialog as the light preview, with the night uiMode flag set.
 */
@Preview(name = "TermsDialog Dark Theme", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TermsDialogPreviewDark() {
    PreviewTheme {
        TermsDialog({}, {})
    }
}

/**
 * Builds an ACTION_VIEW intent with CATEGORY_BROWSABLE for the URL, so only activities that accept
 * browsable links are matched.
 */
private fun navigateToUrl(context: Context, url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Throws ActivityNotFoundException when no matching activity exists. Only that exception
        // is caught below and turned into a short toast; any other exception from startActivity
        // propagates.
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context, context.getString(R.string.no_browser_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}
