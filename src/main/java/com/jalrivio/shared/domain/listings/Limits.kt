/*
 * Groups a listing's lower and upper trade amounts as one value.
 */
package com.jalrivio.shared.domain.listings

import com.jalrivio.shared.domain.payments.Amount

data class Limits(val min: Amount, val max: Amount)
