/*
 * Room data-access object for the status-message tables. It owns the prepared write helpers and
 * exposes each query as a blocking call, a suspend call through CoroutinesRoom.execute, or a Flow
 * through CoroutinesRoom.createFlow. Blocking writes assert they are not in a suspending
 * transaction, open a transaction, run the statement and commit, with endTransaction in finally.
 * Suspend writes pass a BooleanUpdateCallable, an EntityBatchWriteCallable or a lambda to execute
 * with inTransaction true. Reads pass a CursorTask whose integer selects how rows are mapped. Each
 * shared statement is acquired and released around a single use.
 */
package app.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.db.StatusAppDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class StatusMessageDao implements StatusDao {
    /**
     * The one database behind every helper below; the callables also reach it through this public
     * field.
     */
    public final RoomDatabase database;
    public final StatusEntityInsertAdapter messageInsertAdapter;
    public final StatusEntityInsertAdapter bookmarkInsertAdapter;
    public final StatusEntityInsertAdapter userPostInsertAdapter;
    public final StatusEntityWriter categoryDeleteAdapter;
    /**
     * Read by BooleanUpdateCallable, which binds the flag at 1 and the message id at 2.
     */
    public final StatusMessageUpdateQuery updateFavoriteStatement;
    public final StatusMessageUpdateQuery updateBookmarkStatement;
    public final StatusMessageUpdateQuery resetCategoryNewCountStatement;
    public final StatusMessageUpdateQuery recountNewStatement;
    public final StatusMessageUpdateQuery clearNewFlagsStatement;
    public final StatusMessageUpdateQuery rebuildFtsStatement;
    /**
     * Pairs a plain INSERT into StatusMessageCategory with a StatusEntityWriter. Room's upsert
     * tries the insert first and switches to the writer's statement when the insert fails on a
     * unique constraint. That fallback is why this uses insert variant 2, which fails on conflict,
     * rather than variant 1, whose OR IGNORE never fails.
     */
    public final EntityUpsertionAdapter categoryBatchInserter;
    public final EntityUpsertionAdapter subCategoryBatchInserter;

    /**
     * Builds every helper against the same database. The integer picks the SQL each helper
     * prepares; for example, update query 4 zeroes one category's NewCount and query 18 rebuilds
     * the StatusMessageFts index.
     */
    public StatusMessageDao(StatusAppDatabase database) {
        this.database = database;
        this.messageInsertAdapter = new StatusEntityInsertAdapter(database, 0);
        new StatusEntityInsertAdapter(database, 1);
        this.bookmarkInsertAdapter = new StatusEntityInsertAdapter(database, 4);
        this.userPostInsertAdapter = new StatusEntityInsertAdapter(database, 5);
        new StatusEntityInsertAdapter(database, 6);
        new StatusEntityWriter(database, 3);
        this.categoryDeleteAdapter = new StatusEntityWriter(database, 4);
        new StatusEntityWriter(database, 5);
        new StatusEntityWriter(database, 6);
        new StatusEntityWriter(database, 0);
        this.updateFavoriteStatement = new StatusMessageUpdateQuery(database, 0);
        this.updateBookmarkStatement = new StatusMessageUpdateQuery(database, 1);
        new StatusMessageUpdateQuery(database, 2);
        new StatusMessageUpdateQuery(database, 3);
        this.resetCategoryNewCountStatement = new StatusMessageUpdateQuery(database, 4);
        new StatusMessageUpdateQuery(database, 5);
        new StatusMessageUpdateQuery(database, 6);
        new StatusMessageUpdateQuery(database, 7);
        new StatusMessageUpdateQuery(database, 8);
        new StatusMessageUpdateQuery(database, 9);
        new StatusMessageUpdateQuery(database, 10);
        this.recountNewStatement = new StatusMessageUpdateQuery(database, 11);
        new StatusMessageUpdateQuery(database, 12);
        new StatusMessageUpdateQuery(database, 13);
        new StatusMessageUpdateQuery(database, 14);
        this.clearNewFlagsStatement = new StatusMessageUpdateQuery(database, 15);
        new StatusMessageUpdateQuery(database, 16);
        new StatusMessageUpdateQuery(database, 17);
        this.rebuildFtsStatement = new StatusMessageUpdateQuery(database, 18);
        this.categoryBatchInserter = new EntityUpsertionAdapter(new StatusEntityInsertAdapter(database, 2), new StatusEntityWriter(database, 1));
        this.subCategoryBatchInserter = new EntityUpsertionAdapter(new StatusEntityInsertAdapter(database, 3), new StatusEntityWriter(database, 2));
    }

    public final void upsertCategories(List arrayList) {
        RoomDatabase db = this.database;
        // Room's guard against blocking access from a coroutine context inherited from a
        // suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is upserted in one transaction, so a failure part-way rolls back
            // every item.
            this.categoryBatchInserter.upsert(arrayList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void upsertSubCategories(List list) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same flow as upsertCategories, through the subcategory pair built on insert variant
            // 3.
            this.subCategoryBatchInserter.upsert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sizes the IN list to the list: three ids give "where id in (?,?,?)", bound at indexes 1, 2
     * and 3. Each element is unboxed with intValue, so the list must hold non-null Integers. The
     * statement is compiled fresh on each call and bound before the transaction opens.
     */
    public final void deleteMessagesByIds(List list) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from StatusMessage where id in (");
        StringUtil.appendPlaceholders(builder, list.size());
        SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        int index = 1;
        for (Integer num : (List<Integer>) list) {
            statement.bindLong(index, num.intValue());
            index++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final Object getBookmarksByCategory(String str, Continuation continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from  BookmarkModel  where Cat=? ", 1);
        query.bindString(1, str);
        // One-shot suspend read with no transaction (false). The CancellationSignal lets
        // cancelling the coroutine also cancel the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 11), continuation);
    }

    public final Object getCategoryById(String str, Continuation continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageCategory where id= ?", 1);
        query.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 5), continuation);
    }

    /**
     * Unlike getCategoryById, this returns a Flow that re-runs the query whenever a write
     * invalidates StatusMessageCategory.
     */
    public final Flow observeCategoryById(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageCategory where id= ?", 1);
        query.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageCategory"}, new CursorTask(this, query, 8));
    }

    /**
     * Blocking read of the highest Id. Returns 0 when the cursor has no first row.
     */
    public final int getMaxMessageId() {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        int maxId = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  MAX(ID) FROM StatusMessage", 0);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                maxId = cursor.getInt(0);
            }
            return maxId;
        } finally {
            // Closes the cursor, then returns the query to Room's pool, even when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts detail rows of one category whose Id is at or above fromId; fromId 100 counts ids 100
     * and up.
     */
    public final Object countMessagesFromId(int fromId, String str, Continuation continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(Id) from StatusMessageDetail where id>=? and CategoryCode = ?", 2);
        query.bindLong(1, fromId);
        query.bindString(2, str);

        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 10), continuation);
    }

    public final Flow observeDetailsByCategory(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageDetail WHERE CategoryCode = ? order by Id", 1);
        query.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 14));
    }

    /**
     * Same filter as observeDetailsByCategory, but newest Id first.
     */
    public final Flow observeDetailsByCategoryDesc(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageDetail WHERE CategoryCode = ? order by Id desc", 1);
        query.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 13));
    }

    /**
     * Random() ordering means every re-query, triggered by any change to StatusMessageDetail,
     * reshuffles the rows.
     */
    public final Flow observeDetailsByCategoryRandom(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageDetail WHERE CategoryCode = ? order by Random()", 1);
        query.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 15));
    }

    /**
     * Uses the OR IGNORE message insert, so an entity whose Id already exists is skipped instead
     * of failing the batch. One statement is acquired and rebound for each entity, and all inserts
     * commit together.
     */
    public final void insertMessages(List list) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            StatusEntityInsertAdapter adapter = this.messageInsertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                for (Object entity : list) {
                    adapter.bind(statement, entity);
                    statement.executeInsert();
                }
            } finally {
                adapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs update query 15, which clears IsNew only on rows with IsNew=1 and ID>0. There are no
     * parameters to bind.
     */
    public final void clearNewFlags() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StatusMessageUpdateQuery updateQuery = this.clearNewFlagsStatement;
        SupportSQLiteStatement statement = updateQuery.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateQuery.release(statement);
        }
    }

    /**
     * Runs update query 11, which sets each category's NewCount to its number of messages with
     * IsNew=1. A category with none gets 0, because COUNT over no rows is 0.
     */
    public final void recountNewCounts() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StatusMessageUpdateQuery updateQuery = this.recountNewStatement;
        SupportSQLiteStatement statement = updateQuery.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateQuery.release(statement);
        }
    }

    public final void resetNewCount(String id) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StatusMessageUpdateQuery updateQuery = this.resetCategoryNewCountStatement;
        SupportSQLiteStatement statement = updateQuery.acquire();
        // Binds the category id into update query 4. An id matching no row changes nothing, and
        // the statement is still released in the outer finally.
        statement.bindString(1, id);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateQuery.release(statement);
        }
    }

    public final Flow observeAllMessages() {
        // Selects rowid explicitly next to the columns and orders by it, highest rowid first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rowid,* FROM StatusMessage order by rowid desc", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessage"}, new CursorTask(this, query, 0));
    }

    public final Flow observeNonEmptyCategories() {
        // Keeps only categories with a positive Order and at least one message, sorted by Order.
        // Order is quoted because it is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageCategory  where \"Order\">0 and Count>0 order by \"Order\"", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageCategory"}, new CursorTask(this, query, 4));
    }

    public final Flow observeRandomMessagesByCategory() {
        // Each re-query picks at most 200 random detail rows across all categories.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM StatusMessageDetail   order by Random() limit 200 ", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 2));
    }

    public final Flow observeNewMessagesByCategory() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM StatusMessageDetail WHERE isNew=1 order by Id desc", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 1));
    }

    public final Flow observeBookmarkByCategory(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BookmarkModel where Cat= ?", 1);
        query.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"BookmarkModel"}, new CursorTask(this, query, 9));
    }

    public final Flow getFavoriteCount() {
        // Emits the number of favourited messages again after any StatusMessage change.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(id) FROM StatusMessage where isFavorite=1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessage"}, new CursorTask(this, query, 24));
    }

    public final Flow getFavoriteMessagesByCategory(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM StatusMessageDetail WHERE IsFavorite=1 and CategoryCode= ? order by Id desc", 1);
        query.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 3));
    }

    public final Flow getCategoriesWithFavoriteMessages() {
        // Inner-joins categories to their favourite messages and groups per category, so a
        // category with no favourite is left out. Order is fixed at 0 in every row. The flow
        // watches both tables because a change to either can alter the counts.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(" SELECT StatusMessageCategory.ID as ID, StatusMessageCategory.NAME as NAME, COUNT(StatusMessage.ID) as Total, 0 as 'Order' FROM  StatusMessageCategory INNER JOIN StatusMessage ON StatusMessageCategory.ID = StatusMessage.CategoryCode where (StatusMessage.IsFavorite = 1) GROUP BY StatusMessageCategory.NAME, StatusMessageCategory.ID ORDER BY StatusMessageCategory.ID", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageCategory", "StatusMessage"}, new CursorTask(this, query, 20));
    }

    public final Flow getUserPosts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM UserPostModel", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"UserPostModel"}, new CursorTask(this, query, 21));
    }

    public final Flow getUserPostCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count( id) FROM UserPostModel", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"UserPostModel"}, new CursorTask(this, query, 25));
    }

    public final Object insertMessage(UserPost[] posts, Continuation continuation) {
        // Runs with inTransaction true. Index 0 inserts through the OR REPLACE UserPostModel
        // adapter.
        return CoroutinesRoom.execute(this.database, true, new EntityBatchWriteCallable(this, posts, 0), continuation);
    }

    public final Object updateMessage(UserPost[] posts, Continuation continuation) {
        // Index 1 binds each post through categoryDeleteAdapter instead of inserting.
        return CoroutinesRoom.execute(this.database, true, new EntityBatchWriteCallable(this, posts, 1), continuation);
    }

    /**
     * Full-text search: the keyword is matched against StatusMessageFts, whose rowid is the message
     * Id.
     */
    public final Object searchMessages(String keyword, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageDetail WHERE Id IN (SELECT rowid FROM StatusMessageFts WHERE StatusMessageFts MATCH ?) order by Id", 1);
        // The keyword is passed as an FTS MATCH expression, so SQLite interprets its operators and
        // syntax rather than matching it literally.
        query.bindString(1, keyword);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 12), continuation);
    }

    public final Object updateReadStatus(boolean isRead, int messageId, Continuation continuation) {
        // Index 1 selects updateBookmarkStatement, so isRead is written as 1 or 0 into the
        // IsBookmarked column of the row with messageId.
        return CoroutinesRoom.execute(this.database, true, new BooleanUpdateCallable(this, isRead, messageId, 1), continuation);
    }

    public final Object insertBookmark(BookmarkModel bookmarkModel, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            RoomDatabase db = this.database;
            db.beginTransaction();
            try {
                // The bookmark adapter uses OR REPLACE, so a row with the same key is overwritten.
                this.bookmarkInsertAdapter.insert(bookmarkModel);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    public final Flow observeSubCategories(String cat) {
        // Only subcategories of cat with positive Orders and ItemsCount, ordered by id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageSubCategory where CategoryCode=? and Orders>0 and ItemsCount>0 order by id", 1);
        query.bindString(1, cat);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StatusMessageSubCategory"}, new CursorTask(this, query, 7));
    }

    public final Object deleteBookmark(String cat, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // Compiles a new statement on each call and deletes every bookmark row whose Cat
            // equals cat.
            SupportSQLiteStatement statement = this.database.compileStatement("delete from BookmarkModel where Cat=?");
            statement.bindString(1, cat);
            statement.executeUpdateDelete();
            return Unit.INSTANCE;
        }, continuation);
    }

    public final Object loadUserPosts(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM UserPostModel", 0);
        // Runs the same UserPostModel query as getLikedPosts; the two differ only in the
        // CursorTask variant.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 19), continuation);
    }

    public final Object getLikedPosts(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM UserPostModel", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 22), continuation);
    }

    public final Object updateFavoriteStatus(boolean isFavorite, int messageId, Continuation continuation) {
        // Index 0 selects updateFavoriteStatement, which writes 1 or 0 into IsFavorite.
        return CoroutinesRoom.execute(this.database, true, new BooleanUpdateCallable(this, isFavorite, messageId, 0), continuation);
    }

    public final Object getCountText(String text, Continuation continuation) {
        // Counts messages whose Text equals text exactly, with no case folding or trimming.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(Id) FROM StatusMessage WHERE Text = ?", 1);
        query.bindString(1, text);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CursorTask(this, query, 23), continuation);
    }
}
