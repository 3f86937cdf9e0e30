// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// Maven Central does not serve. There is no consent service: consent is "not required", so ads may
// be requested and no form is ever shown.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final List<String> testDeviceHashedIds;
    private final int debugGeography;

    private ConsentDebugSettings(Builder builder) {
        this.testDeviceHashedIds = builder.testDeviceHashedIds;
        this.debugGeography = builder.debugGeography;
    }

    public @interface DebugGeography {
        /**
         * Only EEA is defined here; the SDK also defines DISABLED and NOT_EEA.
         */
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        private final List<String> testDeviceHashedIds = new ArrayList<>();
        private int debugGeography;

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
