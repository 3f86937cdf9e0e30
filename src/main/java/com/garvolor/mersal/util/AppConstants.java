package com.garvolor.mersal.util;

/** Preference keys of the legacy ad screens. */
public final class AppConstants {
    public static final class PrefKeys {
        /**
         * Saved values are read under this exact text, so changing the string loses what is
         * already stored.
         */
        public static final String NATIVE_AD_PRIORITY = "NATIVE_AD_PRIORITY";
    }
}
