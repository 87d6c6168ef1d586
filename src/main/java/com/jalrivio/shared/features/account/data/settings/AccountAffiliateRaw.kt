/*
 * Converts the serialized affiliate response into the domain AccountAffiliate, copying the url,
 * amount text and commission unchanged, picking a users state from the users list and turning each
 * reward entry into an Amount.
 */
package com.jalrivio.shared.features.account.data.settings

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.account.AccountAffiliate
import com.jalrivio.shared.domain.account.AccountAffiliateUsersState
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import kotlinx.serialization.Serializable

@Serializable
data class AccountAffiliateRaw(
    val url: String,
    val users: List<AccountAffiliateUserRaw>,
    val amount_text: String,
    val commission: Int,
    val rewards: Map<String, String>
) {
    fun toAccountAffiliate(): AccountAffiliate {
        val url = this.url
        // Only an empty users list gives AccountAffiliateEmptyUsers, so the with-users state
        // always carries at least one converted user.
        val state = if (this.users.isEmpty()) {
            AccountAffiliateUsersState.AccountAffiliateEmptyUsers
        } else {
            AccountAffiliateUsersState.AccountAffiliateWithUsers(
                this.users.map { it.toAffiliateUser() }
            )
        }
        val amount_text = this.amount_text
        val commission = this.commission
        // The reward's map key serves as the currency code, its name and its symbol
        val rewards = this.rewards.map {
            // For example, a rewards entry "USD" to "12.50" yields one Amount of 12.50 in currency
            // USD.
            Amount(BigDecimal.parseString(it.value), Currency(it.key, name = it.key, symbol = it.key))
        }

        // Arguments are positional, so their order must follow the AccountAffiliate constructor.
        return AccountAffiliate(
            url,
            state,
            amount_text,
            commission,
            rewards)
    }
}
