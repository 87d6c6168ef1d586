package com.jalrivio.shared.features.webview.ui

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * Starts in the loading state so the first page shows progress until an OnPageLoading event
 * reports otherwise.
 */
internal class WebViewModel(url: String, isRefreshEnabled: Boolean) : CoreViewModel<WebContract.Event, WebContract.State>(
    initialState = WebContract.State(
        initialUrl = url,
        isRefreshEnabled = isRefreshEnabled,
        isLoading = true,
    ),
    eventsInterceptor = WebViewEventsInterceptor()
) {

    override suspend fun handleEvent(event: WebContract.Event) {
        when (event) {
            is WebContract.Event.OnBack -> {
                /**
                 * A back coming from the system may be web navigation, so we leave the
                 * screen only when exit is allowed and otherwise let the page go back.
                 *
                 * Any other back always navigates back.
                 */
                if (event.fromSystem) {
                    if (currentState.isExitFromBackAllowed()) {
                        navigate(GoToBack)
                    } else {
                        // Back becomes a state change, not navigation, so the screen stays open
                        // while the page goes back.
                        setState { backClicked() }
                    }
                } else {
                    navigate(GoToBack)
                }
            }
            is WebContract.Event.OnRefresh -> setState { copy(isLoading = true) }
            is WebContract.Event.OnPageChanged -> setState { copy(url = event.url, title = event.title) }
            is WebContract.Event.OnPageLoading -> setState { copy(isLoading = event.isLoading) }
            is WebContract.Event.OnUrlChanged -> setState { copy(url = event.url) }
        }
    }
}
