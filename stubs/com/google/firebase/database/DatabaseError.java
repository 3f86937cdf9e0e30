// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). The in-memory
// tree has no rules and no network, so it never cancels a listener; the type is what
// ValueEventListener.onCancelled takes.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
