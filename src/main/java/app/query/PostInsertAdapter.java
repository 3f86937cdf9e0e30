/*
 * Supplies Room with the insert SQL and the value binding for one of two tables, chosen by the int
 * given at construction. Room's EntityInsertionAdapter calls createQuery to compile the statement
 * and then bind for each entity inserted, so the two switches must pick the same branch for the
 * same variant.
 */
package app.query;

import com.garvolor.mersal.data.PostUser;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.db.PostsAppDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garvolor.mersal.data.UserPostModel;

public final class PostInsertAdapter extends EntityInsertionAdapter {

    /**
     * 0 selects PostUser rows; any other value selects UserPostModel rows filled from UserPost
     * objects.
     */
    public final int variant;

    public PostInsertAdapter(PostsAppDatabase postsAppDatabase, int i) {
        super(postsAppDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // INSERT OR IGNORE skips, without an error, any row that clashes with an existing key, so
        // a repeated insert is a no-op.
        switch (this.variant) {
            case 0:
                return "INSERT OR IGNORE INTO `PostUser` (`email`,`profile_url`,`display_name`,`create_date`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `UserPostModel` (`id`,`likes`,`shares`,`comments`,`msg`,`profile_url`,`img`,`imgH`,`imgW`,`display_name`,`email`,`create_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholder indexes start at 1 and follow the column order in createQuery; int fields go
        // through bindLong because the statement has no separate int binder.
        switch (this.variant) {
            case 0:
                PostUser postUser = (PostUser) obj;
                statement.bindString(1, postUser.getEmail());
                statement.bindString(2, postUser.getProfile_url());
                statement.bindString(3, postUser.getDisplay_name());
                statement.bindLong(4, postUser.getCreate_date());
                return;
            default:
                UserPost userPostModel = (UserPost) obj;
                statement.bindString(1, userPostModel.getId());
                statement.bindLong(2, userPostModel.getLikes());
                statement.bindLong(3, userPostModel.getShares());
                statement.bindLong(4, userPostModel.getComments());
                statement.bindString(5, userPostModel.getMsg());
                statement.bindString(6, userPostModel.getProfile_url());
                statement.bindString(7, userPostModel.getImg());
                statement.bindLong(8, userPostModel.getImgH());
                statement.bindLong(9, userPostModel.getImgW());
                statement.bindString(10, userPostModel.getDisplay_name());
                statement.bindString(11, userPostModel.getEmail());
                statement.bindLong(12, userPostModel.getCreate_date());
                return;
        }
    }
}
