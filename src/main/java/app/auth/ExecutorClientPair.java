/*
 * Final holder for an executor and a client that AuthStateCallback registers with the FirebaseAuth
 * instance.
 */
package app.auth;

import e9.c0_2;

import java.util.concurrent.ExecutorService;

public final class ExecutorClientPair {

        public final ExecutorService executor;
        public final c0_2 client;

        public ExecutorClientPair(ExecutorService executor, c0_2 client) {
            this.executor = executor;
            this.client = client;
        }

}
