/*
 * Speed tiers at which a withdrawal fee can be quoted.
 */
package com.jalrivio.shared.domain.wallet

enum class WithdrawFeeType { SLOW, NORMAL, FAST }
