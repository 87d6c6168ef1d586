package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.Alabaster

@Composable
fun disclaimerScreenContent(){
        // Both disclaimers sit side by side with an 8 dp gap, each on its own Alabaster surface.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = g2.b_2.F,

        ) {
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
        warningText = "Double check that your deposit address is correct, before sending funds.")
}

@Composable
fun depositAddressWarningCopy(){
    Disclaimer(
        warningText = "Double check that your deposit address is correct, before sending funds.")
}

@Composable
fun verifyAccountDisclaimer(){
    Disclaimer(
        warningText = "In order to deposit, you need to verify your account.",
        disclaimerAction = DisclaimerAction(
            textContent = "Verify",
            action = {}
        )
    )
}

@Composable
fun verifyAccountDisclaimerCopy(){
    Disclaimer(
        warningText = "In order to deposit, you need to verify your account.",
        disclaimerAction = DisclaimerAction(
            textContent = "Verify",
            action = {}
        )
    )
}


/**
 * Same layout as disclaimerScreenContent but built from the Copy variants, so either can change
 * alone.
 */
@Composable
fun disclaimerSecondaryContent(){
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = g2.b_2.F,

        ) {
            Surface(color = Alabaster) {
                depositAddressWarningCopy()
            }

            Surface(color = Alabaster) {
                verifyAccountDisclaimerCopy()
            }
    }
}
