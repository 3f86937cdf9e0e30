/*
 * Navigation arguments for the edit screen, holding one required status message detail under the
 * bundle key "mmm". fromBundle is the way in from a bundle: it validates both the key and the
 * value, and throws rather than return an instance without a detail.
 */
package app.async;

import android.os.Bundle;
import android.os.Parcelable;

import com.garvolor.mersal.data.StatusMessageDetail;

import java.io.Serializable;

public final class EditFragmentArgs implements androidx.navigation.NavArgs {

    public final StatusMessageDetail detail;

    public EditFragmentArgs(StatusMessageDetail statusMessageDetail) {
        this.detail = statusMessageDetail;
    }

    public static final EditFragmentArgs fromBundle(Bundle bundle) {
        StatusMessageDetail statusMessageDetail;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so that an app-defined Parcelable stored in the bundle can
        // be unmarshalled when it is read.
        bundle.setClassLoader(EditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mmm")) {
            // The type check runs at runtime by reflection; a detail class that is neither
            // Parcelable nor Serializable raises UnsupportedOperationException before the value is
            // read.
            if (!Parcelable.class.isAssignableFrom(StatusMessageDetail.class) && !Serializable.class.isAssignableFrom(StatusMessageDetail.class)) {
                throw new UnsupportedOperationException(StatusMessageDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            statusMessageDetail = (StatusMessageDetail) bundle.get("mmm");
            // A present key with a null value is rejected the same way as a missing key, with
            // IllegalArgumentException.
            if (statusMessageDetail == null) {
                throw new IllegalArgumentException("Argument \"mmm\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mmm\" is missing and does not have an android:defaultValue");
        }
        return new EditFragmentArgs(statusMessageDetail);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditFragmentArgs)) {
            return false;
        }
        EditFragmentArgs editFragmentArgs = (EditFragmentArgs) obj;
        // Details are compared with a null-safe equality check, so two args are equal when their
        // details are equal by equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.detail, editFragmentArgs.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "EditFragmentArgs(mmm=" + this.detail + ")";
    }
}
