/*
 * Renders ConnectivityStatus in an IDE preview with notConnected set to true, on the default
 * preview background.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Connectivity Status Container", showBackground = true)
@Composable
private fun connectivityStatusPreview() {

    ConnectivityStatus(
        notConnected = true
    )
}
