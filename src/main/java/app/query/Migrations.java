package app.query;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garvolor.mersal.db.AppDatabaseOpenDelegate;

/**
 * status-db 4 to 5: the StatusMessageDetail view is built anew (it reads NULL texts as "").
 */
public final class Migrations extends Migration {
    public static final Migrations INSTANCE = new Migrations();

    private Migrations() {
        // This migration runs only for a database at version 4 and leaves it at version 5.
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The old view is dropped first because creating a view that already exists fails. IF
        // EXISTS keeps the drop from failing when it is absent.
        db.execSQL("DROP VIEW IF EXISTS `StatusMessageDetail`");
        db.execSQL(AppDatabaseOpenDelegate.STATUS_DETAIL_VIEW);
    }
}
