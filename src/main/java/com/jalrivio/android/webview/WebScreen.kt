/*
 * Shows a web page in a Compose screen: a top bar with a close button, the page title and host,
 * and a swipe-to-refresh area that holds an Android WebView. WebScreen gets a WebViewModel from
 * Koin, collects its state and passes that state, with the model's onEvent, into WebContent.
 * WebContent never changes state itself. The WebView's clients, the bar, system back and the swipe
 * all report through onEvent, and the view reacts to the next state in its update block. Going
 * back and reloading are decided by comparing that state with what the view last saw, which is
 * kept in the view's tag.
 */
package com.jalrivio.android.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.webview.ui.WebContract
import com.jalrivio.shared.features.webview.ui.WebViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.net.URL

/**
 * Renders one state snapshot and sends every user or page action out as a WebContract event. The
 * lint suppression covers turning on JavaScript in the factory below.
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebContent(
    state: WebContract.State,
    onEvent: (WebContract.Event) -> Unit,
) {
    // The refresh indicator follows state.isLoading, so the spinner shows whenever the model
    // reports loading, not only after a swipe.
    val swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(state.isLoading)
    val host: State<String> = derivedStateOf {
        URL(state.url).host
    }
    // System back is caught while this screen is composed and sent as OnBack(true), while the
    // close button sends OnBack(false), so the model can tell the two apart. Neither calls the
    // WebView directly; the view goes back in update once backClickedTimes changes.
    BackHandler(
        onBack = { onEvent(WebContract.Event.OnBack(true)) }
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = { onEvent(WebContract.Event.OnBack(false)) }
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null
                            )
                        }
                        Column(
                            modifier = Modifier.padding(end = 16.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            val title: String =
                                state.title.takeIf { state.title.isNotEmpty() } ?: host.value
                            M3Text(
                                text = title,
                                color = Black_White_TextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The host is shown below only when the page has its own title
                            if (state.title.isNotEmpty()) {
                                M3Text(
                                    text = host.value,
                                    color = Black_White_TextColor,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = White_10Opacity,
                    titleContentColor = Black_op87
                )
            )
        },
        content = { paddingValues: PaddingValues ->
            val isRefreshEnabled: Boolean = state.isRefreshEnabled
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = { onEvent(WebContract.Event.OnRefresh) },
                swipeEnabled = isRefreshEnabled,
                indicatorPadding = paddingValues,
                indicator = { refreshState, refreshTrigger ->
                    SwipeRefreshIndicator(
                        state = refreshState,
                        refreshTriggerDistance = refreshTrigger
                    )
                },
                content = {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The factory builds the WebView once, when it enters composition, so
                        // state.url is loaded only then. Later state changes reach the view only
                        // through update.
                        AndroidView(
                            factory = { context ->
                                WebView(context).apply {
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // URL changes seen by Client are only forwarded, as
                                    // OnUrlChanged, to the model.
                                    webViewClient = Client { url ->
                                        onEvent(WebContract.Event.OnUrlChanged(url))
                                    }
                                    // ChromeClient's first callback gives a title and url, sent as
                                    // OnPageChanged; its second gives a loading value, sent as
                                    // OnPageLoading.
                                    webChromeClient = ChromeClient(
                                        { title, url ->
                                            onEvent(WebContract.Event.OnPageChanged(title, url))
                                        },
                                        {
                                            onEvent(WebContract.Event.OnPageLoading(it))
                                        }
                                    )
                                    // With wide viewport off, the page is laid out at the
                                    // WebView's own width rather than the width its viewport meta
                                    // tag asks for.
                                    settings.javaScriptEnabled = true
                                    settings.domStorageEnabled = true
                                    settings.setDomStorageEnabled(true)
                                    settings.useWideViewPort = false
                                    loadUrl(state.url)
                                }
                            },
                            modifier = Modifier.padding(paddingValues),
                            update = { view ->
                                // The tag holds the back click count already handled by this view
                                val lastBackClickTimes = view.tag as? Int
                                if ((lastBackClickTimes ?: 0) != state.backClickedTimes) {
                                    // Example: the tag holds 0 (or null, read as 0) and the state
                                    // count becomes 1, so the view steps back once and the tag is
                                    // then set to 1. An unchanged count does nothing, and a count
                                    // that jumps by more than one still steps back only once.
                                    view.goBack()
                                }
                                // A refresh sets isLoading while the page stands loaded (progress
                                // 100), so the page loads again. On the first run (null tag) the
                                // factory's own load has just begun.
                                if (view.tag != null && state.isLoading && view.progress == 100) {
                                    // Both checks read the tag before it is overwritten below, so
                                    // the first update skips the reload and the back check
                                    // compares against the previous count.
                                    view.reload()
                                }
                                view.tag = state.backClickedTimes
                            }
                        )
                    }
                }
            )
        }
    )
}

/**
 * Entry point for the screen. By default Koin creates the model with the arguments' url and
 * refresh flag as parameters, and a caller may pass its own model instead.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun WebScreen(
    arguments: WebArguments,
    model: WebViewModel = koinViewModel {
        parametersOf(arguments.url, arguments.isRefreshEnabled)
    },
) {
    // The state is read through the delegate from startCollecting and handed on with
    // model::onEvent, so each new state recomposes WebContent and every event goes back to the
    // same model.
    val state by model.startCollecting()
    JalriVioTheme {
        WebContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}

/**
 * Renders WebContent with an empty initial URL, refresh enabled and loading on, and discards all
 * events.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    PreviewTheme {
        WebContent(
            state = WebContract.State(
                initialUrl = "",
                isRefreshEnabled = true,
                isLoading = true
            ),
            onEvent = {}
        )
    }
}

/**
 * Uses the same state as Preview; the annotation renders it in both light and dark modes.
 */
@PreviewLightDark
@Composable
private fun PreviewDark() {
    PreviewTheme {
        WebContent(
            state = WebContract.State(
                initialUrl = "",
                isRefreshEnabled = true,
                isLoading = true
            ),
            onEvent = {}
        )
    }
}
