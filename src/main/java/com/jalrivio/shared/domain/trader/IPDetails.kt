/*
 * Pairs a country with a flag for whether the IP address is a VPN.
 */
package com.jalrivio.shared.domain.trader

import com.jalrivio.shared.domain.countries.Country

data class IPDetails(val country: Country, val isVpn: Boolean)
