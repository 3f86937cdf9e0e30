/*
 * Paging source that yields StatusMessageDetail rows from the message database and watches tables
 * for invalidation. The constructor registers an observer built from the given table names. A load
 * goes through d onto a context derived from the database. loadInTransaction runs a load block
 * either on a transaction dispatcher already present in the caller's context, or by starting work
 * on the database's internal transaction executor. cursorToDetails turns a query cursor into the
 * list of details, and b picks the key a refresh restarts from.
 */
package app.query;

import android.database.Cursor;

import com.garvolor.mersal.data.StatusMessageDetail;

import d.a0_2;

import f2.d0_2;
import f2.f0_2;
import f2.i0_2;
import f2.k0_2;
import f2.r_2;

import i.t0_2;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import r8.a1_2;

import w1.a4_2;
import w1.t3_2;
import w1.z3_2;

public final class StatusMessagePagingSource extends z3_2 {
    public final i0_2 invalidationTracker;
    public final d0_2 database;
    public final java.util.concurrent.atomic.AtomicInteger invalidationCounter = new java.util.concurrent.atomic.AtomicInteger(-1);
    public final r_2 invalidationObserver;

    public StatusMessagePagingSource(i0_2 invalidationTracker, d0_2 db, String... tables) {
        super();
        a1_2.r(db, "db");
        this.invalidationTracker = invalidationTracker;
        this.database = db;
        // The observer is built once from the table names given to the constructor.
        this.invalidationObserver = new r_2(tables, new a0_2(this, 5));
    }

    public static final Object loadInTransaction(StatusMessagePagingSource pagingSource, t3_2 params, lc.e_2 continuation) {
        h2.a_2 block = new h2.a_2(pagingSource, params, null);
        d0_2 db;
        f0_2 transactionCall = new f0_2(db = pagingSource.database, block, null);
        // Looks for a transaction element in the caller's context. When one is present, its
        // dispatcher is reused so the block joins the transaction already running.
        k0_2 transactionElement = (k0_2) continuation.getContext().y(k0_2.c);
        lc.g_2 transactionDispatcher;
        if (transactionElement != null) {
            transactionDispatcher = transactionElement.a;
        } else {
            transactionDispatcher = null;
        }
        Object result;
        if (transactionDispatcher != null) {
            result = com.bumptech.glide.d_2.l0(continuation, transactionDispatcher, transactionCall);
        } else {
            // No transaction running yet: start one on the database's transaction executor
            lc.j_2 context = continuation.getContext();
            dd.l_2 cancellable = new dd.l_2(1, e6.a_2.B(continuation));
            cancellable.s();
            try {
                // With no executor set, the call throws instead of queueing the transaction.
                t0_2 executor = db.c;
                if (executor == null) {
                    a1_2.i0("internalTransactionExecutor");
                    throw null;
                }
                executor.execute(new n.g_2(context, cancellable, db, transactionCall, 1, 0));
            } catch (RejectedExecutionException e) {
                // If the executor refuses the task, the continuation fails with
                // IllegalStateException carrying the rejection as its cause, instead of never
                // resuming.
                cancellable.g(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }
            result = cancellable.r();
            mc.a_2 suspended = mc.a_2.COROUTINE_SUSPENDED;
        }
        return result;
    }

    /**
     * Column indexes are resolved once by name before the loop. Each row then becomes one
     * StatusMessageDetail in cursor order, in a list presized to the row count. IsFavorite,
     * IsBookmarked and IsNew are read as ints where any nonzero value means true: 2 gives true and
     * 0 gives false.
     */
    public static ArrayList cursorToDetails(Cursor cursor) {
        int colId = g3.f_2.C(cursor, "Id");
        int colText = g3.f_2.C(cursor, "Text");
        int colCategoryCode = g3.f_2.C(cursor, "CategoryCode");
        int colSubCategoryCode = g3.f_2.C(cursor, "SubCategoryCode");
        int colIsFavorite = g3.f_2.C(cursor, "IsFavorite");
        int colIsBookmarked = g3.f_2.C(cursor, "IsBookmarked");
        int colIsNew = g3.f_2.C(cursor, "IsNew");
        int colExtra3 = g3.f_2.C(cursor, "Extra3");
        int colExtra2 = g3.f_2.C(cursor, "Extra2");
        int colName = g3.f_2.C(cursor, "Name");

        ArrayList list = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int id = cursor.getInt(colId);
            String text = cursor.getString(colText);
            String categoryCode = cursor.getString(colCategoryCode);
            String subCategoryCode = cursor.getString(colSubCategoryCode);
            boolean isFavorite = cursor.getInt(colIsFavorite) != 0;
            boolean isBookmarked = cursor.getInt(colIsBookmarked) != 0;
            boolean isNew = cursor.getInt(colIsNew) != 0;
            String extra3 = cursor.getString(colExtra3);
            String extra2 = cursor.getString(colExtra2);
            String name = cursor.getString(colName);

            // Create the StatusMessageDetail object for each row
            StatusMessageDetail detail = new StatusMessageDetail(
                    id,
                    text,
                    categoryCode,
                    name,
                    subCategoryCode,
                    isFavorite,
                    isBookmarked,
                    isNew,
                    extra3,
                    extra2
            );
            list.add(detail);
        }
        return list;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final Integer b(a4_2 state) {
        Integer anchor = state.b;
        if (anchor != null) {
            int anchorPosition = anchor.intValue();
            return Integer.valueOf(Math.max(0, anchorPosition - state.c.d / 2));
        }
        return null;
    }

    @Override
    public final Object d(t3_2 params, lc.e_2 continuation) {
        // Runs the load block for params on a context derived from this source's database.
        return com.bumptech.glide.d_2.l0(continuation, e6.a_2.w(this.database), new h2.b_2(this, params, null));
    }
}
