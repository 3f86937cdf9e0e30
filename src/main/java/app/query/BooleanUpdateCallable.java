/*
 * Writes one boolean column of a single StatusMessage row inside a Room transaction, as a Callable
 * run by CoroutinesRoom.execute. The index supplied by the DAO picks the shared statement: 0 uses
 * updateFavoriteStatement and any other value uses updateBookmarkStatement. Both statements take
 * the flag first and the id second.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class BooleanUpdateCallable implements Callable {
    public final int index;
    public final StatusMessageDao statusDao;
    public final boolean isFavorite;
    public final int messageId;

    public BooleanUpdateCallable(StatusMessageDao statusMessageDao, boolean isFavorite, int messageId, int index) {
        this.statusDao = statusMessageDao;
        this.isFavorite = isFavorite;
        this.messageId = messageId;
        this.index = index;
    }

    /**
     * Parameters are bound before the transaction opens. The outer finally releases the statement
     * back to its shared slot even if the update or commit throws. Example: isFavorite true and
     * messageId 42 bind 1 and 42 into "update StatusMessage set IsFavorite= ? where id=?".
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int variant = this.index;
        int id = this.messageId;
        int flag = this.isFavorite ? 1 : 0; // 0 (false) or 1 (true)
        StatusMessageDao statusMessageDao = this.statusDao;
        switch (variant) {
            case 0:
                StatusMessageUpdateQuery updateQuery = statusMessageDao.updateFavoriteStatement;
                RoomDatabase database = statusMessageDao.database;
                SupportSQLiteStatement statement = updateQuery.acquire();
                statement.bindLong(1, flag);
                statement.bindLong(2, id);
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is ignored, so an id with no matching row passes
                        // silently.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateQuery.release(statement);
                }
            default:
                // Same steps as case 0, but the bookmark statement writes the flag into
                // IsBookmarked.
                updateQuery = statusMessageDao.updateBookmarkStatement;
                database = statusMessageDao.database;
                statement = updateQuery.acquire();
                statement.bindLong(1, flag);
                statement.bindLong(2, id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateQuery.release(statement);
                }
        }
    }

    @Override
    public final Object call() {
        int variant = this.index;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
