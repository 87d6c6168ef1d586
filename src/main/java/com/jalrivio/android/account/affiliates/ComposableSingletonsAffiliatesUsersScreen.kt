/*
 * Holds composable pieces for the affiliate users screen: an 8 dp lazy item gap, two empty slot
 * lambdas, and a dialog preview. The preview's three actions include completed actions with
 * rewards and a pending one whose rewards are null.
 */
package com.jalrivio.android.account.affiliates

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.domain.account.NewAccountAffiliateUserAction

/**
 * Its LazyItemScope receiver lets it be passed directly to a lazy list item call.
 */
internal val affiliatesUsersItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(8.dp),
    )
}

/**
 * Draws nothing, so passing it leaves the receiving slot empty.
 */
internal val affiliatesUsersBlankContent: @Composable () -> Unit = { }

/**
 * Identical to affiliatesUsersBlankContent; neither one emits any UI.
 */
internal val affiliatesUsersBlankSlot: @Composable () -> Unit = { }

// Sample user shown in the dialog preview
internal val affiliateUserDialogPreview: @Composable () -> Unit = {
    AffiliateUserDialog(
        user = NewAccountAffiliateUser(
            username = "Alden",
            totalRewards = "$185.35",
            actions = listOf(
                NewAccountAffiliateUserAction(
                    name = "Registered",
                    rewards = "$150.36",
                    status = true
                ),
                NewAccountAffiliateUserAction(
                    name = "KYC Verified",
                    rewards = null,
                    status = false
                ),
                NewAccountAffiliateUserAction(
                    name = "Trades",
                    rewards = "$150.36",
                    status = true
                )
            )
        ),
        onDismissRequest = {

        }
    )
}
