/*
 * Immutable value record of seven fields with field-by-field equality, a matching hash and a
 * readable string form. Every string field may be null and is compared null-safely, but
 * registrationStatus is dereferenced in equals and hashCode, so it must be non-null.
 */
package app.installation;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

public final class PersistedInstallationEntry {
    public static final int DEFAULT_VALUE = 0;

    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    /**
     * Compared and hashed as raw values; no unit conversion is done anywhere here.
     */
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus,
            String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs,
            String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) o;
            // Strings compare null-safely and longs by value; null or an object of any other class
            // falls through to false.
            if ((firebaseInstallationId == null ? other.firebaseInstallationId == null
                    : firebaseInstallationId.equals(other.firebaseInstallationId))
                    && registrationStatus.equals(other.registrationStatus)
                    && (authToken == null ? other.authToken == null : authToken.equals(other.authToken))
                    && (refreshToken == null ? other.refreshToken == null : refreshToken.equals(other.refreshToken))
                    && expiresInSecs == other.expiresInSecs
                    && tokenCreationEpochInSecs == other.tokenCreationEpochInSecs
                    && (fisError == null ? other.fisError == null : fisError.equals(other.fisError))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts a chain in which each field's hash is XORed in and the total multiplied by
        // 1000003; null strings count as 0, so equal entries always hash equally.
        int h = (((firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode()) ^ 1000003) * 1000003
                ^ registrationStatus.hashCode()) * 1000003;
        h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        long expires = expiresInSecs;
        long created = tokenCreationEpochInSecs;
        // Each long is folded to an int as high 32 bits XOR low 32 bits, e.g. 4294967297 (2^32 +
        // 1) folds to 0. The fisError hash is XORed in last, with no final multiply.
        return (fisError != null ? fisError.hashCode() : 0)
                ^ ((h ^ (int) (expires ^ expires >>> 32)) * 1000003 ^ (int) (created ^ created >>> 32)) * 1000003;
    }

    @Override
    public final String toString() {
        // Prints all seven fields in declaration order; a null field appears as the text null.
        return new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=")
                .append(firebaseInstallationId).append(", registrationStatus=").append(registrationStatus)
                .append(", authToken=").append(authToken).append(", refreshToken=").append(refreshToken)
                .append(", expiresInSecs=").append(expiresInSecs).append(", tokenCreationEpochInSecs=")
                .append(tokenCreationEpochInSecs).append(", fisError=").append(fisError).append("}").toString();
    }
}
