package data.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Definition of a factory method which creates a {@link SqliteOpenHelper} instance out of
 * a configuration.
 */
public interface OpenHelperFactory {
    /**
     * Creates a SqliteOpenHelper instance.
     *
     * @param configuration Configuration for the database.
     *
     * @return An OpenHelper instance.
     */
    SqliteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration);
}
