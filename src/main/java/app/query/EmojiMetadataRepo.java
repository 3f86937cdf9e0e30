package app.query;

import androidx.room.RoomDatabase;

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
}
