package com.jalrivio.shared.storage.storage

import androiddriver.AndroidSqlCursor
import androiddriver.AndroidSqliteDriver
import com.jalrivio.shared.storage.AuthSessionQueries
import java.util.concurrent.CopyOnWriteArrayList
import query.Query
import query.QueryOwner
import queryutil.QueryFactory
import sqldriver.SqlDriver

/**
 * Reads and writes only the AuthSession row with id 1, which the schema seeds.
 */
internal class AuthSessionQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver
) : QueryOwner(driver = driver), AuthSessionQueries {
  /**
   * Copy-on-write lists let listeners be added or removed while a notification is going through
   * them.
   */
  internal val isAuthenticationRequested: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val isUnderAuthentication: MutableList<Query<*>> = CopyOnWriteArrayList()

  override fun onAuthenticationSessionChanged(isUnderAuth: Boolean) {
    (driver as AndroidSqliteDriver).execute(
      identifier = 87665383,
      sql = """
          |UPDATE AuthSession
          |SET underAuth = ?
          |WHERE id = 1
          """.trimMargin(),
      binders = {
        bindLong(1, if (isUnderAuth) 1L else 0L)
      }
    )
    // Both flags live in the same row, so either update re-runs the listeners of both queries.
    notifyQueries(87665383) {
      database.authSessionQueries.isUnderAuthentication +
          database.authSessionQueries.isAuthenticationRequested
    }
  }

  override fun onAuthenticationRequested(isRequested: Boolean) {
    (driver as AndroidSqliteDriver).execute(
      identifier = 327060005,
      sql = """
          |UPDATE AuthSession
          |SET authRequested = ?
          |WHERE id = 1
          """.trimMargin(),
      binders = {
        bindLong(1, if (isRequested) 1L else 0L)
      }
    )
    notifyQueries(327060005) {
      database.authSessionQueries.isUnderAuthentication +
          database.authSessionQueries.isAuthenticationRequested
    }
  }

  /**
   * Only a stored 1 maps to true and any other value reads as false. The !! would throw on NULL,
   * which the NOT NULL column rules out.
   */
  override fun isUnderAuthentication(): Query<*> = QueryFactory.create(
    id = -1909296108,
    queryList = isUnderAuthentication,
    driver = driver,
    fileName = "AuthSession.sq",
    label = "isUnderAuthentication",
    query = "SELECT underAuth FROM AuthSession WHERE id = 1",
    mapper = { cursor ->
      (cursor as AndroidSqlCursor).getLong(0)!! == 1L
    }
  )

  override fun isAuthenticationRequested(): Query<*> = QueryFactory.create(
    id = -429619590,
    queryList = isAuthenticationRequested,
    driver = driver,
    fileName = "AuthSession.sq",
    label = "isAuthenticationRequested",
    query = "SELECT authRequested FROM AuthSession WHERE id = 1",
    mapper = { cursor ->
      (cursor as AndroidSqlCursor).getLong(0)!! == 1L
    }
  )
}
