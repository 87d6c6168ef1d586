package com.jalrivio.android.navigation.routes

import com.jalrivio.android.app.experiment.ExperimentalRoute
import com.jalrivio.android.navigation.Route

/**
 * Collects the general navigation routes into one list; each entry decides through its own
 * canRoute whether it handles a given command.
 */
val generalRoutes: List<Route> = listOf(
    BackRoute(),
    CloseRoute(),
    StoreUpdateRoute(),
    BiometricsEnrollRoute(),
    ExternalWebViewRoute(),
    MailSupportRoute(),
    AppRatingRoute(),
    AppSettingsRoute(),
    NotificationSettingsRoute(),
    FilePreviewRoute(),
    ExperimentalRoute()
)
