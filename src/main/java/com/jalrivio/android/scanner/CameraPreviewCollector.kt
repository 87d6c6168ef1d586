/*
 * Turns a flow of QrStatus values into two callbacks: a recognised address passes its code to
 * onAddressReceived, and None calls onAddressNotRecognised.
 */
package com.jalrivio.android.scanner

import kotlinx.coroutines.flow.FlowCollector

internal class CameraPreviewCollector(
    private val onAddressReceived: (String) -> Unit,
    private val onAddressNotRecognised: () -> Unit
) : FlowCollector<QrStatus> {

    override suspend fun emit(value: QrStatus) {
        when (value) {
            is QrStatus.Address -> onAddressReceived(value.code)
            is QrStatus.None -> onAddressNotRecognised()
        }
    }
}
