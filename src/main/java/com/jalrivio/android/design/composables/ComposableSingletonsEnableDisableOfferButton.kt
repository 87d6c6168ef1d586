package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable

/**
 * Both buttons pass isEnabled = true, so each shows its enabled state whatever the label.
 */
@Composable
fun disableOffersButton(){
    EnableDisableOfferButton(
        text ="Disable Offers",
        isEnabled = true,
        onAction = {}
    )
}

@Composable
fun enableOfferButton(){
    EnableDisableOfferButton(
        text ="Enable",
        isEnabled = true,
        onAction = {}
    )
}
