/*
 * Lets Room create, drop, check and hook into one of three SQLite files from a single class, and
 * each switch picks its branch from which. The CREATE statements are shared constants because
 * createAllTables, onValidateSchema and StatusAutoMigration reuse them, either by index or by
 * value. onValidateSchema rebuilds the descriptions Room expects with TableInfo, FtsTableInfo and
 * ViewInfo and compares each with what the file holds, stopping at the first difference. For
 * status-db, the full-text sync triggers are dropped before migrations and created again after
 * them, so migration steps do not write through them.
 */
package com.garvolor.mersal.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Open delegate of the three databases; which picks the schema: 1 posts-db, 2 shares-db,
 * 3 status-db. createAllTables and onValidateSchema describe the same tables, so the two must
 * change together (and with build/make-status-db.py, which writes the bundled status-db).
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Handed to onCreate and onOpen, which cast it to the database class that matches which. Any
     * other class there throws a ClassCastException.
     */
    public final RoomDatabase database;
    /**
     * Values other than 1 and 2 take the status branch in every switch, while onPreMigrate and
     * onPostMigrate act only when the value is exactly 3.
     */
    public final int which;

    /**
     * Positions matter. Index 3 is StatusMessageFts, 4 is UserPostModel and 5 is
     * StatusMessageSubCategory, and createAllTables, validateStatus and StatusAutoMigration fetch
     * them by index, so inserting or reordering an entry changes what those callers run.
     * createAllTables executes the entries in this order.
     */
    public static final String[] STATUS_TABLES = {
            "CREATE TABLE IF NOT EXISTS `StatusMessage` (`Id` INTEGER NOT NULL, `Text` TEXT NOT NULL, `CategoryCode` TEXT NOT NULL, `SubCategoryCode` TEXT, `IsFavorite` INTEGER, `IsBookmarked` INTEGER, `IsNew` INTEGER, `Extra3` TEXT, `Extra2` TEXT, PRIMARY KEY(`Id`))",
            "CREATE TABLE IF NOT EXISTS `StatusMessageCategory` (`Id` TEXT NOT NULL, `Name` TEXT NOT NULL, `Order` INTEGER NOT NULL, `BookmarkedId` INTEGER NOT NULL, `Count` INTEGER NOT NULL, `NewCount` INTEGER NOT NULL, `Extra2` TEXT NOT NULL, PRIMARY KEY(`Id`))",
            "CREATE TABLE IF NOT EXISTS `SearchTrendModel` (`Title` TEXT NOT NULL, PRIMARY KEY(`Title`))",
            "CREATE VIRTUAL TABLE IF NOT EXISTS `StatusMessageFts` USING FTS4(`Text` TEXT NOT NULL, content=`StatusMessage`)",
            "CREATE TABLE IF NOT EXISTS `UserPostModel` (`id` TEXT NOT NULL, `likes` INTEGER NOT NULL, `shares` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `msg` TEXT NOT NULL, `profile_url` TEXT NOT NULL, `img` TEXT NOT NULL, `imgH` INTEGER NOT NULL, `imgW` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `email` TEXT NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `StatusMessageSubCategory` (`Id` INTEGER NOT NULL, `CategoryCode` TEXT NOT NULL, `SubCategoryCode` TEXT NOT NULL, `Name` TEXT NOT NULL, `Orders` INTEGER NOT NULL, `ItemsCount` INTEGER NOT NULL, PRIMARY KEY(`Id`))",
            "CREATE TABLE IF NOT EXISTS `BookmarkModel` (`Cat` TEXT NOT NULL, `MessageId` INTEGER NOT NULL, PRIMARY KEY(`Cat`))",
    };

    // Keeps StatusMessageFts in step with its content table, as Room does for an FTS4 entity
    // with a content entity.
    public static final String[] STATUS_FTS_TRIGGERS = {
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_StatusMessageFts_BEFORE_UPDATE BEFORE UPDATE ON `StatusMessage` BEGIN DELETE FROM `StatusMessageFts` WHERE `docid`=OLD.`rowid`; END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_StatusMessageFts_BEFORE_DELETE BEFORE DELETE ON `StatusMessage` BEGIN DELETE FROM `StatusMessageFts` WHERE `docid`=OLD.`rowid`; END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_StatusMessageFts_AFTER_UPDATE AFTER UPDATE ON `StatusMessage` BEGIN INSERT INTO `StatusMessageFts`(`docid`, `Text`) VALUES (NEW.`rowid`, NEW.`Text`); END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_StatusMessageFts_AFTER_INSERT AFTER INSERT ON `StatusMessage` BEGIN INSERT INTO `StatusMessageFts`(`docid`, `Text`) VALUES (NEW.`rowid`, NEW.`Text`); END",
    };

    // A message row joined to its category's name; NULL texts read as "" because the row class
    // holds them as non-null strings.
    public static final String STATUS_DETAIL_VIEW = "CREATE VIEW `StatusMessageDetail` AS SELECT StatusMessage.Id AS Id, StatusMessage.Text AS Text, StatusMessage.CategoryCode AS CategoryCode, StatusMessageCategory.Name AS Name, ifnull(StatusMessage.SubCategoryCode, '') AS SubCategoryCode, StatusMessage.IsFavorite AS IsFavorite, StatusMessage.IsBookmarked AS IsBookmarked, StatusMessage.IsNew AS IsNew, ifnull(StatusMessage.Extra3, '') AS Extra3, ifnull(StatusMessage.Extra2, '') AS Extra2 FROM StatusMessage INNER JOIN StatusMessageCategory ON StatusMessage.CategoryCode = StatusMessageCategory.Id";

    /**
     * Created only for posts-db. The status branch makes UserPostModel but not this table.
     */
    public static final String POSTS_USER_TABLE = "CREATE TABLE IF NOT EXISTS `PostUser` (`email` TEXT NOT NULL, `profile_url` TEXT NOT NULL, `display_name` TEXT NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`email`))";

    /**
     * This is the only table shares-db gets.
     */
    public static final String SHARES_TABLE = "CREATE TABLE IF NOT EXISTS `MsgUseModel` (`id` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    /**
     * version goes to Room's Delegate and becomes the schema version the open helper compares with
     * the one stored in the file.
     */
    public AppDatabaseOpenDelegate(RoomDatabase database, int version, int which) {
        super(version);
        this.database = database;
        this.which = which;
    }

    /**
     * Each table and trigger statement carries IF NOT EXISTS, so running it where those objects
     * already exist leaves them and their rows as they are.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Example: which 1 executes STATUS_TABLES[4] and then POSTS_USER_TABLE, giving posts-db
        // the same UserPostModel definition as status-db plus PostUser. Which 2 creates only
        // MsgUseModel.
        switch (this.which) {
            case 1:
                db.execSQL(STATUS_TABLES[4]);
                db.execSQL(POSTS_USER_TABLE);
                return;
            case 2:
                db.execSQL(SHARES_TABLE);
                return;
            default:
                for (String sql : STATUS_TABLES) {
                    db.execSQL(sql);
                }
                // The triggers come after the tables because each is declared ON StatusMessage,
                // which must exist when the trigger is created.
                for (String sql : STATUS_FTS_TRIGGERS) {
                    db.execSQL(sql);
                }
                // The view goes last, once both tables it joins exist.
                db.execSQL(STATUS_DETAIL_VIEW);
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Mirrors createAllTables branch by branch. Dropping StatusMessage also removes the four
        // sync triggers, because SQLite drops a table's triggers along with the table, so none are
        // dropped by name.
        switch (this.which) {
            case 1:
                db.execSQL("DROP TABLE IF EXISTS `UserPostModel`");
                db.execSQL("DROP TABLE IF EXISTS `PostUser`");
                return;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS `MsgUseModel`");
                return;
            default:
                db.execSQL("DROP TABLE IF EXISTS `StatusMessage`");
                db.execSQL("DROP TABLE IF EXISTS `StatusMessageCategory`");
                db.execSQL("DROP TABLE IF EXISTS `SearchTrendModel`");
                db.execSQL("DROP TABLE IF EXISTS `StatusMessageFts`");
                db.execSQL("DROP TABLE IF EXISTS `UserPostModel`");
                db.execSQL("DROP TABLE IF EXISTS `StatusMessageSubCategory`");
                db.execSQL("DROP TABLE IF EXISTS `BookmarkModel`");
                // Views are not removed with the tables they read, so this one is dropped here.
                db.execSQL("DROP VIEW IF EXISTS `StatusMessageDetail`");
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Forwards to the creation hook of the database object given to the constructor. The cast
        // in each branch fixes which class that object must be, so which and the database have to
        // agree.
        switch (this.which) {
            case 1:
                ((PostsAppDatabase_Impl) this.database).onDatabaseCreate(db);
                return;
            case 2:
                ((SharesAppDatabase_Impl) this.database).onDatabaseCreate(db);
                return;
            default:
                ((StatusAppDatabase_Impl) this.database).onDatabaseCreate(db);
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Same pairing as onCreate, taken each time Room opens the file.
        switch (this.which) {
            case 1:
                ((PostsAppDatabase_Impl) this.database).onDatabaseOpen(db);
                return;
            case 2:
                ((SharesAppDatabase_Impl) this.database).onDatabaseOpen(db);
                return;
            default:
                ((StatusAppDatabase_Impl) this.database).onDatabaseOpen(db);
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's DBUtil removes every trigger whose name begins with room_fts_content_sync_, which
        // is why all four trigger names keep that prefix. Migration steps then change
        // StatusMessage without the triggers copying rows into StatusMessageFts.
        if (this.which == 3) {
            DBUtil.dropFtsSyncTriggers(db);
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        if (this.which == 3) {
            // The same four statements used by createAllTables restore the sync once migrations
            // are done. Changes made while the triggers were absent are not copied into the
            // full-text table by this step.
            for (String sql : STATUS_FTS_TRIGGERS) {
                db.execSQL(sql);
            }
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each check reads the live table and compares it with the expected description. The first
        // mismatch is returned with both descriptions printed in its message, and the tables after
        // it are not examined. A fully matching file yields a valid result with no message.
        switch (this.which) {
            case 1:
                // posts-db checks UserPostModel against the same description status-db uses, then
                // checks PostUser.
                RoomOpenHelper.ValidationResult posts = validate(db, userPostTable());
                if (!posts.isValid) {
                    return posts;
                }
                HashMap<String, TableInfo.Column> userColumns = new HashMap<>(4);
                // Column arguments are the name, the declared type, NOT NULL, the primary-key
                // position (1 for the single key column, 0 otherwise) and the default value, and
                // they must agree with POSTS_USER_TABLE.
                userColumns.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                userColumns.put("profile_url", new TableInfo.Column("profile_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                userColumns.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                userColumns.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Reached only once UserPostModel has passed.
                return validate(db, new TableInfo("PostUser", userColumns, new HashSet<>(0), new HashSet<>(0)));
            case 2:
                HashMap<String, TableInfo.Column> useColumns = new HashMap<>(2);
                useColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                useColumns.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return validate(db, new TableInfo("MsgUseModel", useColumns, new HashSet<>(0), new HashSet<>(0)));
            default:
                return validateStatus(db);
        }
    }

    /**
     * Walks the tables in the order of STATUS_TABLES and then the view. Each block returns as soon
     * as one object differs, so later objects are checked only when the earlier ones match.
     */
    private static RoomOpenHelper.ValidationResult validateStatus(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> messageColumns = new HashMap<>(9);
        messageColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("Text", new TableInfo.Column("Text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("CategoryCode", new TableInfo.Column("CategoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns whose CREATE lacks NOT NULL are listed with false. A column that is NOT NULL in
        // the file when it should not be, or the reverse, fails the comparison.
        messageColumns.put("SubCategoryCode", new TableInfo.Column("SubCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("IsFavorite", new TableInfo.Column("IsFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("IsBookmarked", new TableInfo.Column("IsBookmarked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("IsNew", new TableInfo.Column("IsNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("Extra3", new TableInfo.Column("Extra3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        messageColumns.put("Extra2", new TableInfo.Column("Extra2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("StatusMessage", messageColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(7);
        categoryColumns.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("Order", new TableInfo.Column("Order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("BookmarkedId", new TableInfo.Column("BookmarkedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("Count", new TableInfo.Column("Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("NewCount", new TableInfo.Column("NewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("Extra2", new TableInfo.Column("Extra2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("StatusMessageCategory", categoryColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> trendColumns = new HashMap<>(1);
        trendColumns.put("Title", new TableInfo.Column("Title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("SearchTrendModel", trendColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashSet<String> ftsColumns = new HashSet<>(1);
        ftsColumns.add("Text");
        // FtsTableInfo parses the options out of the CREATE statement it is given, so
        // content=`StatusMessage` is part of what gets compared. The read side takes the columns
        // and the stored statement of the table in the file.
        FtsTableInfo expectedFts = new FtsTableInfo("StatusMessageFts", ftsColumns, STATUS_TABLES[3]);
        FtsTableInfo existingFts = FtsTableInfo.read(db, "StatusMessageFts");
        if (!expectedFts.equals(existingFts)) {
            return new RoomOpenHelper.ValidationResult(false, "StatusMessageFts(com.garvolor.mersal.data.StatusMessageFts).\n Expected:\n" + expectedFts + "\n Found:\n" + existingFts);
        }
        // The same UserPostModel description that posts-db is checked against.
        result = validate(db, userPostTable());
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> subCategoryColumns = new HashMap<>(6);
        subCategoryColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        subCategoryColumns.put("CategoryCode", new TableInfo.Column("CategoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        subCategoryColumns.put("SubCategoryCode", new TableInfo.Column("SubCategoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        subCategoryColumns.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        subCategoryColumns.put("Orders", new TableInfo.Column("Orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        subCategoryColumns.put("ItemsCount", new TableInfo.Column("ItemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("StatusMessageSubCategory", subCategoryColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> bookmarkColumns = new HashMap<>(2);
        bookmarkColumns.put("Cat", new TableInfo.Column("Cat", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        bookmarkColumns.put("MessageId", new TableInfo.Column("MessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("BookmarkModel", bookmarkColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        // A view is compared by its name and by the SQL text SQLite stored for it.
        // STATUS_DETAIL_VIEW must therefore match the statement in the file character for
        // character, and even a whitespace change makes a file created earlier fail here.
        ViewInfo expectedView = new ViewInfo("StatusMessageDetail", STATUS_DETAIL_VIEW);
        ViewInfo existingView = ViewInfo.read(db, "StatusMessageDetail");
        if (!expectedView.equals(existingView)) {
            return new RoomOpenHelper.ValidationResult(false, "StatusMessageDetail(com.garvolor.mersal.data.StatusMessageDetail).\n Expected:\n" + expectedView + "\n Found:\n" + existingView);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Used for both posts-db and status-db, so the two databases must keep UserPostModel
     * identical, as STATUS_TABLES[4] defines it for both.
     */
    private static TableInfo userPostTable() {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(12);
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("shares", new TableInfo.Column("shares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("comments", new TableInfo.Column("comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("profile_url", new TableInfo.Column("profile_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("imgH", new TableInfo.Column("imgH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("imgW", new TableInfo.Column("imgW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // email is an ordinary column here (key position 0), unlike in PostUser, where it is the
        // primary key.
        columns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return new TableInfo("UserPostModel", columns, new HashSet<>(0), new HashSet<>(0));
    }

    /**
     * TableInfo.read asks SQLite for the named table's columns, foreign keys and indices. The
     * expected foreign keys and indices are empty sets, so a file whose table has a foreign key or
     * a created index fails the comparison. A missing table reads back with no columns and also
     * fails rather than throwing.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        TableInfo existing = TableInfo.read(db, expected.name);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
