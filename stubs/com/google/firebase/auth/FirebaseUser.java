// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): a local anonymous user.
// Its ID token is an unsigned JWT (alg "none") naming the uid, valid for an hour, made here since
// there is no token service.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String uid;
    private String token;
    private long tokenExpiry;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** An anonymous user has no e-mail address. */
    public String getEmail() {
        return null;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || now >= tokenExpiry - 300) {
            tokenExpiry = now + 3600;
            String payload = "{\"sub\":\"" + uid + "\",\"user_id\":\"" + uid + "\",\"iat\":" + now
                    + ",\"exp\":" + tokenExpiry + ",\"firebase\":{\"sign_in_provider\":\"anonymous\"}}";
            token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload) + ".";
        }
        // This returns a Task that is already complete; the SDK's may wait on a network refresh
        // and can fail.
        return Tasks.forResult(new GetTokenResult(token));
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
