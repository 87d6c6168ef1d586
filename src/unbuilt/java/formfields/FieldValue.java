package formfields;

/**
 * Pairs a {@link Serializer} with a value.
 */
public final class FieldValue {

    /**
     * Nothing checks value against descriptor; either may be null.
     */
    public final Serializer descriptor;

    public final Object value;

    public FieldValue(Serializer descriptor, Object value) {
        this.descriptor = descriptor;
        this.value = value;
    }

}
