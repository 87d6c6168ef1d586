/*
 * Declares writes of two authentication flags and Boolean queries reading them back, with
 * Transacter's transaction entry points so several writes can be grouped.
 */
package com.jalrivio.shared.storage

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

interface AuthSessionQueries : Transacter {
  fun onAuthenticationRequested(isRequested: Boolean)

  fun onAuthenticationSessionChanged(isUnderAuth: Boolean)

  /**
   * Returns a Query, which must be executed to get the current value.
   */
  fun isUnderAuthentication(): app.cash.sqldelight.Query<Boolean>

  fun isAuthenticationRequested(): app.cash.sqldelight.Query<Boolean>

  override fun transaction(
    noEnclosing: Boolean,
    body: TransactionWithoutReturn.() -> Unit
  )

  override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R
}
