package com.garvolor.mersal.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The auto-migrations of status-db; kind 6 is 1 to 2 (liked posts), 7 is 2 to 3 (sub-categories),
 * 2 is 3 to 4 (the full-text table, left empty here: the app rebuilds it once, see the "Fts" flag
 * in SearchMessagesTask). The manual step 4 to 5 is app.query.Migrations.
 */
public final class StatusAutoMigration extends Migration {
    public final int kind;

    /**
     * kind 6 gives 1 to 2, 7 gives 2 to 3, and every other value gives 3 to 4. For example, kind 2
     * passes super(3, 4).
     */
    public StatusAutoMigration(int kind) {
        super(kind == 6 ? 1 : kind == 7 ? 2 : 3, kind == 6 ? 2 : kind == 7 ? 3 : 4);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 6:
                // The statements come from STATUS_TABLES by index: 4 is UserPostModel, 5 is
                // StatusMessageSubCategory and 3 is StatusMessageFts. Reordering that array
                // changes what each migration creates.
                db.execSQL(AppDatabaseOpenDelegate.STATUS_TABLES[4]);
                return;
            case 7:
                db.execSQL(AppDatabaseOpenDelegate.STATUS_TABLES[5]);
                return;
            default:
                db.execSQL(AppDatabaseOpenDelegate.STATUS_TABLES[3]);
        }
    }
}
