/*
 * Renders the blocked-accounts settings screen from SettingsContract state, as a title over a lazy
 * list of blocked users, each row with an unblock button. Nothing is drawn, not even the sheet,
 * until accountState.visibleSettings is non-null. A row's button sends OnAccountUnblockClicked
 * carrying that row's user. While state.showProfileSettings is true, a modal bottom sheet hosts
 * UnBlockUserContent, whose callbacks send OnBlockSettingsDismiss or OnAccountUnblockSubmit back
 * through onEvent. The previews pair a light and a dark variant for both the full screen and a
 * single row.
 */
package com.jalrivio.android.account.settings

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.LightSilver
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.profile.profile.UnBlockUserContent
import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.State

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountBlockedContent(
    state: State,
    onEvent: (Event) -> Unit,
) {
    val visibleSettings = state.accountState.visibleSettings
    isSystemInDarkTheme()

    // When visibleSettings is null, the let block is skipped and the composable emits nothing, so
    // the list and the sheet vanish together.
    visibleSettings?.let { settings ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title keeps its own 16.dp horizontal padding because it sits outside the
            // LazyColumn and gets none of its contentPadding.
            M3Text(
                text = stringResource(R.string.blocked_accounts),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Cyprus_White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                contentPadding = PaddingValues(16.dp),
            ) {
                // The username is used as the item key, so usernames must be unique within
                // accountBlockedUsers, since LazyColumn throws on duplicate keys. Keys also keep
                // each row's state attached to its user when an unblocked user is removed.
                itemsIndexed(
                    items = settings.accountBlockedUsers,
                    key = { _ , user -> user.username },
                    itemContent = { _, user ->
                        BlockedAccountItem(user) {
                            // The value passed here is the row's own user, handed back by
                            // BlockedAccountItem's onClick.
                            onEvent(Event.OnAccountUnblockClicked(it))
                        }
                    }
                )
            }

        }

        // The sheet sits inside the let block but outside the Column, so it overlays the list
        // instead of taking part in its layout.
        if (state.showProfileSettings) {
            ModalBottomSheet(
                onDismissRequest = {
                    onEvent(Event.OnBlockSettingsDismiss)
                },
                containerColor = if (isSystemInDarkTheme()) Alabaster else Mercury
            ) {
                // The arguments are positional: the loading flag comes first. The next two
                // callbacks both send OnBlockSettingsDismiss, so either path closes the sheet the
                // same way, and the last one sends OnAccountUnblockSubmit.
                UnBlockUserContent(
                    state.blockStateLoading,
                    {
                        onEvent(Event.OnBlockSettingsDismiss)
                    },
                    {
                        onEvent(Event.OnBlockSettingsDismiss)
                    },
                    {
                        onEvent(Event.OnAccountUnblockSubmit)
                    }
                )
            }
        }
    }
}

/**
 * Light preview of the whole screen, wrapped in PreviewTheme so the theme colours resolve.
 */
@Composable
@Preview(showBackground = true)
fun AccountBlockedContentPreview() = PreviewTheme {
    ComposableSingletonsAccountBlockedContentKt.blockedContentPreview()
}

@Composable
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "Dark"
)
/**
 * Dark variant of the screen preview, driven by UI_MODE_NIGHT_YES so isSystemInDarkTheme returns
 * true.
 */
fun AccountBlockedContentPreviewDark() = PreviewTheme {
    ComposableSingletonsAccountBlockedContentKt.blockedContentPreviewDark()
}

/**
 * Draws one blocked user as a divider above a row holding the name and an unblock button. Because
 * the divider comes first, the top item also gets a line above it, and no line follows the last
 * item.
 */
@Composable
internal fun BlockedAccountItem(
    user: AccountBlockedUser,
    onClick: (AccountBlockedUser) -> Unit,
) = Column(
    horizontalAlignment = Alignment.Start,
) {
    Divider(
        thickness = 1.dp,
        color = Black_White.copy(alpha = .2f)
    )

    // SpaceBetween pushes the username to the start and the button to the end. The 16.dp vertical
    // padding sets the row height around them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = user.username,
            color = Cyprus_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )

        // loading is fixed at false here. Progress reaches only the sheet, through
        // blockStateLoading.
        RoundedButton(
            modifier = Modifier.width(34.dp),
            onClick = { onClick(user) },
            loading = false,
            colors = ButtonDefaults.buttonColors(
                containerColor = LightSilver,
                disabledContainerColor = Cyprus_GrannySmith.copy(alpha = 0.12f),
            ),
            normalContent = {
                M3Text(
                    text = stringResource(R.string.unblock),
                    color = Cyprus_White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            },
            loadingContent = {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(18.dp),
                    color = if (isSystemInDarkTheme()) Alabaster else Mercury,
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        )
    }
}

/**
 * Light preview of a single blocked-account row.
 */
@Composable
@Preview(showBackground = true)
fun BlockedAccountItemPreview() = PreviewTheme {
    ComposableSingletonsAccountBlockedContentKt.blockedAccountItemPreview()
}

@Composable
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "Dark"
)
/**
 * Dark variant of the row preview.
 */
fun BlockedAccountItemPreviewDark() = PreviewTheme {
    ComposableSingletonsAccountBlockedContentKt.blockedAccountItemPreviewDark()
}
