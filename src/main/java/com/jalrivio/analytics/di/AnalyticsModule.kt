/*
 * Defines a Koin module with two singletons. The first is a TrackerContract built as a Tracker
 * over two engines, Mixpanel and Google Analytics. The second is a CrashlyticsRepositoryContract
 * that wraps the FirebaseCrashlytics instance.
 */
package com.jalrivio.analytics.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalrivio.analytics.crashlytics.CrashlyticsRepository
import com.jalrivio.analytics.trackers.Tracker
import com.jalrivio.analytics.trackers.google.GoogleTrackerEngine
import com.jalrivio.analytics.trackers.mixpanel.MixpanelTrackerEngine
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.crashlytics.CrashlyticsRepositoryContract
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The project's Mixpanel token is not part of the sources; events go to this token.
 */
private const val MIXPANEL_TOKEN = ""

fun analyticsModule() = module {
    // A Koin single is created on first request and then reused. androidContext() needs a context
    // registered when Koin starts, or it throws.
    single<TrackerContract> {
        // The engines are listed with Mixpanel first and Google second. Passing false to
        // getInstance leaves Mixpanel tracking opted in by default.
        Tracker(
            engines = listOf(
                MixpanelTrackerEngine(MixpanelAPI.getInstance(androidContext(), MIXPANEL_TOKEN, false)),
                GoogleTrackerEngine(FirebaseAnalytics.getInstance(androidContext())),
            )
        )
    }
    // getInstance() expects Firebase to be initialised for this process already.
    single<CrashlyticsRepositoryContract> {
        CrashlyticsRepository(FirebaseCrashlytics.getInstance())
    }
}
