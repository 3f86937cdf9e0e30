/*
 * Writes an array of UserPost entities in one Room transaction, as a Callable run by
 * CoroutinesRoom.execute. Index 0 inserts the array through userPostInsertAdapter, whose
 * UserPostModel statement is INSERT OR REPLACE. Any other index binds each post through
 * categoryDeleteAdapter and runs it as an update or delete statement.
 */
package app.query;

import com.garvolor.mersal.data.UserPost;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EntityBatchWriteCallable implements Callable {
    public final int index;
    public final StatusMessageDao statusDao;
    public final UserPost[] userPostArr;

    public EntityBatchWriteCallable(StatusMessageDao statusMessageDao, UserPost[] userPostArr, int index) {
        this.index = index;
        this.statusDao = statusMessageDao;
        this.userPostArr = userPostArr;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int variant = this.index;
        UserPost[] userPostArr = this.userPostArr;
        StatusMessageDao statusMessageDao = this.statusDao;
        switch (variant) {
            case 0:
                RoomDatabase db = statusMessageDao.database;
                // The whole array commits or rolls back together. endTransaction in finally rolls
                // back when setTransactionSuccessful was not reached.
                db.beginTransaction();
                try {
                    statusMessageDao.userPostInsertAdapter.insert(userPostArr);
                    db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db.endTransaction();
                }
            default:
                db = statusMessageDao.database;
                db.beginTransaction();
                try {
                    StatusEntityWriter statusEntityWriter = statusMessageDao.categoryDeleteAdapter;
                    // Throws before any statement is acquired if the array is null.
                    Intrinsics.checkNotNullParameter(userPostArr, "entities");
                    // One statement is acquired for the batch and rebound for each post. It is
                    // released in its own finally before the commit, even if a row fails.
                    SupportSQLiteStatement statement = statusEntityWriter.acquire();
                    try {
                        for (UserPost userPost : userPostArr) {
                            statusEntityWriter.bind(statement, userPost);
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        statusEntityWriter.release(statement);
                    }
                    db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db.endTransaction();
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
