/*
 * Shows a Litecoin OnboardingDefinitionButton centred in a Box that fills the available space with
 * a Mercury background. It appears once as a plain composable and once under @Preview so the IDE
 * can render it. The button takes 38% of the box width, and aspectRatio(1f) keeps it square, so a
 * 400dp-wide box gives a 152dp button.
 */
package com.jalrivio.android.listings.listings.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.shared.domain.payments.Crypto

@Composable
internal fun litecoinDefinitionButton() {
    Box(
        modifier = Modifier.fillMaxSize().background(Mercury),
        contentAlignment = Alignment.Center,
    ) {
        // Arguments go by position: the sizing modifier, the crypto to show, and an empty lambda
        // that does nothing when invoked.
        OnboardingDefinitionButton(
            Modifier.fillMaxWidth(0.38f).aspectRatio(1f),
            Crypto.Litecoin,
            {},
        )
    }
}

@Preview
@Composable
internal fun litecoinDefinitionButtonPreview() {
    Box(
        modifier = Modifier.fillMaxSize().background(Mercury),
        contentAlignment = Alignment.Center,
    ) {
        OnboardingDefinitionButton(
            Modifier.fillMaxWidth(0.38f).aspectRatio(1f),
            Crypto.Litecoin,
            {},
        )
    }
}
