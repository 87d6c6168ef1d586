/*
 * Supplies two fixed composable lambdas for the account activity screen. The first is an 8 dp
 * spacer meant to sit between lazy-list items. The second is a preview that renders
 * AccountActivityContent in a Success state holding six identical sample activities, with a no-op
 * event handler.
 */
package com.jalrivio.android.account.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract
import com.jalrivio.shared.features.account.ui.activity.AccountActivityState

/**
 * Being object properties, each lambda is created once, when the object is first accessed, and
 * every caller then shares the same instance.
 */
internal object ComposableSingletonsAccountActivityScreenKt {
    // Vertical gap used as a list item
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    // Preview content with six sample activities and an event handler that ignores events
    val accountActivityContentPreview: @Composable () -> Unit = {
        val previewState = AccountActivityContract.State(
            AccountActivityState.Success(
                listOf(
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                ),
            ),
        )
        AccountActivityContent(previewState) {}
    }
}
