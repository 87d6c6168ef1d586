/*
 * Stores and reads tag rows through the SqlDriver. getAll returns an observable Query that maps
 * each row's three text columns either through a mapper or into TagEntity, and registers listeners
 * in the getAll list. Both insert and removeAll notify that list after writing, so live getAll
 * queries re-run.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.TagEntity
import com.jalrivio.shared.storage.TagsQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class TagsQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TagsQueries {
  /**
   * Columns map by position (0 id, 1 name, 2 description); a null column throws at the !!.
   */
  override fun <T : Any> getAll(mapper: (
    id: String,
    name: String,
    description: String
  ) -> T): Query<T> = Query(-1484412132, getAll, driver, "Tags.sq", "getAll", "SELECT * FROM TagEntity", {
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  })

  override fun getAll(): Query<TagEntity> = getAll { id, name, description ->
    TagEntity(
      id,
      name,
      description
    )
  }

  override fun insert(
    id: String,
    name: String,
    description: String,
  ) {
    // A row that conflicts on a key is replaced rather than rejected.
    driver.execute(-1418837142, """
        |INSERT OR REPLACE INTO TagEntity (
        |    id,
        |    name,
        |    description
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, id)
          bindString(2, name)
          bindString(3, description)

    }
    notifyQueries(-1418837142) {
      database.tagsQueries.getAll
    }
  }

  /**
   * The delete has no WHERE clause, so every tag row is removed.
   */
  override fun removeAll() {
    driver.execute(-137232340, """DELETE FROM TagEntity""", 0)
    notifyQueries(-137232340) {
      database.tagsQueries.getAll
    }
  }

  /**
   * Holds the listeners of getAll queries. The copy-on-write list tolerates changes while
   * notification iterates it.
   */
  internal val getAll: MutableList<Query<*>> = CopyOnWriteArrayList()
}
