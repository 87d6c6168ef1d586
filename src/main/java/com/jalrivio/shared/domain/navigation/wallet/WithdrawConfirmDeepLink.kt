/*
 * Turns a withdraw-confirm deep link into a confirmation navigation command for an authenticated
 * user. Query values are looked up by the fixed key names in the companion object, and only the
 * first value under each key is used. The values are packed into a Withdrawal, which
 * GoToWithdrawConfirmation carries to the next screen.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Withdrawal

class WithdrawConfirmDeepLink : Deeplink {
    override suspend fun toNavigationCommand(
        path: String,
        queryParams: Map<String, List<String>>,
    ): NavigationCommand {
        // A missing hash, address, amount or crypto becomes an empty string instead of failing, so
        // a command is built even for an incomplete link; for example, a link with only hash=ab
        // yields an empty address and amount, and a Crypto built from an empty string.
        val address = queryParams[WithdrawConfirmDeepLink.PARAM_ADDRESS]?.firstOrNull() ?: ""
        val hash = queryParams[WithdrawConfirmDeepLink.PARAM_HASH]?.firstOrNull() ?: ""
        val amount = queryParams[WithdrawConfirmDeepLink.PARAM_AMOUNT]?.firstOrNull() ?: ""
        val crypto = Crypto(queryParams[WithdrawConfirmDeepLink.PARAM_CRYPTO]?.firstOrNull() ?: "")
        // The tag and the extra step message stay null when absent.
        val tag = queryParams[WithdrawConfirmDeepLink.PARAM_TAG]?.firstOrNull()
        val extraStepVerification = queryParams[WithdrawConfirmDeepLink.PARAM_EXTRA_STEP]?.firstOrNull()
        val withdrawal = Withdrawal(
            hash = hash, address = address, amount = amount, crypto = crypto, tag = tag,
            extraStepVerificationMsg = extraStepVerification
        )
        return GoToWithdrawConfirmation(withdrawal)
    }

    override val paths: List<Regex>
        get() = listOf(Regex("withdraw-confirm"))

    /**
     * Only the tag is declared with true as the second argument.
     */
    override val params: List<DeepLinkParam>
        get() = listOf(
            DeepLinkParam(WithdrawConfirmDeepLink.PARAM_HASH),
            DeepLinkParam(WithdrawConfirmDeepLink.PARAM_ADDRESS),
            DeepLinkParam(WithdrawConfirmDeepLink.PARAM_AMOUNT),
            DeepLinkParam(WithdrawConfirmDeepLink.PARAM_CRYPTO),
            DeepLinkParam(WithdrawConfirmDeepLink.PARAM_TAG, true),
        )

    override val needsAuthentication: Boolean
        get() = true

    companion object {
        private const val PARAM_HASH = "hash"
        private const val PARAM_ADDRESS = "address"
        private const val PARAM_AMOUNT = "amount"
        /**
         * The tag is read from the key dest_tag, so links must use that spelling.
         */
        private const val PARAM_TAG = "dest_tag"
        private const val PARAM_CRYPTO = "crypto"
        private const val PARAM_EXTRA_STEP = "extraStepVerificationMsg"
    }
}
