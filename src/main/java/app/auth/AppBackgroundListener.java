/*
 * Forwards the flag from a() to the stored r_2: true calls c with "app_in_background", false calls
 * h with the same string.
 */
package app.auth;

import c9.r_2;

import y7.f_2;

public final class AppBackgroundListener implements f_2 {

        public final c9.f_2 connection;

        public AppBackgroundListener(r_2 connection) {
            this.connection = connection;
        }

        @Override
        public final void a(boolean z) {
            r_2 target = (r_2) this.connection;
            if (z) {
                target.c("app_in_background");
            } else {
                target.h("app_in_background");
            }
        }
}
