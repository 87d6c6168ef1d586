/*
 * Registers the web view feature's two view models with Koin.
 */
package com.jalrivio.shared.features.webview.di

import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewViewModel
import com.jalrivio.shared.features.webview.ui.WebViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val webViewFeature: Module = module {
    // The caller must supply two lookup parameters, read by position in WebViewModel's constructor
    // order.
    viewModel { params -> WebViewModel(params.get(0), params.get(1)) }
    viewModel { AppleWebViewViewModel() }
}
