package app.query;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import com.garvolor.mersal.data.PostUser;
import com.garvolor.mersal.data.UserPost;

/**
 * What each field holds depends on the constructor. It is a range filter over a tree (QuerySpec),
 * an emoji metadata index (Typeface), a rollout record builder (no arguments) or one of the
 * int-selected setups.
 *
 * With no arguments it is also posts-db's user-post DAO (the Room members below); the other
 * parts are in EmojiMetadataRepo.library.java, out of the build.
 */
public final class EmojiMetadataRepo {
    public static EmojiMetadataRepo instance = null;

    public Object variant;
    public Object value;
    public Object key;
    public Object version;

    public EmojiMetadataRepo() {
    }

    public RoomDatabase database;
    public PostInsertAdapter insertionAdapter;
    public PostInsertAdapter deletionAdapter;
    public DaoStatement statement;

    public final void insertUser(PostUser postUser) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(postUser);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // deletionAdapter is the UserPostModel insert (INSERT OR IGNORE), whatever its name says.
    public final void insertUserPost(UserPost userPost) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.deletionAdapter.insert(userPost);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The authors blocked on this device. */
    public final List<PostUser> getAllPostUsers() {
        List<PostUser> users = new ArrayList<>();
        try (Cursor c = this.database.query(RoomSQLiteQuery.acquire("SELECT * FROM PostUser", 0))) {
            while (c.moveToNext()) {
                users.add(new PostUser(c.getString(c.getColumnIndexOrThrow("email")),
                        c.getString(c.getColumnIndexOrThrow("profile_url")),
                        c.getString(c.getColumnIndexOrThrow("display_name")),
                        c.getLong(c.getColumnIndexOrThrow("create_date"))));
            }
        }
        return users;
    }

    /** The posts hidden on this device. */
    public final List<UserPost> getAllUserPostModels() {
        List<UserPost> posts = new ArrayList<>();
        try (Cursor c = this.database.query(RoomSQLiteQuery.acquire("SELECT * FROM UserPostModel", 0))) {
            while (c.moveToNext()) {
                posts.add(new UserPost(c.getString(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("likes")),
                        c.getInt(c.getColumnIndexOrThrow("shares")), c.getInt(c.getColumnIndexOrThrow("comments")),
                        c.getString(c.getColumnIndexOrThrow("msg")), c.getString(c.getColumnIndexOrThrow("profile_url")),
                        c.getString(c.getColumnIndexOrThrow("img")), c.getInt(c.getColumnIndexOrThrow("imgH")),
                        c.getInt(c.getColumnIndexOrThrow("imgW")), c.getString(c.getColumnIndexOrThrow("display_name")),
                        c.getString(c.getColumnIndexOrThrow("email")), c.getLong(c.getColumnIndexOrThrow("create_date"))));
            }
        }
        return posts;
    }
}
