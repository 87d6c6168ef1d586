/*
 * Builds fixed disclaimer samples: a plain deposit-address warning and a verify-account prompt
 * with a Verify action, each wrapped in an Alabaster Surface and placed side by side in a Row. The
 * Copy variants pass the same text and action as the originals, so the secondary row calls
 * Disclaimer with the same arguments as the first row.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import com.jalrivio.android.design.theme.Alabaster

@Composable
fun disclaimerScreenContent(){
        // Items sit 8 dp apart and are centred vertically against each other.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,

        ) {
        // Each Surface gives its disclaimer the Alabaster background.
        Surface(color = Alabaster) {
            depositAddressWarning()
        }

            Surface(color = Alabaster) {
                verifyAccountDisclaimer()
            }
    }
}

@Composable
fun depositAddressWarning(){
    Disclaimer(
        text = "Double check that your deposit address is correct, before sending funds.")
}

@Composable
fun depositAddressWarningCopy(){
    Disclaimer(
        text = "Double check that your deposit address is correct, before sending funds.")
}

@Composable
fun verifyAccountDisclaimer(){
    // Unlike the deposit warning, this passes a DisclaimerAction labelled Verify whose click
    // handler is an empty lambda.
    Disclaimer(
        text = "In order to deposit, you need to verify your account.",
        action = DisclaimerAction(
            text = "Verify",
            onClick = {}
        )
    )
}

@Composable
fun verifyAccountDisclaimerCopy(){
    Disclaimer(
        text = "In order to deposit, you need to verify your account.",
        action = DisclaimerAction(
            text = "Verify",
            onClick = {}
        )
    )
}


@Composable
fun disclaimerSecondaryContent(){
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,

        ) {
            Surface(color = Alabaster) {
                depositAddressWarningCopy()
            }

            Surface(color = Alabaster) {
                verifyAccountDisclaimerCopy()
            }
    }
}
