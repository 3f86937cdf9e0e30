/*
 * Room uses this adapter to insert MsgUse rows into MsgUseModel: createQuery supplies the
 * statement, and bind fills its two placeholders from one entity. OR REPLACE makes a repeated id
 * overwrite the stored row instead of failing.
 */
package app.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvolor.mersal.data.MsgUse;

/**
 * The share DAO's insert adapter (kind 7): one MsgUseModel row per shared message id.
 */
public final class DaoAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public DaoAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MsgUseModel` (`id`,`uploaded`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        MsgUse msgUse = (MsgUse) obj;
        // Placeholders are numbered from 1, in the column order of the statement.
        statement.bindLong(1, msgUse.getId());
        statement.bindLong(2, msgUse.getUploaded());
    }
}
