/*
 * Holds a named string value with a timestamp, optional anonymity, expiry and duration, plus a
 * consumed flag that both constructors start as false.
 */
package app.measurement;

public final class ConsentRecord {
    public final boolean anonymous;
    public final String name;
    public final long duration;
    public final long expiry;
    public boolean consumed;
    public final long timestamp;
    public final String value;

    public ConsentRecord(String name, String value, long timestamp) {
        // The short form sets anonymous to false and both expiry and duration to zero.
        this(name, value, timestamp, false, 0, 0);
    }

    public ConsentRecord(String name, String value, long timestamp, boolean anonymous, long expiry, long duration) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.consumed = false;
        this.anonymous = anonymous;
        this.expiry = expiry;
        this.duration = duration;
    }
}
