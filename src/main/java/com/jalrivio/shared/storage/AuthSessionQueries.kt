package com.jalrivio.shared.storage

import rg.Query
import rg.Transacter

interface AuthSessionQueries : Transacter {
  /**
   * Sets only the requested flag; the under-auth flag changes through
   * onAuthenticationSessionChanged.
   */
  fun onAuthenticationRequested(isRequested: Boolean)

  fun onAuthenticationSessionChanged(isUnderAuth: Boolean)

  fun isUnderAuthentication(): Query<Boolean>

  fun isAuthenticationRequested(): Query<Boolean>

  override fun transaction(
    noEnclosing: Boolean,
    body: Transacter.Transaction.() -> Unit
  )

  override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: Transacter.Transaction.() -> R
  ): R
}
