/*
 * Runs the Unread table's statements on the SQL driver. After each write it notifies the listeners
 * of the count query, so flows built on unreadCount emit again.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.UnreadQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class UnreadQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), UnreadQueries {
  /**
   * Listeners of unreadCount queries; a copy-on-write list lets a notification iterate over them
   * while others register.
   */
  internal val unreadCount: MutableList<Query<*>> = CopyOnWriteArrayList()

  override fun unreadCount(): Query<Long> = Query(-1270399061, unreadCount, driver, "Unread.sq",
      "unreadCount", "SELECT count(*) FROM Unread") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * INSERT OR REPLACE leaves a single row for a repeated id, so the count does not grow.
   */
  override fun insert(tradeId: String) {
    driver.execute(-1496453340, """INSERT OR REPLACE INTO Unread (tradeId) VALUES (?)""", 1) {
      bindString(1, tradeId)
    }
    notifyQueries(-1496453340, { database.unreadQueries.unreadCount })
  }

  override fun delete(tradeId: String) {
    driver.execute(-1592937798, """DELETE FROM Unread WHERE tradeId = ?""", 1) {
      bindString(1, tradeId)
    }
    notifyQueries(-1592937798, { database.unreadQueries.unreadCount })
  }

  override fun removeAll() {
    driver.execute(-1347069617, """DELETE FROM Unread""", 0)
    notifyQueries(-1347069617, { database.unreadQueries.unreadCount })
  }
}
