/*
 * Bundles a text label with the callback that should run on click.
 */
package com.jalrivio.android.design.composables

data class DisclaimerAction(
    val text: String,
    val onClick: () -> Unit
)
