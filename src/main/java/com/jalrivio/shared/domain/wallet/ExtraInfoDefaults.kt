/*
 * Two boolean flags for ExtraInfo, both false unless set explicitly.
 */
package com.jalrivio.shared.domain.wallet

data class ExtraInfoDefaults(
    val selfCustodial: Boolean = false,
    val selfBeneficiary: Boolean = false,
)
