/*
 * Coroutine body that empties the search history. It takes the DAO from the fragment's database,
 * acquires the DAO's shared clear statement and runs it once inside a transaction. create copies
 * the fragment into a new instance for each continuation, and invoke builds that instance and runs
 * the body with Unit, which finishes without suspending.
 */
package app.async;

import app.concurrent.CoroutineScope;
import app.continuation.Continuation;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.query.SearchHistoryDao;
import app.query.SearchHistoryDaoImpl;
import app.room.RoomDatabase;
import app.sql.SharedStatement;
import app.sqlite.SqliteStatement;

import com.garvolor.mersal.frg.SearchMessagesFragment;

public final class ClearSearchHistoryCoroutine extends SuspendLambda implements Function2 {
    public final SearchMessagesFragment fragment;

    public ClearSearchHistoryCoroutine(SearchMessagesFragment searchMessagesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = searchMessagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSearchHistoryCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSearchHistoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        SearchHistoryDao dao = this.fragment.getDatabase().searchHistoryDao();
        // With no DAO the body does nothing and still returns Unit.
        if (dao != null) {
            // The cast reaches the implementation's database and prepared statement directly; any
            // other SearchHistoryDao implementation would throw ClassCastException here.
            SearchHistoryDaoImpl daoImpl = (SearchHistoryDaoImpl) dao;
            RoomDatabase database = daoImpl.database;
            database.assertNotSuspendingTransaction();
            SharedStatement sharedStatement = daoImpl.clearStatement;
            SqliteStatement statement = sharedStatement.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Marking success before endTransaction is what commits the change; if
                    // executeUpdateDelete throws, this line is skipped and endTransaction ends the
                    // transaction without success.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                // The outer finally hands the statement back even when the transaction fails, so
                // the shared statement is not left acquired.
                sharedStatement.release(statement);
            }
        }
        return Unit.INSTANCE;
    }
}
