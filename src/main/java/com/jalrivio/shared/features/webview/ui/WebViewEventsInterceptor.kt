/*
 * Maps each web view event to an analytics event, or to null when the event is not tracked; the
 * state argument is not read.
 */
package com.jalrivio.shared.features.webview.ui

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class WebViewEventsInterceptor : EventsInterceptor<WebContract.Event, WebContract.State> {

    override fun track(event: WebContract.Event, state: WebContract.State): TrackedEvent? = when (event) {
        is WebContract.Event.OnBack -> TrackedEvent("web_view_back")
        is WebContract.Event.OnPageChanged -> TrackedEvent("web_view_page_visited")
        is WebContract.Event.OnUrlChanged -> TrackedEvent("web_view_page_visited")
        is WebContract.Event.OnRefresh -> TrackedEvent("web_view_refresh")
        is WebContract.Event.OnPageLoading -> null
    }
}
