package app.query;

import f2.d0_2;

import java.util.concurrent.Callable;

/**
 * Writes one 0/1 flag for one message id: index 0 sets IsFavorite, any other value sets
 * IsBookmarked.
 */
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

    public final hc.l_2 execute() {
        hc.l_2 unit = hc.l_2.a;
        int variant = this.index;
        int id = this.messageId;
        int flag = this.isFavorite ? 1 : 0; // 0 (false) or 1 (true)
        StatusMessageDao statusMessageDao = this.statusDao;
        switch (variant) {
            case 0:
                StatusMessageUpdateQuery updateQuery = statusMessageDao.updateFavoriteStatement;
                d0_2 database = statusMessageDao.database;
                // The statement is taken before the transaction and released last, in the outer
                // finally, so it is returned even if begin or execute throws.
                l2.g_2 statement = updateQuery.c();
                // Flag goes to the first placeholder and the id to the second, matching "set X= ?
                // where id=?".
                statement.L(1, flag);
                statement.L(2, id);
                try {
                    database.c();
                    try {
                        statement.t();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    updateQuery.t(statement);
                }
            default:
                updateQuery = statusMessageDao.updateBookmarkStatement;
                database = statusMessageDao.database;
                statement = updateQuery.c();
                statement.L(1, flag);
                statement.L(2, id);
                try {
                    database.c();
                    try {
                        statement.t();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    updateQuery.t(statement);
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
