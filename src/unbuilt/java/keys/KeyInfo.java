/*
 * Value object with final fields describing a key by status, numeric id, type and prefix, with
 * equality and hashing over all four fields.
 */
package keys;

import java.util.Objects;

import keymgmt.KeyStatus;

public final class KeyInfo {

    public final KeyStatus status;

    public final int keyId;

    public final String keyType;

    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    public final boolean equals(Object object) {
        if(!(object instanceof KeyInfo)) {
            return false;
        }

        KeyInfo info = (KeyInfo) object;
        // status is compared by reference and the strings with equals, so this object's keyType
        // and keyPrefix must be non-null.
        return this.status == info.status &&
                this.keyId == info.keyId &&
                this.keyType.equals(info.keyType) &&
                this.keyPrefix.equals(info.keyPrefix);
    }

    public final int hashCode() {
        // Objects.hash covers the same four fields as equals, so equal objects get equal hashes.
        return Objects.hash(this.status, this.keyId, this.keyType, this.keyPrefix);
    }

    public final String toString() {
        return androidx.camera.camera2.pipe.compat.a_2.s(new StringBuilder("(status=").append(this.status).append(", keyId=").append(this.keyId).append(", keyType='"), this.keyType, "', keyPrefix='", this.keyPrefix, "')");
    }
}
