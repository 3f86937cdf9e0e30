/*
 * For any kind other than 0, a() registers an ExecutorClientPair of the stored executor and client
 * in firebaseAuth.c, lazily creates firebaseAuth.r, and keeps r's a equal to the size of c. It
 * acts only when that count crosses zero.
 */
package app.auth;

import a0.f_2;

import com.google.firebase.auth.FirebaseAuth;

import e9.c0_2;
import e9.h_2;

import g6.g_2;

import i8.v_2;

import java.util.concurrent.ExecutorService;

import y7.i_2;

public final class AuthStateCallback implements y9.a_2 {
    public final int kind;
    public final ExecutorService executor;
    public final c0_2 client;

    public AuthStateCallback(h9.b_2 executor, h_2 client, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.client = client;
    }

    @Override
    public final void a(y9.c_2 provider) {
        switch (this.kind) {
            case 0:
                f_2.u(provider.get());
                throw null;
            default:
                FirebaseAuth firebaseAuth = (FirebaseAuth) ((i8.a_2) provider.get());
                ExecutorClientPair executorClientPair = new ExecutorClientPair(this.executor, this.client);
                v_2 refresher;
                // getClass() throws NullPointerException here if the provider returned null,
                // before anything is registered.
                firebaseAuth.getClass();
                firebaseAuth.c.add(executorClientPair);
                synchronized (firebaseAuth) {
                    if (firebaseAuth.r == null) {
                        i_2 app = firebaseAuth.a;
                        g_2.k(app);
                        firebaseAuth.r = new v_2(app);
                    }
                    refresher = firebaseAuth.r;
                }
                int size = firebaseAuth.c.size();
                // Example: the first registration sees size 1 with a at 0, so a becomes 1 and
                // b.a() runs unless refresher.c is true. A second registration sees size 2 with a
                // at 1, so no branch runs and a just becomes 2.
                if (size > 0 && refresher.a == 0) {
                    refresher.a = size;
                    if (refresher.a > 0 && !refresher.c) {
                        refresher.b.a();
                    }
                } else if (size == 0 && refresher.a != 0) {
                    i8.i_2 scheduler = refresher.b;
                    scheduler.d.removeCallbacks(scheduler.e);
                }
                refresher.a = size;
                return;
        }
    }
}
