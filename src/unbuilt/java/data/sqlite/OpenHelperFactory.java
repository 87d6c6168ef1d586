package data.sqlite;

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
    SqliteOpenHelper create(OpenHelperConfiguration configuration);
}
