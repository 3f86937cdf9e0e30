// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven
// Central does not serve. One in-memory tree per process, no server: a write applies at once, and
// value listeners are told on the main looper, as the SDK does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The data: null, a leaf (String, Long, Double, Boolean) or a Map of child key to node. */
    private Object data;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    /**
     * Needs no FirebaseApp; the SDK's getInstance throws when no default app is initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** Writes value (an app object, turned into data as the SDK does) at path; null removes. */
    synchronized void write(List<String> path, Object value) {
        Object node = Nodes.resolveServerValues(ClassMapper.serialize(value), System.currentTimeMillis());
        data = Nodes.set(data, path, 0, Nodes.prune(node));
        for (Registration registration : new ArrayList<>(registrations)) {
            Object result = evaluate(registration.query);
            if (!Objects.equals(result, registration.last)) {
                registration.last = result;
                post(registration, result);
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        Object result = evaluate(query);
        if (!once) {
            registration.last = result;
            registrations.add(registration);
        }
        post(registration, result);
    }

    /** A query with default parameters removes the listener from every query at its location. */
    synchronized void unlisten(Query query, ValueEventListener listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.query.path.equals(query.path)
                    && (query.isDefault() || registration.query.sameParams(query))) {
                registrations.remove(registration);
            }
        }
    }

    private void post(final Registration registration, Object result) {
        final DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), result, registration.query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registration.once && !registrations.contains(registration)) {
                        return;
                    }
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    /** The node at the query's location, less the children its range and limit leave out. */
    private Object evaluate(Query query) {
        Object node = Nodes.get(data, query.path);
        if (!query.hasEnd && query.limitLast == 0) {
            return node;
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> children = query.sortedChildren((Map<String, Object>) node);
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            if (!query.hasEnd || query.beforeEnd(child)) {
                kept.add(child);
            }
        }
        if (query.limitLast > 0 && kept.size() > query.limitLast) {
            kept = kept.subList(kept.size() - query.limitLast, kept.size());
        }
        return Nodes.toMap(kept);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
