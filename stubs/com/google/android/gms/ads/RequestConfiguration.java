// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; the version the
// code is written for is not served, and 19.0.1 lacks these classes). No ad service is rebuilt:
// nothing is ever loaded, every request reports "no fill".
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds;
    private final PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState;

    private RequestConfiguration(Builder builder) {
        this.testDeviceIds = builder.testDeviceIds;
        this.publisherPrivacyPersonalizationState = builder.publisherPrivacyPersonalizationState;
    }

    public enum PublisherPrivacyPersonalizationState {
        /**
         * Only DEFAULT exists here; the SDK's enum also has ENABLED and DISABLED.
         */
        DEFAULT
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();
        private PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState =
                PublisherPrivacyPersonalizationState.DEFAULT;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            if (testDeviceIds != null) {
                this.testDeviceIds.addAll(testDeviceIds);
            }
            return this;
        }

        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
            this.publisherPrivacyPersonalizationState = state;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
