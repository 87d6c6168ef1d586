/*
 * Holds the account-deletion screen's state and user events. State keeps the typed code, its check
 * result, whether the modal is shown and the progress of the delete request, and derives the flags
 * the UI reads from them.
 */
package com.jalrivio.shared.features.account.ui.delete

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class DeleteAccountContract {

    data class State(
        val code: String = "",
        val validity: DeleteAccountPasscodeValidity = DeleteAccountPasscodeValidity.NONE,
        val isModalVisible: Boolean = false,
        val deleteAccountState: DeleteAccountState = DeleteAccountState.Idle
    ) : UiState{
        /**
         * Submit is enabled only after a code passes the challenge. The NONE value, which is set
         * on each keystroke, keeps it disabled.
         */
        val isSubmitButtonEnabled: Boolean get() = validity == DeleteAccountPasscodeValidity.VALID
        val isPasscodeInvalid: Boolean get() = validity == DeleteAccountPasscodeValidity.INVALID
        val isSuccess: Boolean get() = deleteAccountState is DeleteAccountState.Success
        val isLoading: Boolean get() = deleteAccountState is DeleteAccountState.Loading
    }

    /**
     * Events run from typing the code, to submitting, to accepting or cancelling the modal.
     */
    sealed class Event : UiEvent{
        data class OnPasscodeTyped(val code: String): Event()
        object OnDeleteAccountAccepted: Event()
        object OnDeleteAccountCanceled: Event()
        object OnSubmitButtonClicked: Event()
        object OnBackClicked: Event()
    }

}
