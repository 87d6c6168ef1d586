/*
 * A single-method contract for anything that can be invalidated.
 */
package com.jalrivio.shared.domain.session

interface UserScoped {
    fun invalidate()
}
