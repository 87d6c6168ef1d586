/*
 * Gathers the account-area screens in two forms: the accountRoutes list of Route instances, which
 * match navigation commands to screens, and a NavGraphBuilder extension that registers each
 * screen's destination. Both cover the same fourteen screens, in a slightly different order.
 * Adding a screen needs an entry in both places. Without the list entry, no route matches its
 * command. Without the direction call, navigating to its route string finds no registered
 * destination.
 */
package com.jalrivio.android.account

import androidx.navigation.NavGraphBuilder
import com.jalrivio.android.account.activity.AccountActivityRoute
import com.jalrivio.android.account.affiliates.AffiliateLeaderboardRoute
import com.jalrivio.android.account.affiliates.AffiliatesUsersRoute
import com.jalrivio.android.account.affiliates.NewAffiliatesUsersRoute
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesRoute
import com.jalrivio.android.account.delete.DeleteAccountRoute
import com.jalrivio.android.account.needExtraInfo.NeedExtraInfoRoute
import com.jalrivio.android.account.password.ChangePasswordRoute
import com.jalrivio.android.account.phone.PhoneVerificationRoute
import com.jalrivio.android.account.restricted.RestrictedUserRoute
import com.jalrivio.android.account.rewards.RewardsRoute
import com.jalrivio.android.account.twofactor.TwoFactorSetupRoute
import com.jalrivio.android.account.verification.info.VerificationInfoRoute
import com.jalrivio.android.account.verification.session.VerificationSessionRoute
import com.jalrivio.android.navigation.Route

/**
 * Each instance decides through canRoute which NavigationCommand type it accepts, as
 * AccountActivityRoute shows with its is-check, so every entry should own a distinct command type.
 */
val accountRoutes: List<Route> = listOf(
    ChangePasswordRoute(),
    RewardsRoute(),
    AffiliatesUsersRoute(),
    NewAffiliatesUsersRoute(),
    AffiliateLeaderboardRoute(),
    AccountActivityRoute(),
    ConnectedDevicesRoute(),
    DeleteAccountRoute(),
    TwoFactorSetupRoute(),
    PhoneVerificationRoute(),
    RestrictedUserRoute(),
    NeedExtraInfoRoute(),
    VerificationInfoRoute(),
    VerificationSessionRoute(),
)

/**
 * Calls direction on each route's companion rather than on an instance, because destination
 * registration lives in the RouteDirection companion objects.
 */
fun NavGraphBuilder.accountGraph() {
    ChangePasswordRoute.direction(this)
    RewardsRoute.direction(this)
    AffiliatesUsersRoute.direction(this)
    NewAffiliatesUsersRoute.direction(this)
    AffiliateLeaderboardRoute.direction(this)
    AccountActivityRoute.direction(this)
    ConnectedDevicesRoute.direction(this)
    DeleteAccountRoute.direction(this)
    TwoFactorSetupRoute.direction(this)
    PhoneVerificationRoute.direction(this)
    RestrictedUserRoute.direction(this)
    VerificationInfoRoute.direction(this)
    VerificationSessionRoute.direction(this)
    NeedExtraInfoRoute.direction(this)
}
