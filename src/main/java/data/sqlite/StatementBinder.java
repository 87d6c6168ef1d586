/*
 * Binds typed values to numbered parameters; bindBlob and bindDouble take the value before the
 * index, the others take the index first.
 */
package data.sqlite;

public interface StatementBinder extends java.io.Closeable {

    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
