/*
 * Either no link warning is shown, or one is shown for a single url.
 */
package com.jalrivio.shared.features.trade.ui.open

sealed class LinkWarningModalState {
    object None: LinkWarningModalState()
    data class Visible(val url: String) : LinkWarningModalState()
}
