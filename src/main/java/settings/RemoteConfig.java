package settings;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Reads Firebase Remote Config values; a key with no value (the SDK's static 0) gives the fallback. */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    public static long getLong(Context context, String key, long fallback) {
        long value = FirebaseRemoteConfig.getInstance().getLong(key);
        // A value really set to 0 cannot be told apart from a missing key, so 0 also returns
        // fallback.
        return value != 0L ? value : fallback;
    }
}
