/*
 * Turns the view model into a plain (Event) -> Unit that forwards every event unchanged to
 * onEvent, so composables never need the view model type.
 */
package com.jalrivio.android.connect.register

import com.jalrivio.shared.features.connect.ui.register.RegisterContract
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel

class RegisterScreenEventReference(private val viewModel: RegisterViewModel) :
    (RegisterContract.Event) -> Unit {

    override fun invoke(event: RegisterContract.Event) {
        viewModel.onEvent(event)
    }
}
