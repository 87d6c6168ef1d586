/*
 * Empty sealed base class, so any subclasses must share its package and module.
 */
package com.jalrivio.shared.domain.listings

sealed class MarginFormat()
