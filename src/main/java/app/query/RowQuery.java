/*
 * Runs a prepared Room query and turns every row into a PostUser or a UserPost, depending on the
 * int given at construction. The caller builds the RoomSQLiteQuery and the repository supplies the
 * database; call delegates to queryRows, which reads the cursor, maps columns by name and then
 * releases both the cursor and the statement. Since the statement goes back to Room's pool after
 * one run, each instance is meant to be called once.
 */
package app.query;

import android.database.Cursor;

import com.garvolor.mersal.data.PostUser;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garvolor.mersal.data.UserPost;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import com.garvolor.mersal.data.UserPostModel;

public final class RowQuery implements Callable {
    /**
     * 0 maps PostUser rows; any other value maps the twelve UserPostModel columns.
     */
    public final int kind;
    public final EmojiMetadataRepo repo;
    public final RoomSQLiteQuery statement;

    public RowQuery(EmojiMetadataRepo emojiMetadataRepo, RoomSQLiteQuery queryStatement, int i) {
        this.kind = i;
        this.repo = emojiMetadataRepo;
        this.statement = queryStatement;
    }

    /**
     * Column indexes are looked up once before the loop and reused for each row; a missing column
     * throws before any row is read.
     */
    public final ArrayList queryRows() {
        int i = this.kind;
        RoomSQLiteQuery queryStatement = this.statement;
        EmojiMetadataRepo emojiMetadataRepo = this.repo;
        switch (i) {
            case 0:
                // false asks Room not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(emojiMetadataRepo.database, queryStatement, false, null);
                try {
                    int emailIndex = RemoteConfig.columnIndexOrThrow(cursor, "email");
                    int profileUrlIndex = RemoteConfig.columnIndexOrThrow(cursor, "profile_url");
                    int displayNameIndex = RemoteConfig.columnIndexOrThrow(cursor, "display_name");
                    int createDateIndex = RemoteConfig.columnIndexOrThrow(cursor, "create_date");
                    // Sized from the row count so the list needs no regrowth; an empty result
                    // yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new PostUser(cursor.getString(emailIndex), cursor.getString(profileUrlIndex), cursor.getString(displayNameIndex), cursor.getLong(createDateIndex)));
                    }
                    return arrayList;
                } finally {
                    // Runs on success and on a throw alike; release hands the query object back to
                    // Room's shared pool, so it must not be used again.
                    cursor.close();
                    queryStatement.release();
                }
            default:
                Cursor cursor2 = DBUtil.query(emojiMetadataRepo.database, queryStatement, false, null);
                try {
                    int idColumn = RemoteConfig.columnIndexOrThrow(cursor2, "id");
                    int likesColumn = RemoteConfig.columnIndexOrThrow(cursor2, "likes");
                    int sharesColumn = RemoteConfig.columnIndexOrThrow(cursor2, "shares");
                    int commentsColumn = RemoteConfig.columnIndexOrThrow(cursor2, "comments");
                    int msgColumn = RemoteConfig.columnIndexOrThrow(cursor2, "msg");
                    int profileUrlColumn = RemoteConfig.columnIndexOrThrow(cursor2, "profile_url");
                    int imgColumn = RemoteConfig.columnIndexOrThrow(cursor2, "img");
                    int imgHColumn = RemoteConfig.columnIndexOrThrow(cursor2, "imgH");
                    int imgWColumn = RemoteConfig.columnIndexOrThrow(cursor2, "imgW");
                    int displayNameColumn = RemoteConfig.columnIndexOrThrow(cursor2, "display_name");
                    int emailColumn = RemoteConfig.columnIndexOrThrow(cursor2, "email");
                    int createDateColumn = RemoteConfig.columnIndexOrThrow(cursor2, "create_date");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String id = cursor2.getString(idColumn);
                        int likes = cursor2.getInt(likesColumn);
                        int shares = cursor2.getInt(sharesColumn);
                        int comments = cursor2.getInt(commentsColumn);
                        String msg = cursor2.getString(msgColumn);
                        String profileUrl = cursor2.getString(profileUrlColumn);
                        String img = cursor2.getString(imgColumn);
                        int imgH = cursor2.getInt(imgHColumn);
                        int imgW = cursor2.getInt(imgWColumn);
                        String displayName = cursor2.getString(displayNameColumn);
                        String email = cursor2.getString(emailColumn);
                        long createDate = cursor2.getLong(createDateColumn);
                        // Arguments must follow UserPost's parameter order; swapping same-typed
                        // fields such as likes and shares would still compile but mix the counts.
                        arrayList2.add(new UserPost(id, likes, shares, comments, msg, profileUrl, img, imgH, imgW, displayName, email, createDate));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    queryStatement.release();
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches reach the same method, which switches on kind itself.
        switch (this.kind) {
            case 0:
                return queryRows();
            default:
                return queryRows();
        }
    }

    /**
     * R8 merged Room's CursorUtil into the app's RemoteConfig helper; the row mapping above still
     * calls it by that name.
     */
    private static final class RemoteConfig {
        /**
         * Delegates to Room's CursorUtil, which resolves the column by name and throws if the
         * cursor lacks it.
         */
        static int columnIndexOrThrow(Cursor cursor, String name) {
            return CursorUtil.getColumnIndexOrThrow(cursor, name);
        }
    }
}
