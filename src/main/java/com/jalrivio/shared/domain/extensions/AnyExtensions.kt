/*
 * Runs the block only when the receiver is a T; null never matches.
 */
package com.jalrivio.shared.domain.extensions

inline fun <reified T : Any> Any?.asIf(block: (T) -> Unit) {
    if (this is T) block(this)
}
