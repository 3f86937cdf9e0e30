package app.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.garvolor.mersal.db.StatusAppDatabase;

import f2.d0_2;
import f2.i0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.statusmessage.MessageCountContinuation;

import y2.h0_2;

public final class StatusMessageDao implements StatusDao {
    public final d0_2 database;
    public final StatusEntityInsertAdapter messageInsertAdapter;
    public final StatusEntityInsertAdapter bookmarkInsertAdapter;
    public final StatusEntityInsertAdapter userPostInsertAdapter;
    public final StatusEntityWriter categoryDeleteAdapter;
    public final StatusMessageUpdateQuery updateFavoriteStatement;
    public final StatusMessageUpdateQuery updateBookmarkStatement;
    public final StatusMessageUpdateQuery resetCategoryNewCountStatement;
    public final StatusMessageUpdateQuery recountNewStatement;
    public final StatusMessageUpdateQuery clearNewFlagsStatement;
    public final StatusMessageUpdateQuery rebuildFtsStatement;
    public final g3.c_2 categoryBatchInserter;
    public final g3.c_2 subCategoryBatchInserter;

    /**
     * Statements are lazily compiled per instance; the ones not stored in fields are created and
     * then dropped.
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
        // Each batch inserter pairs an insert adapter with a writer used alongside it.
        this.categoryBatchInserter = new g3.c_2(new StatusEntityInsertAdapter(database, 2), new StatusEntityWriter(database, 1));
        this.subCategoryBatchInserter = new g3.c_2(new StatusEntityInsertAdapter(database, 3), new StatusEntityWriter(database, 2));
    }

    public final void upsertCategories(ArrayList arrayList) {
        d0_2 db = this.database;
        // b() runs before the transaction, as in every write below.
        db.b();
        db.c();
        try {
            this.categoryBatchInserter.B(arrayList);
            db.p();
        } finally {
            db.k();
        }
    }

    public final void upsertSubCategories(List list) {
        d0_2 db = this.database;
        db.b();
        db.c();
        try {
            this.subCategoryBatchInserter.B(list);
            db.p();
        } finally {
            db.k();
        }
    }

    public final void deleteMessagesByIds(List list) {
        d0_2 db = this.database;
        db.b();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from StatusMessage where id in (");
        // Appends one placeholder per id, so the list length sets the IN clause size; ids are then
        // bound from position 1.
        h0_2.b(list.size(), builder);
        l2.g_2 statement = db.d(builder.append(")").toString());
        int index = 1;
        for (Integer num : (List<Integer>) list) {
            statement.L(index, num.intValue());
            index++;
        }
        db.c();
        try {
            statement.t();
            db.p();
        } finally {
            db.k();
        }
    }

    public final Object getBookmarksByCategory(String str, lc.e_2 continuation) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(1, "select * from  BookmarkModel  where Cat=? ");
        query.n(1, str);
        return y7.b_2.f(this.database, new CancellationSignal(), new CursorTask(this, query, 11), continuation);
    }

    public final Object getCategoryById(String str, lc.e_2 continuation) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(1, "SELECT * FROM StatusMessageCategory where id= ?");
        query.n(1, str);
        return y7.b_2.f(this.database, new CancellationSignal(), new CursorTask(this, query, 5), continuation);
    }

    public final c3.g_2 observeCategoryById(String str) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(1, "SELECT * FROM StatusMessageCategory where id= ?");
        query.n(1, str);
        return y7.b_2.e(this.database, new String[]{"StatusMessageCategory"}, new CursorTask(this, query, 8));
    }

    /**
     * Returns 0 when the table is empty, since MAX yields a single NULL row and getInt reads it as
     * 0.
     */
    public final int getMaxMessageId() {
        TreeMap treeMap = i0_2.x;
        int maxId = 0;
        i0_2 query = ma.b_2.l(0, "SELECT  MAX(ID) FROM StatusMessage");
        d0_2 db = this.database;
        db.b();
        Cursor cursor = com.bumptech.glide.c_2.P(db, query, false);
        try {
            if (cursor.moveToFirst()) {
                maxId = cursor.getInt(0);
            }
            return maxId;
        } finally {
            cursor.close();
            // The query object is released after the cursor closes, even if reading fails.
            query.i();
        }
    }

    public final Object countMessagesFromId(int fromId, String str, MessageCountContinuation continuation) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(2, "select count(Id) from StatusMessageDetail where id>=? and CategoryCode = ?");
        query.L(1, fromId);
        query.n(2, str);

        return y7.b_2.f(this.database, new CancellationSignal(), new CursorTask(this, query, 10), continuation);
    }

    public final c3.g_2 observeDetailsByCategory(String str) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(1, "SELECT * FROM StatusMessageDetail WHERE CategoryCode = ? order by Id");
        query.n(1, str);
        return y7.b_2.e(this.database, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 14));
    }

    public final c3.g_2 observeDetailsByCategoryDesc(String str) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(1, "SELECT * FROM StatusMessageDetail WHERE CategoryCode = ? order by Id desc");
        query.n(1, str);
        return y7.b_2.e(this.database, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 13));
    }

    public final c3.g_2 observeDetailsByCategoryRandom(String str) {
        TreeMap treeMap = i0_2.x;
        i0_2 query = ma.b_2.l(1, "SELECT * FROM StatusMessageDetail WHERE CategoryCode = ? order by Random()");
        query.n(1, str);
        return y7.b_2.e(this.database, new String[]{"StatusMessageDetail"}, new CursorTask(this, query, 15));
    }

    /**
     * All messages go in one transaction; W() runs the insert per element, and OR IGNORE skips
     * existing ids.
     */
    public final void insertMessages(ArrayList list) {
        d0_2 db = this.database;
        db.b();
        db.c();
        try {
            StatusEntityInsertAdapter adapter = this.messageInsertAdapter;
            l2.g_2 statement = adapter.c();
            try {
                for (Object entity : list) {
                    adapter.z(statement, entity);
                    statement.W();
                }
            } finally {
                adapter.t(statement);
            }
            db.p();
        } finally {
            db.k();
        }
    }

    /**
     * Unlike recountNewCounts, this changes only message flags, so per-category NewCount stays
     * stale until the recount runs.
     */
    public final void clearNewFlags() {
        d0_2 db = this.database;
        db.b();
        n.d_2 updateQuery = this.clearNewFlagsStatement;
        l2.g_2 statement = updateQuery.c();
        try {
            db.c();
            try {
                statement.t();
                db.p();
            } finally {
                db.k();
            }
        } finally {
            updateQuery.t(statement);
        }
    }

    public final void recountNewCounts() {
        d0_2 db = this.database;
        db.b();
        n.d_2 updateQuery = this.recountNewStatement;
        l2.g_2 statement = updateQuery.c();
        try {
            db.c();
            try {
                statement.t();
                db.p();
            } finally {
                db.k();
            }
        } finally {
            updateQuery.t(statement);
        }
    }
}
