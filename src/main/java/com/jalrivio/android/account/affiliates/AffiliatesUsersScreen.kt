/*
 * Shows the users a person referred, each with total rewards, and a dialog with one user's
 * actions. The screen gets its view model from Koin, seeded with the users from the navigation
 * arguments, and collects its state. The content composable is stateless apart from the selected
 * user. Tapping a row stores that user locally, which opens the dialog, and dismissing the dialog
 * clears it. The only event sent to the view model is back navigation.
 */
package com.jalrivio.android.account.affiliates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.domain.navigation.account.NewAffiliateUsersArguments
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateUsersContract
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateUsersViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The model default is resolved through Koin, so callers normally pass only the navigation
 * arguments.
 */
@Composable
fun AffiliatesUsersScreen(
    affiliateUsersArguments: NewAffiliateUsersArguments,
    model: AffiliateUsersViewModel = koinViewModel<AffiliateUsersViewModel> {
        // The users list from the arguments is the injected parameter the view model factory
        // receives.
        parametersOf(affiliateUsersArguments.users)
    }
) {
    // Reading state through the delegate makes new view model states recompose the content.
    val state by model.startCollecting()

    JalriVioTheme {
        AffiliatesUsersContent(state) { event -> model.onEvent(event) }
    }
}

/**
 * This composable takes plain state and an event callback, so it can be rendered without a view
 * model.
 */
@Composable
fun AffiliatesUsersContent(
    state: AffiliateUsersContract.State,
    onEvent: (AffiliateUsersContract.Event) -> Unit
) {
    // The user whose actions are shown in the dialog; null while no dialog is open.
    val selectedUser = remember { mutableStateOf<NewAccountAffiliateUser?>(null) }

    // The back button in the top bar sends OnBackClicked. Row taps never reach the view model.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(R.string.affiliate_users_referral_title),
                onBackClicked = { onEvent(AffiliateUsersContract.Event.OnBackClicked) },
            )
        },
    ) { contentPadding ->
        LazyColumn(contentPadding = contentPadding) {
            // A fixed leading item is placed before the first user row.
            item(content = affiliatesUsersItemSpacer)
            // There is one row per user, in state order. No key is given, so items are identified
            // by position.
            items(state.users) { user ->
                AffiliateUserItem(user = user, onClick = { selectedUser.value = user })
            }
        }
    }

    // The dialog is composed outside the Scaffold whenever a user is selected. Both of its close
    // paths end in clearSelectedUser.
    selectedUser.value?.let { user ->
        AffiliateUserDialog(user = user, onDismissRequest = { clearSelectedUser(selectedUser) })
    }
}

/**
 * Setting null removes the dialog on the next recomposition.
 */
private fun clearSelectedUser(selectedUser: MutableState<NewAccountAffiliateUser?>) {
    selectedUser.value = null
}

@Composable
fun AffiliateUserItem(
    user: NewAccountAffiliateUser,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the tap area includes the 20 dp and 12 dp insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A weight of 1f gives the username all leftover width, which pushes the rewards text and
        // the chevron to the end.
        M3Text(
            text = user.username,
            modifier = Modifier.weight(1f),
            color = OuterSpace_White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // totalRewards is shown as the given string, with no formatting here.
        M3Text(
            text = user.totalRewards,
            color = OuterSpace_White,
            fontSize = 14.sp,
        )
        // The chevron is decorative, so it has no content description.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp),
            tint = OuterSpace_White,
        )
    }
}

/**
 * Lists each action of one referred user with its reward; verified actions carry a check mark.
 */
@Composable
fun AffiliateUserDialog(
    user: NewAccountAffiliateUser,
    onDismissRequest: () -> Unit,
) {
    // The Close button calls the same onDismissRequest as tapping outside or pressing back.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                M3Text(text = stringResource(R.string.close))
            }
        },
        title = {
            M3Text(text = user.username, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each action becomes one row, in list order.
                user.actions.forEach { action ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // status is a nullable Boolean. Only true adds the check, so for false or
                        // null the name starts at the row's edge.
                        if (action.status == true) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp),
                            )
                        }
                        // A null name or reward is shown as empty text rather than "null".
                        M3Text(text = action.name.orEmpty(), modifier = Modifier.weight(1f))
                        M3Text(text = action.rewards.orEmpty())
                    }
                }
                // The total follows all actions, as the label, a colon, then totalRewards, for
                // example "<label>: 12".
                M3Text(
                    text = "${stringResource(R.string.affiliate_users_total_rewards)}: ${user.totalRewards}",
                    fontWeight = FontWeight.SemiBold,
                )
            }
        },
    )
}
