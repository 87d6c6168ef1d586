/*
 * Outcome of one QR read: a decoded address string, or nothing recognised.
 */
package com.jalrivio.android.scanner

sealed class QrStatus {
    data class Address(val code: String) : QrStatus()
    object None : QrStatus()
}
