/*
 * Compose previews that render LinkText inside a full-width Column, each time with strings
 * containing URLs in different positions, so the output can be checked in the IDE without running
 * the app.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun previewAltLinkText() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The first sample starts with a URL and follows it with plain words.
        LinkText(text =
                "https://www.sample.example/ " +
                "this is the url",
            modifier = Modifier.padding(8.dp)
        )
        // The second sample embeds one URL mid-sentence and ends with another, so one string holds
        // two URLs.
        LinkText(text = "This is the address https://etherscan.io/token/0x1111111111111111111111111111111111111111 and this is the site " +
                "https://www.sample.example/",
            modifier = Modifier.padding(8.dp)
        )
    }
}

@Preview
@Composable
private fun previewLinkText() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // These are the same two strings as above, in a separate preview entry.
        LinkText(text =
                "https://www.sample.example/ " +
                "this is the url",
            modifier = Modifier.padding(8.dp)
        )
        LinkText(text = "This is the address https://etherscan.io/token/0x1111111111111111111111111111111111111111 and this is the site " +
                "https://www.sample.example/",
            modifier = Modifier.padding(8.dp)
        )
    }
}
