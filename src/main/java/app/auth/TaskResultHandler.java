/*
 * Reports a task's outcome to the stored l_2: success passes field a of the n_2 result to h, and
 * failure calls h with null or posts an e9.c_2 job.
 */
package app.auth;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import e9.l_2;

import h8.n_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskResultHandler implements OnSuccessListener, OnFailureListener {
    public final l_2 listener;

    public TaskResultHandler(l_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only these two exception types map to h(null); any other failure is posted to the
        // executor with the exception's message, which may be null.
        if ((exc instanceof y7.c_2) || (exc instanceof da.a_2)) {
            this.listener.h(null);
        } else {
            String message = exc.getMessage();
            Executor executor = (ScheduledExecutorService) this.listener.b;
            c9.e_2 callback = (c9.e_2) this.listener.c;
            executor.execute(new e9.c_2(callback, message, 0));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String token = ((n_2) obj).a;
        this.listener.h(token);
    }
}
