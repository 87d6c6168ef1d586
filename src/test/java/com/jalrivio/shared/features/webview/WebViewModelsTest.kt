package com.jalrivio.shared.features.webview

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument
import com.jalrivio.shared.domain.navigation.webView.GoToAppleSignInResult
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewContract
import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewViewModel
import com.jalrivio.shared.features.webview.ui.WebContract.Event
import com.jalrivio.shared.features.webview.ui.WebViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WebViewModelsTest : ViewModelTestBase() {

    // A system back on a followed link goes back in the page; on the first page, or from
    // the close button, it leaves the screen.
    @Test
    fun systemBackLeavesOnlyFromTheFirstPage() {
        val viewModel = WebViewModel("https://help.example/a", isRefreshEnabled = true)
        viewModel.onEvent(Event.OnPageChanged("B", "https://help.example/b"))
        viewModel.onEvent(Event.OnBack(fromSystem = true))
        assertEquals(1, viewModel.currentState.backClickedTimes)
        assertTrue(navigator.commands.isEmpty())

        viewModel.onEvent(Event.OnUrlChanged("https://help.example/a"))
        viewModel.onEvent(Event.OnBack(fromSystem = true))
        viewModel.onEvent(Event.OnBack(fromSystem = false))
        assertEquals(listOf(GoToBack, GoToBack), navigator.commands)
    }

    // The Apple token from the web page is handed back as the sign-in result.
    @Test
    fun appleTokenIsReturnedAsTheSignInResult() {
        AppleWebViewViewModel().onEvent(AppleWebViewContract.Event.CloseWithToken("tok"))
        assertEquals(listOf(GoToAppleSignInResult(AppleSignInArgument("tok"))), navigator.commands)
    }
}
