package data.sqlite;

/**
 * Extends Closeable, so close() is how callers release the helper.
 */
public interface SqliteOpenHelper
        extends java.io.Closeable {

    /**
     * @return Database instance.
     */
    androidx.sqlite.db.SupportSQLiteDatabase getDatabase();

    /**
     * @param enabled `true` if write-ahead logging should be enabled, otherwise `false`
     */
    void setWriteAheadLoggingEnabled(boolean enabled);
}
