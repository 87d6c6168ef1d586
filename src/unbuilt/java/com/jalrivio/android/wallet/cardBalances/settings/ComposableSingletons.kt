/*
 * Provides two preview entry points that render `VirtualCardSettingsContent` with the same sample
 * state. That state is a preview card balance and an empty limits list, with every event sent to a
 * no-op handler.
 */
package com.jalrivio.android.wallet.cardBalances.settings

import androidx.compose.runtime.Composable
import com.jalrivio.shared.features.wallet.previews.WalletPreviews
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract

internal object ComposableSingletons {
    internal object VirtualCardSettingsScreenKt {
        @Composable
        fun renderVirtualCardSettingsPreview() {
            // An empty `limits` list shows the content with no limits entries.
            VirtualCardSettingsContent(
                state = VirtualCardSettingsContract.State(
                    WalletPreviews.cardBalance(),
                    limits = emptyList()
                ),
                onEvent = { ignoreEvent(it) }
            )
        }

        /**
         * The handler discards each event, so taps in the preview change nothing.
         */
        fun ignoreEvent(event: VirtualCardSettingsContract.Event) {}

        @Composable
        fun renderVirtualCardSettingsPreviewAlt() {
            VirtualCardSettingsContent(
                state = VirtualCardSettingsContract.State(
                    WalletPreviews.cardBalance(),
                    limits = emptyList()
                ),
                onEvent = { ignoreEventAlt(it) }
            )
        }

        /**
         * Like `ignoreEvent`, this drops events for the alternate preview.
         */
        fun ignoreEventAlt(event: VirtualCardSettingsContract.Event) {}
    }
}
