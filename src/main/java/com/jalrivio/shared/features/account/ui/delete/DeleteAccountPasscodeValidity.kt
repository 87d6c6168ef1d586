/*
 * Result of challenging the typed code; NONE means not yet checked.
 */
package com.jalrivio.shared.features.account.ui.delete

enum class DeleteAccountPasscodeValidity {
    NONE,
    VALID,
    INVALID
}
