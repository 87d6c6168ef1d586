/*
 * Models a text field's error state as None or an Error that carries a message.
 */
package com.jalrivio.android.design.composables

sealed class TextFieldErrorState {
    data class Error(val text: String) : TextFieldErrorState()
    object None : TextFieldErrorState()

    companion object {
        /**
         * The factory picks the state from the flag, and textOnError is ignored when isError is
         * false.
         */
        fun errorState(isError: Boolean, textOnError: String): TextFieldErrorState =
            when (isError) {
                false -> None
                true -> Error(text = textOnError)
            }
    }
}
