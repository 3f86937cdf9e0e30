/*
 * Value class for one rollout assignment with five fields, compared field by field and hashed by
 * XORing each field's hash in with a multiply by 1000003 between steps. The four strings are
 * dereferenced in equals and hashCode, so none may be null.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutAssignmentBase) {
            RolloutAssignmentBase rolloutAssignmentBase = (RolloutAssignmentBase) o;
            // Two assignments are equal only when all four strings match by equals and the
            // template versions are the same number.
            if (this.rolloutId.equals(((RolloutAssignment) rolloutAssignmentBase).rolloutId) && this.variantId.equals(((RolloutAssignment) rolloutAssignmentBase).variantId) && this.parameterKey.equals(((RolloutAssignment) rolloutAssignmentBase).parameterKey) && this.parameterValue.equals(((RolloutAssignment) rolloutAssignmentBase).parameterValue) && this.templateVersion == ((RolloutAssignment) rolloutAssignmentBase).templateVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.templateVersion;
        // templateVersion is folded to an int as high 32 bits XOR low 32 bits and XORed in last
        // without a multiply; 4294967297 (2^32 + 1) folds to 0, like a version of 0.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        long j = this.templateVersion;
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + j + "}";
    }
}
