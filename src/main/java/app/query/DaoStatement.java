package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The user-post DAO's prepared statement (kind 1): removes one post, bound by its id. No DAO
 * method of the first commit runs it.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final Object dao;
    public final int kind;

    public DaoStatement(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // The single ? is bound to the post id before each run, and the prepared statement is
        // reused.
        return "DELETE FROM UserPostModel WHERE id = ?";
    }
}
