/*
 * Binds Navigator to a NavigatorDeck built with the session repository.
 */
package com.jalrivio.shared.features.navigation

import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.viewmodel.Navigator

import org.koin.dsl.module

val navigationFeature =
    module {
        // single, so all injections share one directions flow.
        single<Navigator> {
            NavigatorDeck(get<SessionRepositoryContract>())
        }
    }
