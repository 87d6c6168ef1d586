/*
 * A private () -> Unit whose call has no effect, for slots that need a callback.
 */
package com.jalrivio.android.account.verification.session.livecapture

private object EmptyAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
