/*
 * Provides two sample EnableDisableOfferButton calls, titled Disable Offers and Enable; both pass
 * enabled = true and an empty onClick lambda.
 */
package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable

@Composable
fun disableOffersButton(){
    EnableDisableOfferButton(
        title = "Disable Offers",
        enabled = true,
        onClick = {}
    )
}

@Composable
fun enableOfferButton(){
    EnableDisableOfferButton(
        title = "Enable",
        enabled = true,
        onClick = {}
    )
}
