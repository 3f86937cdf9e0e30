package app.query;

import com.garvolor.mersal.data.UserPost;

import f2.d0_2;

import java.util.concurrent.Callable;

import r8.a1_2;

/**
 * Runs one of two batch writes over a UserPost array inside a single transaction, so a failure
 * leaves none of the batch written.
 */
public final class EntityBatchWriteCallable implements Callable {
    public final int index;
    public final StatusMessageDao statusDao;
    public final UserPost[] userPostArr;

    public EntityBatchWriteCallable(StatusMessageDao statusMessageDao, UserPost[] userPostArr, int index) {
        this.index = index;
        this.statusDao = statusMessageDao;
        this.userPostArr = userPostArr;
    }

    public final hc.l_2 execute() {
        hc.l_2 unit = hc.l_2.a;
        int variant = this.index;
        UserPost[] userPostArr = this.userPostArr;
        StatusMessageDao statusMessageDao = this.statusDao;
        switch (variant) {
            case 0:
                d0_2 db = statusMessageDao.database;
                // Begin, mark successful with p(), and always end with k() in finally; without p()
                // the work is rolled back.
                db.c();
                try {
                    statusMessageDao.userPostInsertAdapter.B(userPostArr);
                    db.p();
                    return unit;
                } finally {
                    db.k();
                }
            default:
                db = statusMessageDao.database;
                db.c();
                try {
                    StatusEntityWriter statusEntityWriter = statusMessageDao.categoryDeleteAdapter;
                    a1_2.r(userPostArr, "entities");
                    l2.g_2 statement = statusEntityWriter.c();
                    try {
                        // The statement is reused for every entity, so it is bound and executed
                        // once per element and released only after the loop.
                        for (UserPost userPost : userPostArr) {
                            statusEntityWriter.z(statement, userPost);
                            statement.t();
                        }
                    } finally {
                        statusEntityWriter.t(statement);
                    }
                    db.p();
                    return unit;
                } finally {
                    db.k();
                }
        }
    }

    @Override
    public final Object call() {
        int variant = this.index;
        hc.l_2 unit = hc.l_2.a;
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
