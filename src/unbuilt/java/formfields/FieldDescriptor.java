/*
 * Abstract field metadata: default value and provider, serializer and name. toString combines the
 * name and default value into one readable sentence.
 */
package formfields;

import descriptors.DefaultProvider;

public abstract class FieldDescriptor {

    public abstract Object getDefaultValue();
    public abstract DefaultProvider getDefaultProvider();

    public abstract Serializer getSerializer();

    public abstract String getName();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }

}
